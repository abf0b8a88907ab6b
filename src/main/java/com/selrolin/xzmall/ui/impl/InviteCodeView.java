package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

/**
 * onCodeSent once the SMS code is sent; onInviteCodeBound once the log-in with the invite code is done.
 */
public interface InviteCodeView extends BaseView {
    void onInviteCodeBound();

    void onCodeSent();
}
