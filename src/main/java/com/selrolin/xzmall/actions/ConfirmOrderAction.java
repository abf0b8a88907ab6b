/*
 * Runs checkout and payment requests for an OrderShopView and routes their results back to it.
 * Each public method builds a Retrofit call from RMer's API service and passes it to sendRequest
 * with a type string. MessageEvent later receives an Action of that type, parses its user data
 * with Gson into the matching DTO and calls one view method. The methods share no state except
 * pendingRequest, which each one overwrites, and none checks whether another ran first. Results
 * are only delivered while the action is registered through subscribeEvents.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.AlipayDto;
import com.selrolin.xzmall.model.BalacePayDto;
import com.selrolin.xzmall.model.BalancePaySumbit;
import com.selrolin.xzmall.model.ConfimOrderDto;
import com.selrolin.xzmall.model.ConfimOrderInfoDto;
import com.selrolin.xzmall.model.OrderInfo;
import com.selrolin.xzmall.model.PaySuccessfulDto;
import com.selrolin.xzmall.model.WechatDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.car.model.OrderInforDto;
import com.selrolin.xzmall.ui.impl.OrderShopView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 确认订单
 */
public class ConfirmOrderAction extends BaseAction<OrderShopView> {

    private final Context context;

    public ConfirmOrderAction(OrderShopView view) {
        super.attachView(view);
        // The view must itself be a Context, or this cast throws ClassCastException when the
        // action is built.
        context = (Context) view;
    }

    /**
     * 获取结算信息
     *
     */
    public void getOrderInfo(List<OrderInforDto> list) {


        RMer rmer = RMer.getInstance(false);


        // The list of OrderInforDto items goes to previewOrder unchanged; the reply is parsed as
        // ConfimOrderDto in the ACTION_KEY_SUCCESS_GET_ORDERINFO branch and shown only if its data
        // is not null.
        Call<BaseDto> call = rmer.getApiService().previewOrder(list);


        // pendingRequest holds only the most recent request from this action, so calling any other
        // method here replaces the handle of the one before.
        pendingRequest = sendRequest(rmer, call, "ACTION_KEY_SUCCESS_GET_ORDERINFO", false);

    }

    /**
     * 提交订单
     *
     */
    public void submitOrder(ConfimOrderInfoDto confimOrderInfoDto) {


        RMer rmer = RMer.getInstance(false);


        // The reply arrives as ACTION_KEY_SUCCESS_SUBMIT_ORDER_SUCCESS and is parsed as OrderInfo
        // for showOrderInfo.
        Call<BaseDto> call = rmer.getApiService().submitOrder(confimOrderInfoDto);


        pendingRequest = sendRequest(rmer, call, "ACTION_KEY_SUCCESS_SUBMIT_ORDER_SUCCESS", false);

    }
    /**
     * 获取支付订单信息
     *
     */
    public void getPayOrder(int id) {


        RMer rmer = RMer.getInstance(false);


        // The order id is passed unchanged; the reply is parsed as BalacePayDto and shown through
        // showBalancePayment.
        Call<BaseDto> call = rmer.getApiService().payOrder(id);


        pendingRequest = sendRequest(rmer, call, "ACTION_KEY_SUCCESS_GET_PAY_PAYORDER_SUCCESS", false);

    }

    /**
     * 余额支付
     *
     */
    public void payByBalance(BalancePaySumbit submit) {


        RMer rmer = RMer.getInstance(false);

        L.e("lgh",submit.toString());


        Call<BaseDto> call = rmer.getApiService().payBalance(submit);


        pendingRequest = sendRequest(rmer, call, "ACTION_KEY_SUCCESS_PAY", false);

    }

    /**
     * 支付宝支付
     */

    public void payByAlipay(int payId) {


        RMer rmer = RMer.getInstance(false);

        // The pay id goes in a one-entry map under the key "id", the same shape payByWechat sends;
        // only the endpoint and the result type string differ.
        Map<Object, Object> map = CollectionsUtils.generateMap("id", payId);
        Call<BaseDto> call = rmer.getApiService().payAlipay(map);


        pendingRequest = sendRequest(rmer, call, "ACTION_KEY_SUCCESS_ALIPAY", false);

    }

    /**
     * 微信支付
     */

    public void payByWechat(int payId) {

        RMer rmer = RMer.getInstance(false);
        Map<Object, Object> map = CollectionsUtils.generateMap("id", payId);
        Call<BaseDto> call = rmer.getApiService().payWechat(map);


        pendingRequest = sendRequest(rmer, call, "ACTION_KEY_SUCCESS_WXPAY", false);

    }


    /**
     * With sticky = true, EventBus also hands this method the latest sticky Action as soon as
     * register runs, so a result posted while the action was unregistered can still reach the
     * view; ThreadMode.MAIN makes every view call below run on the Android main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        // msg is read once up front so every onError call below reports the action's own message.
        String msg = action.getMsg(action);

        // Types not listed, including those meant for other actions, fall to default and are
        // ignored.
        switch (action.getType()) {
            case "ACTION_KEY_SUCCESS_GET_ORDERINFO":// 获取确认订单信息成功
                L.e("xx", "接收 结算信息  信息成功.....");
                // Each success branch parses the user data's string form into its DTO; in the four
                // branches that check it, a null data field is treated as a failure and sent to
                // onError instead of the show method.
                ConfimOrderDto confimOrderDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<ConfimOrderDto>() {
                        }.getType());
                if (confimOrderDto.getData() != null) {
                    view.showConfirmOrder(confimOrderDto);

                } else {
                    view.onError(msg, action.getErrorType());

                }
                break;

            case "ACTION_KEY_SUCCESS_SUBMIT_ORDER_SUCCESS":// 提交订单订单成功
                L.e("xx", "接收 提交订单  信息成功.....");
                OrderInfo orderInfo = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<OrderInfo>() {
                        }.getType());

                if (orderInfo.getData() != null) {
                    view.showOrderInfo(orderInfo);

                } else {
                    view.onError(msg, action.getErrorType());
                }
                break;

            case "ACTION_KEY_SUCCESS_GET_PAY_PAYORDER_SUCCESS":// 获取支付订单信息成功
                BalacePayDto balacePayDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<BalacePayDto>() {
                        }.getType());

                if (balacePayDto.getData() != null) {
                    view.showBalancePayment(balacePayDto);

                } else {
                    view.onError(msg, action.getErrorType());
                }
                break;

            case "ACTION_KEY_SUCCESS_PAY":// 余额支付成功
                PaySuccessfulDto paySuccessfulDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<PaySuccessfulDto>() {
                        }.getType());

                if (paySuccessfulDto.getData() != null) {
                    view.showPaySuccess(paySuccessfulDto);

                } else {
                    view.onError(msg, action.getErrorType());
                }
                break;

            case "ACTION_KEY_SUCCESS_ALIPAY":// 支付宝支付成功

                AlipayDto alipayDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<AlipayDto>() {
                        }.getType());
                view.showAlipayPayment(alipayDto);

                break;

            case "ACTION_KEY_SUCCESS_WXPAY"://微信支付成功


                WechatDto wxpayDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<WechatDto>() {
                        }.getType());
                view.showWechatPayment(wxpayDto);

                break;

            // Many actions handle this same type string, so one failed request reaches every
            // registered view that handles it.
            case "KEY_ERROR":
                msg = action.getMsg(action);
                view.onError(msg, action.getErrorType());
                L.e("xx", "接收信息失败....errorType ." + action.getErrorType() + " msg " + msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void subscribeEvents() {
        // Until this runs MessageEvent receives nothing; because of the sticky subscription a
        // pending result may be delivered at once.
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        // After this no posted result reaches the view, including replies to requests still in
        // flight.
        unregister(this);
    }
}
