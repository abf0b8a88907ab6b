package com.lgc.garylianglib.util.base;

/**
 * What every screen shows for a failed request: the reason, and its code (the reply's result, or
 * -1 when no reply came).
 */
public interface BaseView {
    void onError(String message, int code);
}
