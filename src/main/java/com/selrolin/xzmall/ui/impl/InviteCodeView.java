package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

/**
 * The only callback is onInviteCodeCopied, and it takes no argument.
 */
public interface InviteCodeView extends BaseView {
    void onInviteCodeCopied();
}
