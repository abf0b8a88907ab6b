/*
 * Extends BaseView with one no-data callback signalling that the signature was saved.
 */
package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

public interface SignatureView extends BaseView {
    void onSignatureSaved();
}
