/*
 * Registers a new account in two steps: sendCode requests an SMS code for the mobile, then
 * register submits the mobile, the password's MD5, the code and an optional invite code. The code
 * request reports failure under its own key, while registration failures arrive as the generic
 * KEY_ERROR. MessageEvent maps each key to a RegisteredView callback on the main thread.
 */
package com.selrolin.xzmall.actions;

import android.text.TextUtils;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.RegisteredView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 注册: the SMS code to the new mobile, then the account with its password (sent as its MD5, as
 * the log-in sends it) and the invite code, when one is given.
 */
public class RegisterAction extends BaseAction<RegisteredView> {

    public RegisterAction(RegisteredView view) {
        attachView(view);
    }

    public void sendCode(String mobile) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().sendRegisterCode(mobile);
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_REGISTER_CODE_SUCCESS", "KEY_REGISTER_CODE_ERROR", false);
    }

    public void register(String mobile, String password, String mobileCode, String invitCode) {
        RMer mRMer = RMer.getInstance(false);
        // The password goes into the map only as MD5Utils' digest; an empty or null invite code is
        // put in the map as null, never as an empty string.
        Call<BaseDto> call = mRMer.getApiService().register(CollectionsUtils.generateMap("mobile", mobile,
                "password", MD5Utils.getMd5Value(password), "mobileCode", mobileCode,
                "invitCode", TextUtils.isEmpty(invitCode) ? null : invitCode));
        pendingRequest = sendRequest(mRMer, call, "KEY_REGISTER_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        // The message is read once up front for every type, even for those branches that ignore
        // it.
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "KEY_REGISTER_SUCCESS":
                view.onRegisterSuccess();
                break;
            case "KEY_REGISTER_CODE_SUCCESS":
                view.onSendCodeSuccess();
                break;
            case "KEY_REGISTER_CODE_ERROR":
                view.showToast(msg);
                view.onSendCodeFailed();
                break;
            case "KEY_ERROR":
                view.onError(msg, action.getErrorType());
                break;
            default:
                break;
        }
    }
}
