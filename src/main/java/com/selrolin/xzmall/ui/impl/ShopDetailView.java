package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.CommentDto;
import com.selrolin.xzmall.model.ShopDetailsDto;
import com.lgc.garylianglib.util.base.BaseView;

/**
 * Both success and error arrive with numeric codes, so implementers can branch on the code.
 * Comments use CommentDto.
 */
public interface ShopDetailView extends BaseView {
    void showShopDetails(ShopDetailsDto dto);
    void showSuccessWithCode(String successMessage, int successCode);
    void onCollectSuccess();
    void onCollectionChanged();

    void showErrorWithCode(String errorMessage, int errorCode);

    void showComments(CommentDto dto);

}
