package com.selrolin.xzmall.util.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DynamicTimeFormat {
    /** A time in ms since 1970 as yyyy-MM-dd HH:mm:ss. */
    public static String LongToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** A span of ms as HH:mm:ss, e.g. 5,400,000 gives 01:30:00. */
    public static String chargeSecondsToNowTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
