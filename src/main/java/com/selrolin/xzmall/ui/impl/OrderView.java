/*
 * Extends OrderPayView and adds a callback for an OrderListDto and a cancel-success signal. It
 * also adds four payment callbacks whose signatures match OrderDetailView's: AlipayDto, WechatDto,
 * BalacePayDto and PaySuccessfulDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.OrderListDto;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface OrderView extends OrderPayView {
    void showOrderList(OrderListDto orderListDto);
    void onCancelOrderSuccess();

    void showAlipayPayment(AlipayDto alipayDto);
    void showWechatPayment(WechatDto wd);
    void showBalancePayment(BalacePayDto balacePayDto);
    void showPaySuccess(PaySuccessfulDto paySuccessfulDto);
}
