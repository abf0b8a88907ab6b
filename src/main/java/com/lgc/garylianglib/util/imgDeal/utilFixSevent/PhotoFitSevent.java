package com.lgc.garylianglib.util.imgDeal.utilFixSevent;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera (result with request code 0) or picks one from the gallery (request
 * code 1), and reads the picked image's file path from the gallery's result.
 */
public class PhotoFitSevent {
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_GALLERY = 1;

    /** Starts the camera, which writes the photo to the returned path, shared through the app's FileProvider. */
    public static String takePhotoNoCompress(Activity activity) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return file.getAbsolutePath();
    }

    /** Starts the gallery to pick an image. */
    public static void takePhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** The picked image's path, where the result may be a document of the media provider (API 19 on). */
    public static String handleImageOnKitKat(Intent data, Activity activity) {
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(activity, uri) && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return queryPath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        return handleImageBeforeKitKat(data, activity);
    }

    /** The picked image's path, from a file URI or a content URI. */
    public static String handleImageBeforeKitKat(Intent data, Activity activity) {
        Uri uri = data.getData();
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        return queryPath(activity, uri, null, null);
    }

    private static String queryPath(Activity activity, Uri uri, String selection, String[] args) {
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
