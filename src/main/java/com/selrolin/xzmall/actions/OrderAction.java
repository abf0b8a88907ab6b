package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.BalancePaySumbit;
import com.selrolin.xzmall.model.OrderListDto;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.OrderView;
import com.selrolin.xzmall.util.Constanst;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 我的订单: one page of the order list, and paying or confirming one of its orders. The fragment
 * of a page registers only while its page is the current one, so the page flag needs no key.
 */
public class OrderAction extends BaseAction<OrderView> {
    public OrderAction(OrderView view, Context context, int flag) {
        attachView(view);
    }

    public void loadOrderList(int pageNo, int state) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getOrderList(state, pageNo, Constanst.pageSize);
        pendingRequest = sendRequest(mRMer, call, "GET_ORDER_LIST_SUCCESS", false);
    }

    public void loadBalancePay(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().payOrder(id);
        pendingRequest = sendRequest(mRMer, call, "GET_ORDER_LIST_PAY_ORDER_SUCCESS", false);
    }

    public void balancePay(BalancePaySumbit submit) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().payBalance(submit);
        pendingRequest = sendRequest(mRMer, call, "ORDER_LIST_BALANCE_PAY_SUCCESS", false);
    }

    public void requestAlipay(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().payAlipay(CollectionsUtils.generateMap("id", id));
        pendingRequest = sendRequest(mRMer, call, "ORDER_LIST_ALIPAY_SUCCESS", false);
    }

    public void requestWechatPay(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().payWechat(CollectionsUtils.generateMap("id", id));
        pendingRequest = sendRequest(mRMer, call, "ORDER_LIST_WECHAT_PAY_SUCCESS", false);
    }

    public void confirmOrder(BalancePaySumbit submit) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().confirmReceipt(submit);
        pendingRequest = sendRequest(mRMer, call, "ORDER_LIST_CONFIRM_RECEIPT_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case "GET_ORDER_LIST_SUCCESS":
                view.showOrderList(parse(action, OrderListDto.class));
                break;
            case "GET_ORDER_LIST_PAY_ORDER_SUCCESS":
                view.showBalancePayment(parse(action, BalacePayDto.class));
                break;
            case "ORDER_LIST_BALANCE_PAY_SUCCESS":
                view.showPaySuccess(parse(action, PaySuccessfulDto.class));
                break;
            case "ORDER_LIST_ALIPAY_SUCCESS":
                view.showAlipayPayment(parse(action, AlipayDto.class));
                break;
            case "ORDER_LIST_WECHAT_PAY_SUCCESS":
                view.showWechatPayment(parse(action, WechatDto.class));
                break;
            case "ORDER_LIST_CONFIRM_RECEIPT_SUCCESS":
                view.onCancelOrderSuccess();
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }

    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }
}
