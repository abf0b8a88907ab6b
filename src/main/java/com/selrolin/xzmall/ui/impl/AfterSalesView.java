/*
 * Extends BaseView with three callbacks: one receives an AfterSalesOrderDto, one signals
 * submission with no data, and one receives an AvatarsDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AfterSalesOrderDto;
import com.selrolin.xzmall.model.AvatarsDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface AfterSalesView extends BaseView {
    void showAfterSalesOrder(AfterSalesOrderDto dto);
    void onAfterSalesSubmitted();

    void showAvatars(AvatarsDto dto);
}
