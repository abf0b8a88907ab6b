package com.selrolin.xzmall.util.sku;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers of the SKU picker.
 */
public class AppUtils {

    /** A see-through window that dims the screen behind it, so only the sheet's content shows. */
    public static void setWindowStyle(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
    }
}
