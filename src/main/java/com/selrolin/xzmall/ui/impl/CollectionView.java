/*
 * Extends BaseView with a callback for a CollectionDto, a no-data change signal, and an error
 * carrying both a message and a numeric code.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.CollectionDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface CollectionView extends BaseView {
    void showCollection(CollectionDto dto);
    void onCollectionChanged();

    void showErrorWithCode(String errorMessage, int errorCode);
}
