/*
 * Completes a WeChat authorization login that binds a mobile number and invite code, for an
 * InviteCodeView. sendCode requests the SMS code, and login sends the mobile, invite code, WeChat
 * value and that code. Both use sendRequestWithErrorKey with the same error type, so their
 * failures reach one onError branch and this class does not handle KEY_ERROR. On a successful
 * login MessageEvent stores the token and logged-in flag through MySp before calling
 * onInviteCodeBound.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.LoginDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.InviteCodeView;
import com.selrolin.xzmall.util.data.MySp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 输入邀请码
 */
public class InviteCodeAction extends BaseAction<InviteCodeView> {

    private final Context context;

    public InviteCodeAction(InviteCodeView view) {
        super.attachView(view);
        // The view must itself be a Context; the cast throws otherwise, and this stored context is
        // the one MySp writes with.
        context = (Context) view;
    }

    /**
     * 微信一键登录
     */
    public void login(String mobile, String invitCode, String weChat, String mobileCode) {

        RMer rmer = RMer.getInstance(false);
        // The keys are sent exactly as spelled here, including invitCode and lower-case wechat,
        // each paired with the argument that follows it.
        Map<Object, Object> map = CollectionsUtils.generateMap("mobile",mobile,"invitCode",invitCode,"wechat",weChat,"mobileCode",mobileCode);

        Call<BaseDto> call = rmer.getApiService().authorizationLogin(map);

        // Failures come back under KEY_AUTHORIZATION_LOGIN_ERROR rather than the shared KEY_ERROR
        // type.
        pendingRequest = sendRequestWithErrorKey(rmer, call, "KEY_AUTHORIZATION_LOGIN_SUCCESS", "KEY_AUTHORIZATION_LOGIN_ERROR", false);
    }

    /** The SMS code the authorization login checks: the one that binds a WeChat to the mobile. */
    public void sendCode(String mobile) {
        RMer rmer = RMer.getInstance(false);
        Call<BaseDto> call = rmer.getApiService().sendBindWechatCode(mobile);
        // A failed code send uses the login error type too, so the view cannot tell the two
        // failures apart by type.
        pendingRequest = sendRequestWithErrorKey(rmer, call, "KEY_BIND_WECHAT_CODE_SUCCESS", "KEY_AUTHORIZATION_LOGIN_ERROR", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("lgh", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "KEY_AUTHORIZATION_LOGIN_SUCCESS":
                LoginDto loginDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<LoginDto>() {
                        }.getType());
                // The token is stored and the logged-in flag set before the view is told, so
                // anything the view starts from onInviteCodeBound already sees the stored login.
                MySp.saveToken(context, loginDto.getData().getToken());
                MySp.setLoggedIn(context,true);
                view.onInviteCodeBound();
                break;

            case "KEY_BIND_WECHAT_CODE_SUCCESS":
                // Nothing is parsed from the code reply; reaching this case means the send
                // succeeded.
                view.onCodeSent();
                break;

            case "KEY_AUTHORIZATION_LOGIN_ERROR":
                view.onError(msg, action.getErrorType());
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
