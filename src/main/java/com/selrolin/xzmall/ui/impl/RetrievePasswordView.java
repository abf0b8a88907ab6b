/*
 * Extends BaseView with a toast callback, reset success, and success or failure when sending a
 * code.
 */
package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

public interface RetrievePasswordView extends BaseView {
    void showToast(String toast);
    void onResetSuccess();
    void onSendCodeSuccess();
    void onSendCodeFailed();
}
