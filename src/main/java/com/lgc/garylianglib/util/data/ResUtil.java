package com.lgc.garylianglib.util.data;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Resources read through the application's context, which the application hands in at start. */
public class ResUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static String getFormatString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
