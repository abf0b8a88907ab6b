package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.CommentDto;
import com.selrolin.xzmall.model.ShopDetailsDto;
import com.lgc.garylianglib.util.base.BaseView;

/**
 * Both errors (the detail's and a favourite's) arrive with numeric codes, so implementers can branch on the code.
 * Comments use CommentDto.
 */
public interface ShopDetailView extends BaseView {
    void showShopDetails(ShopDetailsDto dto);
    void showDetailErrorWithCode(String errorMessage, int errorCode);
    void onCollectSuccess();
    void onCollectionChanged();

    void showErrorWithCode(String errorMessage, int errorCode);

    void showComments(CommentDto dto);

}
