package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.BalancePaySumbit;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.OrderPayView;

import retrofit2.Call;

/**
 * Paying for an order and confirming its receipt, as the order list and the order detail both
 * offer them. Each screen's replies carry its own key prefix, so one screen's payment never
 * reaches the other.
 */
public abstract class OrderPayAction<V extends OrderPayView> extends BaseAction<V> {
    private static final String PAY_INFO = "PAY_ORDER_SUCCESS";
    private static final String BALANCE_PAID = "BALANCE_PAY_SUCCESS";
    private static final String ALIPAY = "ALIPAY_SUCCESS";
    private static final String WECHAT_PAY = "WECHAT_PAY_SUCCESS";
    private static final String RECEIVED = "CONFIRM_RECEIPT_SUCCESS";
    private final String keyPrefix;

    protected OrderPayAction(V view, String keyPrefix) {
        attachView(view);
        this.keyPrefix = keyPrefix;
    }

    private void send(Call<BaseDto> call, String key) {
        pendingRequest = sendRequest(RMer.getInstance(false), call, keyPrefix + key, false);
    }

    /** The balance and the order's price, for the pay dialog. */
    public void requestPayInfo(int id) {
        send(RMer.getInstance(false).getApiService().payOrder(id), PAY_INFO);
    }

    public void balancePay(BalancePaySumbit submit) {
        send(RMer.getInstance(false).getApiService().payBalance(submit), BALANCE_PAID);
    }

    public void requestAlipay(int id) {
        send(RMer.getInstance(false).getApiService().payAlipay(CollectionsUtils.generateMap("id", id)), ALIPAY);
    }

    public void requestWechatPay(int id) {
        send(RMer.getInstance(false).getApiService().payWechat(CollectionsUtils.generateMap("id", id)), WECHAT_PAY);
    }

    public void confirmReceipt(BalancePaySumbit submit) {
        send(RMer.getInstance(false).getApiService().confirmReceipt(submit), RECEIVED);
    }

    /** Hands a payment reply of this screen to its view; false when the action is none. */
    protected boolean showPayReply(Action action) {
        if (!action.getType().startsWith(keyPrefix)) {
            return false;
        }
        switch (action.getType().substring(keyPrefix.length())) {
            case PAY_INFO:
                view.showBalancePayment(parse(action, BalacePayDto.class));
                return true;
            case BALANCE_PAID:
                view.showPaySuccess(parse(action, PaySuccessfulDto.class));
                return true;
            case ALIPAY:
                view.showAlipayPayment(parse(action, AlipayDto.class));
                return true;
            case WECHAT_PAY:
                view.showWechatPayment(parse(action, WechatDto.class));
                return true;
            case RECEIVED:
                // The only callback of an order that changed state: the screen reloads it.
                view.onCancelOrderSuccess();
                return true;
            default:
                return false;
        }
    }
}
