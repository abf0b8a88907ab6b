/*
 * Extends OrderPayView rather than BaseView directly. It adds callbacks for an OrderDetailDto and
 * a cancel-success signal, plus one per payment route (AlipayDto, WechatDto, BalacePayDto) and a
 * PaySuccessfulDto after payment. These four payment callbacks have the same signatures as in
 * OrderShopView and OrderView.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.OrderDetailDto;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface OrderDetailView extends OrderPayView {
    void showOrderDetail(OrderDetailDto dto);
    void onCancelOrderSuccess();
    void showAlipayPayment(AlipayDto alipayDto);
    void showWechatPayment(WechatDto wd);
    void showBalancePayment(BalacePayDto balacePayDto);
    void showPaySuccess(PaySuccessfulDto paySuccessfulDto);
}
