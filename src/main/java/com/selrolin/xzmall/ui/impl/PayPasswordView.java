/*
 * Extends BaseView with one no-data callback signalling that the password was set.
 */
package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

public interface PayPasswordView extends BaseView {
    void onPasswordSet();
}
