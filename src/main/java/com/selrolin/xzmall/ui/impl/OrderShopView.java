/*
 * Extends BaseView with callbacks for an OrderInfo and a ConfimOrderDto, then the same four
 * payment callbacks as OrderDetailView and OrderView: AlipayDto, WechatDto, BalacePayDto and
 * PaySuccessfulDto. Unlike those two, it extends BaseView directly instead of OrderPayView.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.ConfimOrderDto;
import com.selrolin.xzmall.model.OrderInfo;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface OrderShopView extends BaseView {
    void showOrderInfo(OrderInfo orderInfo);
    void showConfirmOrder(ConfimOrderDto confimOrderDto);
    void showAlipayPayment(AlipayDto alipayDto);
    void showWechatPayment(WechatDto wd);
    void showBalancePayment(BalacePayDto balacePayDto);
    void showPaySuccess(PaySuccessfulDto paySuccessfulDto);
}
