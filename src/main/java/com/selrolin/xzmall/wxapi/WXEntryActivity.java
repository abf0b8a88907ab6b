package com.selrolin.xzmall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ui.login.BindingActivity;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.config.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat's SDK hands WeChat's answers to (WeChat names it: the app's package, then
 * .wxapi.WXEntryActivity). A log-in's code goes to the binding screen; a share's result and a
 * settings bind's code go out on EventBus, to ShareUtil and SettingActivity; a refused or cancelled
 * authorization ends with a toast.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** The SendAuth states of the log-in and of the settings' bind: WeChat answers with the one it was sent. */
    public static final String STATE_LOGIN = "xzmall_login";
    public static final String STATE_BIND = "xzmall_bind";

    /**
     * Asks WeChat for the user's authorization, with the state that names what it is for; without
     * WeChat a toast says so. Whether the request went to WeChat.
     */
    public static boolean authorize(UserBaseActivity activity, String state) {
        IWXAPI api = MyApp.getWxApi();
        if (!api.isWXAppInstalled()) {
            activity.showToast(R.string.wechat_login);
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        return api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MyApp.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    /** WeChat asks nothing of this app. */
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.show(getString(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? R.string.wechat_auth_cancelled : R.string.wechat_auth_denied));
        } else if (resp instanceof SendAuth.Resp && STATE_LOGIN.equals(((SendAuth.Resp) resp).state)) {
            startActivity(new Intent(this, BindingActivity.class).putExtra("wechat", ((SendAuth.Resp) resp).code));
        } else {
            EventBus.getDefault().post(resp);
        }
        finish();
    }
}
