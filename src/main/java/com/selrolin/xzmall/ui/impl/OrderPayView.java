package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;
import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;

/**
 * The callbacks of paying for an order and confirming its receipt, which the order list and the
 * order detail both declare.
 */
public interface OrderPayView extends BaseView {
    void onCancelOrderSuccess();

    void showAlipayPayment(AlipayDto alipayDto);

    void showWechatPayment(WechatDto wd);

    void showBalancePayment(BalacePayDto balacePayDto);

    void showPaySuccess(PaySuccessfulDto paySuccessfulDto);
}
