package com.selrolin.xzmall.util.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.lgc.garylianglib.util.L;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** The avatar's pictures: shrink a photo, crop it in the system's crop screen, keep the crop. */
public class PicUtils {
    /** The request code of the crop, which UserInfoActivity.onActivityResult reads. */
    public static final int REQUEST_CROP = 2;
    private static final int MAX_SIDE = 1280;
    private static final int CROP_SIZE = 300;

    /** Writes the picture at src to dst as a JPEG at most MAX_SIDE pixels on its longer side. */
    public static void compressImage(String src, String dst) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) return;
        File file = new File(dst);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            L.e("PicUtils", e.toString());
        }
    }

    /** Crops the file, handed to the crop screen through the app's FileProvider (Android 7 on). */
    public static void cropImageFile(File file, Activity activity) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        activity.startActivityForResult(cropIntent(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), REQUEST_CROP);
    }

    public static void cropImageUri(Uri uri, Activity activity) {
        activity.startActivityForResult(cropIntent(uri), REQUEST_CROP);
    }

    /** A square crop that hands the cropped picture back in the result's "data". */
    private static Intent cropIntent(Uri uri) {
        return new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra("outputX", CROP_SIZE)
                .putExtra("outputY", CROP_SIZE)
                .putExtra("return-data", true);
    }

    /**
     * Writes the cropped picture to path as a JPEG of quality 100 / scale, so a larger scale
     * compresses more. Without a picture in the result the file stays as it was.
     */
    public static void saveCropResult(Intent data, int scale, String path) throws FileNotFoundException {
        Bitmap bitmap = data.getParcelableExtra("data");
        if (bitmap == null) return;
        FileOutputStream out = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100 / scale, out);
        try {
            out.close();
        } catch (IOException e) {
            L.e("PicUtils", e.toString());
        }
    }
}
