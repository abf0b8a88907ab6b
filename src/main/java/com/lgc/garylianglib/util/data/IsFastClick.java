package com.lgc.garylianglib.util.data;

public class IsFastClick {
    private static final long MIN_INTERVAL = 500;
    public static long lastClickTime;

    /** True when this click may go on: not a repeat within half a second of the last one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= MIN_INTERVAL;
        if (allowed) {
            lastClickTime = now;
        }
        return allowed;
    }
}
