/*
 * Changes the logged-in user's password in two calls: sendCode asks for an SMS code, then
 * changePassword sends that code with the new password. The code request has its own success and
 * error keys, so a failed send shows a toast and calls onSendCodeFailed. A failed change goes to
 * the shared KEY_ERROR and onError.
 */
package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.ChangePasswordView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 修改密码: the SMS code to the logged-in user's mobile, then the new password (sent as its MD5)
 * with that code.
 */
public class ChangePasswordAction extends BaseAction<ChangePasswordView> {

    public ChangePasswordAction(ChangePasswordView view) {
        attachView(view);
    }

    public void sendCode(String mobile) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().sendModifyPasswordCode(mobile);
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_MODIFY_PASSWORD_CODE_SUCCESS", "KEY_MODIFY_PASSWORD_CODE_ERROR", false);
    }

    public void changePassword(String mobileCode, String password) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().modifyPassword(CollectionsUtils.generateMap("mobileCode", mobileCode,
                "password", MD5Utils.getMd5Value(password)));
        pendingRequest = sendRequest(mRMer, call, "KEY_MODIFY_PASSWORD_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        // The message is read once for the two error cases; the success cases don't use it.
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "KEY_MODIFY_PASSWORD_SUCCESS":
                // A success carries no data the view needs, so the reply isn't parsed.
                view.onChangeSuccess();
                break;
            case "KEY_MODIFY_PASSWORD_CODE_SUCCESS":
                view.onSendCodeSuccess();
                break;
            case "KEY_MODIFY_PASSWORD_CODE_ERROR":
                view.showToast(msg);
                view.onSendCodeFailed();
                break;
            // The literal matches BaseAction.KEY_ERROR, the error key that sendRequest gives
            // changePassword.
            case "KEY_ERROR":
                view.onError(msg, action.getErrorType());
                break;
            default:
                break;
        }
    }
}
