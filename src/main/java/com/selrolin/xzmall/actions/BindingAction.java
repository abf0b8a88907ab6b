package com.selrolin.xzmall.actions;

import android.content.Context;
import android.text.TextUtils;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.BindingView;
import com.selrolin.xzmall.ui.impl.LoginView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 绑定手机: a WeChat user's log-in (微信一键登录), the mobile with the SMS code sent to it, an
 * optional invite code and WeChat's code. Its reply is a log-in's, so it comes back under the
 * log-in's keys: LoginAction keeps it as it keeps every log-in, and ends it through the LoginView.
 */
public class BindingAction extends LoginAction {
    /** How long a sent code holds the code button. */
    private static final int CODE_SECONDS = 60;
    private final BindingView bindingView;

    public BindingAction(BindingView bindingView, LoginView loginView, Context context) {
        super(loginView, context);
        this.bindingView = bindingView;
    }

    public void sendCode(String mobile) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().sendBindWechatCode(mobile);
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_BIND_WECHAT_CODE_SUCCESS", "KEY_BIND_WECHAT_CODE_ERROR", false);
    }

    public void bind(String mobile, String invitCode, String wechat, String mobileCode) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().authorizationLogin(CollectionsUtils.generateMap("mobile", mobile,
                "invitCode", TextUtils.isEmpty(invitCode) ? null : invitCode, "wechat", wechat, "mobileCode", mobileCode));
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_LOGIN_SUCCESS", "KEY_LOGIN_ERROR", false);
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        switch (action.getType()) {
            case "KEY_BIND_WECHAT_CODE_SUCCESS":
                bindingView.onSendCodeSuccess();
                bindingView.showCountdown(ResUtil.getString(R.string.login_tip_6), CODE_SECONDS);
                break;
            case "KEY_BIND_WECHAT_CODE_ERROR":
                bindingView.showToast(action.getMsg(action));
                bindingView.onSendCodeFailed();
                break;
            default:
                super.MessageEvent(action);
                break;
        }
    }
}
