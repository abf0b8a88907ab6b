/*
 * Extends BaseView with a toast callback, a code-sent signal and two separate failure callbacks.
 */
package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

public interface PayPasswordCodeView extends BaseView {
    void showToast(String text);
    void onCodeSent();
    void onCodeFailed();
    void onSendCodeFailed();
}
