package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

/**
 * The toast method here is named showToast2, not showToast as in sibling views.
 */
public interface WithdrawView extends BaseView {
    void showToast2(String toast);
    void onWithdrawSuccess();
    void onSendCodeSuccess();
    void onSendCodeFailed();
}
