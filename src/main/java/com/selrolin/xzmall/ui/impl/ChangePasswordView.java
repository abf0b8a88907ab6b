/*
 * Extends BaseView with a toast callback, success and failure when sending a code, and change
 * success.
 */
package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

public interface ChangePasswordView extends BaseView {
    void showToast(String toast);
    void onSendCodeSuccess();
    void onSendCodeFailed();
    void onChangeSuccess();
}
