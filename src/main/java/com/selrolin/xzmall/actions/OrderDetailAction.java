package com.selrolin.xzmall.actions;

import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.BalancePaySumbit;
import com.selrolin.xzmall.model.OrderDetailDto;
import com.selrolin.xzmall.model.OrderDetailEvent;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.OrderDetailView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 订单详情: one order, and paying or confirming it.
 */
public class OrderDetailAction extends BaseAction<OrderDetailView> {
    public OrderDetailAction(OrderDetailView view) {
        attachView(view);
    }

    public void getOrderDetail(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getOrderInfo(id);
        pendingRequest = sendRequest(mRMer, call, OrderDetailEvent.GET_ORDER_INFO_SUCCESS, false);
    }

    public void requestPayInfo(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().payOrder(id);
        pendingRequest = sendRequest(mRMer, call, "GET_ORDER_DETAIL_PAY_ORDER_SUCCESS", false);
    }

    public void balancePay(BalancePaySumbit submit) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().payBalance(submit);
        pendingRequest = sendRequest(mRMer, call, "ORDER_DETAIL_BALANCE_PAY_SUCCESS", false);
    }

    public void requestAlipay(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().payAlipay(CollectionsUtils.generateMap("id", id));
        pendingRequest = sendRequest(mRMer, call, OrderDetailEvent.ACTION_KEY_SUCCESS_ORDER_ALIPAY, false);
    }

    public void requestWechatPay(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().payWechat(CollectionsUtils.generateMap("id", id));
        pendingRequest = sendRequest(mRMer, call, "ORDER_DETAIL_WECHAT_PAY_SUCCESS", false);
    }

    public void confirmReceipt(BalancePaySumbit submit) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().confirmReceipt(submit);
        pendingRequest = sendRequest(mRMer, call, "ORDER_DETAIL_CONFIRM_RECEIPT_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case OrderDetailEvent.GET_ORDER_INFO_SUCCESS:
                view.showOrderDetail(parse(action, OrderDetailDto.class));
                break;
            case "GET_ORDER_DETAIL_PAY_ORDER_SUCCESS":
                view.showBalancePayment(parse(action, BalacePayDto.class));
                break;
            case "ORDER_DETAIL_BALANCE_PAY_SUCCESS":
                view.showPaySuccess(parse(action, PaySuccessfulDto.class));
                break;
            case OrderDetailEvent.ACTION_KEY_SUCCESS_ORDER_ALIPAY:
                view.showAlipayPayment(parse(action, AlipayDto.class));
                break;
            case "ORDER_DETAIL_WECHAT_PAY_SUCCESS":
                view.showWechatPayment(parse(action, WechatDto.class));
                break;
            case "ORDER_DETAIL_CONFIRM_RECEIPT_SUCCESS":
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
