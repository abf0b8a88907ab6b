/*
 * Sets the pay password in two steps across two views: sendCode asks for an SMS code, and its
 * outcome goes to the code view held as view; setPayPassword then submits that code with the
 * password's MD5. Each request carries its own success and error keys, so MessageEvent can tell a
 * code failure from a set failure. Only the set success reaches passwordView, and both failures
 * are shown through the code view.
 */
package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.PayPasswordCodeView;
import com.selrolin.xzmall.ui.impl.PayPasswordView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 设置支付密码: the SMS code to the user's mobile, then the new pay password with that code.
 */
public class PayPasswordAction extends BaseAction<PayPasswordCodeView> {
    /**
     * Second view, told only when the password was set.
     */
    private final PayPasswordView passwordView;

    public PayPasswordAction(PayPasswordCodeView codeView, PayPasswordView passwordView) {
        attachView(codeView);
        this.passwordView = passwordView;
    }

    public void sendCode(String mobile) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().sendModifyPayPasswordCode(mobile);
        // MessageEvent treats KEY_PAY_PASSWORD_CODE_ERROR as this request's failure; it has no
        // branch for the generic error key.
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_PAY_PASSWORD_CODE_SUCCESS", "KEY_PAY_PASSWORD_CODE_ERROR", false);
    }

    /** The pay password travels as its hex MD5. */
    public void setPayPassword(String mobileCode, String payPasswordMd5) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().modifyPayPassword(
                CollectionsUtils.generateMap("mobileCode", mobileCode, "payPassword", payPasswordMd5));
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_PAY_PASSWORD_SET_SUCCESS", "KEY_PAY_PASSWORD_SET_ERROR", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        switch (action.getType()) {
            case "KEY_PAY_PASSWORD_CODE_SUCCESS":
                view.onCodeSent();
                break;
            case "KEY_PAY_PASSWORD_CODE_ERROR":
                view.showToast(action.getMsg(action));
                view.onSendCodeFailed();
                break;
            case "KEY_PAY_PASSWORD_SET_SUCCESS":
                passwordView.onPasswordSet();
                break;
            // A rejected code or password is reported on the code view, through a toast and
            // onCodeFailed, not on passwordView.
            case "KEY_PAY_PASSWORD_SET_ERROR":
                view.showToast(action.getMsg(action));
                view.onCodeFailed();
                break;
            default:
                break;
        }
    }
}
