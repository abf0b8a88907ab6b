/*
 * Extends BaseView with one callback that receives a CommentDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.CommentDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface EvaluateView extends BaseView {
    void showComments(CommentDto dto);
}
