/*
 * Logs the user in with two calls. login sends the credentials, and a successful reply leads
 * MessageEvent to save the token, mark the user logged in and ask for the user's info; only that
 * second reply calls onLoginSuccess. Both calls post failures under KEY_LOGIN_ERROR, so a failure
 * at either step reaches showErrorWithCode. BindingAction sends its log-in under the same keys and
 * passes them on to this MessageEvent.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.xzmall.model.LoginDto;
import com.selrolin.xzmall.model.UserDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.LoginView;
import com.selrolin.xzmall.util.data.MySp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 登录: the mobile and the password (sent as its MD5); the token of the reply is kept, so every
 * later request is the user's, and the user's info is loaded and kept as the mine tab keeps it
 * before the log-in counts as done.
 */
public class LoginAction extends BaseAction<LoginView> {
    private final Context context;

    public LoginAction(LoginView view, Context context) {
        attachView(view);
        this.context = context;
    }

    public void login(String mobile, String password) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().login(CollectionsUtils.generateMap("mobile", mobile, "password", MD5Utils.getMd5Value(password)));
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_LOGIN_SUCCESS", "KEY_LOGIN_ERROR", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case "KEY_LOGIN_SUCCESS":
                LoginDto loginDto = parse(action, LoginDto.class);
                // A reply marked OK but without data counts as a failed log-in, and nothing is
                // saved.
                if (loginDto.getData() == null) {
                    view.onLoginFailed();
                    break;
                }
                // The token and the logged-in flag are stored before the next call goes out, so
                // getUserInfo is sent with them already in place.
                MySp.saveToken(context, loginDto.getData().getToken());
                MySp.setLoggedIn(context, true);
                RMer mRMer = RMer.getInstance(false);
                pendingRequest = sendRequestWithErrorKey(mRMer, mRMer.getApiService().getUserInfo(), "KEY_LOGIN_USER_INFO", "KEY_LOGIN_ERROR", false);
                break;
            case "KEY_LOGIN_USER_INFO":
                UserDto.DataBean user = parse(action, UserDto.class).getData();
                // The log-in ends only here, after the points, balance, mobile and pay-password
                // flag are stored.
                MySp.saveUser(context, user.getPoint(), user.getAmount(), user.getMobile(), user.getPayPasswordFlag());
                view.onLoginSuccess();
                break;
            case "KEY_LOGIN_ERROR":
                view.showErrorWithCode(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
