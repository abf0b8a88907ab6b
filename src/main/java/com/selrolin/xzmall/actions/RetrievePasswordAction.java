/*
 * Resets a forgotten password in two steps: sendCode asks for an SMS code to the mobile, then
 * resetPassword sends the mobile, the code and the new password's MD5. The code request has its
 * own error key, so a failed send is handled apart from a failed reset, which arrives as the
 * generic KEY_ERROR. MessageEvent turns each key into a RetrievePasswordView call on the main
 * thread.
 */
package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.RetrievePasswordView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 找回密码: the SMS code to the account's mobile, then the new password (sent as its MD5) with that
 * code.
 */
public class RetrievePasswordAction extends BaseAction<RetrievePasswordView> {

    public RetrievePasswordAction(RetrievePasswordView view) {
        attachView(view);
    }

    public void sendCode(String mobile) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().sendMobileCode(mobile);
        // Send failures come back as KEY_RETRIEVE_CODE_ERROR and are handled apart from KEY_ERROR
        // below.
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_RETRIEVE_CODE_SUCCESS", "KEY_RETRIEVE_CODE_ERROR", false);
    }

    public void resetPassword(String mobile, String mobileCode, String password) {
        RMer mRMer = RMer.getInstance(false);
        // The password is hashed here, so callers pass it in plain form; a caller passing a hash
        // would have it hashed twice.
        Call<BaseDto> call = mRMer.getApiService().resetPassword(CollectionsUtils.generateMap("mobile", mobile,
                "mobileCode", mobileCode, "password", MD5Utils.getMd5Value(password)));
        pendingRequest = sendRequest(mRMer, call, "KEY_RESET_PASSWORD_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "KEY_RESET_PASSWORD_SUCCESS":
                view.onResetSuccess();
                break;
            case "KEY_RETRIEVE_CODE_SUCCESS":
                view.onSendCodeSuccess();
                break;
            case "KEY_RETRIEVE_CODE_ERROR":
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
