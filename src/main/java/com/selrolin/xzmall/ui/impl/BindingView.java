/*
 * Extends BaseView with callbacks for a toast text, a countdown given as text plus an int, bind
 * success, and success or failure when sending a code.
 */
package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

public interface BindingView extends BaseView {
    void showToast(String toast);
    void showCountdown(String text, int countdown);
    void onBindSuccess();
    void onSendCodeSuccess();
    void onSendCodeFailed();
}
