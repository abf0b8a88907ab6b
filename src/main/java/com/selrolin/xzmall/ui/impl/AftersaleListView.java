/*
 * Extends BaseView with one callback that receives an AftersaleListDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AftersaleListDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface AftersaleListView extends BaseView {
    void showAftersaleList(AftersaleListDto dto);
}
