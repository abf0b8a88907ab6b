/*
 * Extends BaseView with one callback that receives an OrderTackingDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.OrderTackingDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface OrderTackingView extends BaseView {
    void showOrderTracking(OrderTackingDto dto);
}
