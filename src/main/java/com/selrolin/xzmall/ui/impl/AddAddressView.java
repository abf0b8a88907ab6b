/*
 * Adds two no-argument callbacks to BaseView, one after saving and one after updating.
 */
package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

public interface AddAddressView extends BaseView {
    void onSaveSuccess();

    void onUpdateSuccess();
}
