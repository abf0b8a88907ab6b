/*
 * Starts a WeChat payment from the prepay fields the server signed and reports the outcome to a
 * single OnResponseListener. wechatPay reports a failure at once if WeChat is not installed or the
 * request cannot be sent. Otherwise the result arrives later through EventBus in onPayResp, which
 * only receives it between register and unregister. Set the listener and call register before
 * wechatPay.
 */
package com.selrolin.xzmall.util.pay.wechatpay;

import android.app.Activity;

import com.selrolin.xzmall.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays an order through WeChat. WeChat hands its result back to the app, which posts it on
 * EventBus as a PayResp; while registered, this tells the listener.
 */
public class PayUtil {
    private final Activity activity;
    private OnResponseListener listener;

    public PayUtil(Activity activity) {
        this.activity = activity;
    }

    public interface OnResponseListener {
        void onSuccess();

        void onCancel();

        void onFailure(String message);
    }

    public void setOnResponseListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /**
     * The isRegistered check lets register be called again without EventBus throwing because this
     * object is already registered.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** Asks WeChat to pay the prepaid order the server signed; fails at once without WeChat. */
    public void wechatPay(String partnerId, String appId, String nonceStr, String timeStamp, String prepayId, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            listener.onFailure(activity.getString(R.string.main_pay_tip_4));
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // The fixed package value that WeChat's app payment expects alongside the prepay id and
        // signature.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        if (!api.sendReq(req)) listener.onFailure(activity.getString(R.string.pay_tip_wechat_failed));
    }

    /**
     * Runs on the main thread, so the listener may update views. Any error code other than ok or
     * user cancel counts as a failure, with WeChat's errStr as the message, or pay_tip_failed when
     * errStr is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResp(PayResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onFailure(resp.errStr != null ? resp.errStr : activity.getString(R.string.pay_tip_failed));
        }
    }
}
