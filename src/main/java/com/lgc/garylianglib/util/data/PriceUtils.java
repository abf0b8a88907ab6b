package com.lgc.garylianglib.util.data;

import java.util.Locale;

public class PriceUtils {
    /** A price with two decimals, e.g. 12.50. */
    public static String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
