package com.selrolin.xzmall.actions;

import android.util.Base64;

import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.base.BaseView;
import com.lgc.garylianglib.util.data.StreamUtil;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.util.base.UploadedImages;

import java.io.FileInputStream;

/**
 * The action of a screen that adds the user's photos to what it submits: uploads one image file
 * (POST upload/image, its Base64 as "data"); the reply, with the image's URL, comes under the
 * screen's own key.
 */
public abstract class ImageUploadAction<V extends BaseView> extends BaseAction<V> implements UploadedImages.Uploader {
    private final String uploadedKey;

    protected ImageUploadAction(V view, String uploadedKey) {
        attachView(view);
        this.uploadedKey = uploadedKey;
    }

    @Override
    public void uploadImage(String path) {
        String data = null;
        try (FileInputStream in = new FileInputStream(path)) {
            data = Base64.encodeToString(StreamUtil.read(in), Base64.DEFAULT);
        } catch (Exception e) {
            // An unreadable file goes without data, and the server refuses it.
        }
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().uploadImage(CollectionsUtils.generateMap("data", data)), uploadedKey, false);
    }
}
