/*
 * Extends BaseView with callbacks that receive an OrderDetailDto and an uploaded image as an
 * AvatarsDto, plus a no-data signal after submission.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AvatarsDto;
import com.selrolin.xzmall.model.OrderDetailDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface CommentsSubmitView extends BaseView {
    void showOrderDetail(OrderDetailDto dto);
    void onCommentSubmitted();

    void showUploadedImage(AvatarsDto avatarsDto);
}
