package com.selrolin.xzmall.util.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lgc.garylianglib.util.imageloader.GlideUtil;
import com.lgc.garylianglib.util.imgDeal.utilFixSevent.PhotoFitSevent;
import com.selrolin.xzmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos a user adds to an after-sale request, a review or a feedback (layout_upload_images):
 * its button opens the gallery, the picked file is uploaded through the screen's action, and each
 * uploaded image is shown before the button and sent as its URL.
 */
public class UploadedImages {
    /** PhotoFitSevent's request code for the gallery. */
    private static final int REQUEST_GALLERY = 1;
    private final UserBaseActivity activity;
    private final Uploader action;
    private final LinearLayout row;
    private final List<String> urls = new ArrayList<>();

    /** Uploads a picked image file, its reply coming to the screen: the screen's action. */
    public interface Uploader {
        void uploadImage(String path);
    }

    public UploadedImages(final UserBaseActivity activity, Uploader action) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            activity.loadDialog(activity.getString(R.string.main_process));
            action.uploadImage(PhotoFitSevent.handleImageOnKitKat(data, activity));
        }
    }

    /** Shows the uploaded image and keeps its URL. */
    public void add(String url) {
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
    public String joined() {
        return urls.isEmpty() ? null : TextUtils.join(",", urls);
    }
}
