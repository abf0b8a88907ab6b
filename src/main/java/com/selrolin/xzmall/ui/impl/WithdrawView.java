package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

/**
 * showCountdown gets the seconds left of the SMS-code countdown on each tick.
 */
public interface WithdrawView extends BaseView {
    void showCountdown(String time);
    void onWithdrawSuccess();
    void onSendCodeSuccess();
    void onSendCodeFailed();
}
