package com.selrolin.xzmall.ui.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lgc.garylianglib.util.imageloader.GlideUtil;
import com.lgc.garylianglib.util.imgDeal.utilFixSevent.PhotoFitSevent;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.ImageUploadAction;
import com.selrolin.xzmall.util.base.UserBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos a user adds to an after-sale request or a review (layout_upload_images): its button
 * opens the gallery, the picked file is uploaded through the screen's action, and each uploaded
 * image is shown before the button and sent as its URL.
 */
class UploadedImages {
    /** PhotoFitSevent's request code for the gallery. */
    private static final int REQUEST_GALLERY = 1;
    private final UserBaseActivity activity;
    private final ImageUploadAction<?> action;
    private final LinearLayout row;
    private final List<String> urls = new ArrayList<>();

    UploadedImages(final UserBaseActivity activity, ImageUploadAction<?> action) {
        this.activity = activity;
        this.action = action;
        row = activity.findViewById(R.id.ll_images);
        activity.findViewById(R.id.tv_add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoFitSevent.takePhoto(activity);
            }
        });
    }

    /** Uploads the image picked in the gallery, the screen's activity result. */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            activity.loadDialog(activity.getString(R.string.main_process));
            action.uploadImage(PhotoFitSevent.handleImageOnKitKat(data, activity));
        }
    }

    /** Shows the uploaded image and keeps its URL. */
    void add(String url) {
        urls.add(url);
        ImageView image = new ImageView(activity);
        // As large as the add button.
        int size = row.getChildAt(row.getChildCount() - 1).getLayoutParams().height;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 8;
        row.addView(image, row.getChildCount() - 1, params);
        GlideUtil.setImage(activity, url, image, R.drawable.product);
    }

    /** The URLs joined by commas, or null when there are none. */
    String joined() {
        return urls.isEmpty() ? null : TextUtils.join(",", urls);
    }
}
