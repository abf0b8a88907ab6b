package com.selrolin.xzmall.util;

public class Constanst {
    /** Items per page of every paged list. */
    public static int pageSize = 10;
    /** The screen's width in pixels, set when the app starts. */
    public static int SCREEN_WIDTH;
    /** An order was submitted: the confirm screen closes when it comes back. */
    public static boolean orderCreated;
    /** A favourite was added or removed, so favourite lists reload. */
    public static boolean favoriteChanged;
}
