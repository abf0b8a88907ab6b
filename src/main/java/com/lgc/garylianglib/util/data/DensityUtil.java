package com.lgc.garylianglib.util.data;

import android.content.res.Resources;

public class DensityUtil {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A text size of the given sp, in pixels. */
    public static int dpToSp(int sp) {
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
