package com.selrolin.xzmall.util.photo;

public class StringUtill {

    /** Milliseconds since 1970, which name the avatar files. */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
