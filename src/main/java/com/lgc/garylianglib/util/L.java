package com.lgc.garylianglib.util;

import android.util.Log;

/** Debug log. */
public class L {
    private static final String TAG = "xzmall";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
