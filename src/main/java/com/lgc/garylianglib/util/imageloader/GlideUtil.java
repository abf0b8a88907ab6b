package com.lgc.garylianglib.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.lgc.garylianglib.util.config.GlideApp;

/** Loads an image URL into an ImageView, showing placeholder while it loads and when it fails. */
public class GlideUtil {
    public static void setImage(Context context, String url, ImageView imageView, int placeholder) {
        GlideApp.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** The same, cropped to a circle (avatars). */
    public static void setImageCircle(Context context, String url, ImageView imageView, int placeholder) {
        GlideApp.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }
}
