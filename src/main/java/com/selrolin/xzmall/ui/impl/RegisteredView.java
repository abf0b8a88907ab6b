/*
 * Extends BaseView with a toast callback, register success, and success or failure when sending a
 * code.
 */
package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

public interface RegisteredView extends BaseView {
    void showToast(String text);
    void onRegisterSuccess();
    void onSendCodeSuccess();
    void onSendCodeFailed();
}
