package com.lgc.garylianglib.util.data;

public class FormatUtils {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static String format(int resId, Object... args) {
        return format(ResUtil.getString(resId), args);
    }
}
