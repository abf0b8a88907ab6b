/*
 * Routes taps on the settings rows. Some open other screens. Others call SettingAction after a
 * network check and a progress dialog, and its answers come back through the SettingView
 * callbacks. Binding WeChat leaves the app for WeChat's sign-in. WXEntryActivity posts the
 * response on EventBus, and this screen, registered from initView until onDestroy, passes its code
 * on to SettingAction. The stored login, token and user are cleared only in logout, after the
 * server has answered.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.SettingAction;
import com.selrolin.xzmall.model.UpdateDto;
import com.selrolin.xzmall.ui.impl.SettingView;
import com.selrolin.xzmall.ui.login.ChangePasswordActivity;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.data.MySp;
import com.selrolin.xzmall.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置: about us and the user agreement (AboutActivity type 0 and 1), contact us, feedback, the check for a
 * newer version, changing the password, binding WeChat and unbinding it, and logging out.
 */
public class SettingActivity extends UserBaseActivity implements SettingView, View.OnClickListener {

    @Override
    protected int intiLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new SettingAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.setting);
    }

    @Override
    protected void initView() {
        super.initView();
        // These rows work without a login, so they are shown and wired whatever the login state.
        for (int id : new int[]{R.id.tv_setting_about, R.id.tv_setting_agreement, R.id.tv_setting_contact,
                R.id.tv_setting_update}) {
            findViewById(id).setOnClickListener(this);
        }
        // Feedback, the password, WeChat and logging out are for a logged-in user.
        int loggedIn = MySp.isLogin(context) ? View.VISIBLE : View.GONE;
        for (int id : new int[]{R.id.tv_setting_feedback, R.id.tv_setting_change_password, R.id.tv_setting_wechat,
                R.id.tv_setting_unbind_wechat, R.id.tv_setting_logout}) {
            findViewById(id).setOnClickListener(this);
            // A guest still gets the listener, but a gone row cannot be tapped.
            findViewById(id).setVisibility(loggedIn);
        }
        // WeChat's answer to a bind comes while this screen waits behind WeChat.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_about:
                startActivity(new Intent(context, AboutActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_setting_agreement:
                startActivity(new Intent(context, AboutActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_setting_contact:
                jumpActivityNotFinish(context, ContactUsActivity.class);
                break;
            case R.id.tv_setting_feedback:
                jumpActivityNotFinish(context, FeedbackActivity.class);
                break;
            case R.id.tv_setting_update:
                // The network is checked before the dialog opens, so offline nothing is shown and
                // no request starts; unbinding and logout use the same guard.
                if (CheckNetwork.checkNetwork2(context)) {
                    loadDialog(ResUtil.getString(R.string.main_process));
                    ((SettingAction) baseAction).getSystemUpdate();
                }
                break;
            case R.id.tv_setting_wechat:
                // Binding takes the WeChat app's sign-in, so without the app there is nothing to bind.
                WXEntryActivity.authorize(this, WXEntryActivity.STATE_BIND);
                break;
            case R.id.tv_setting_unbind_wechat:
                if (CheckNetwork.checkNetwork2(context)) {
                    loadDialog(ResUtil.getString(R.string.main_process));
                    ((SettingAction) baseAction).cancelWechat();
                }
                break;
            case R.id.tv_setting_change_password:
                jumpActivityNotFinish(context, ChangePasswordActivity.class);
                break;
            case R.id.tv_setting_logout:
                if (CheckNetwork.checkNetwork2(context)) {
                    loadDialog(ResUtil.getString(R.string.main_process));
                    ((SettingAction) baseAction).logout();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showUpdate(UpdateDto updateDto) {
        loadDiss();
        UpdateDto.DataBean latest = updateDto.getData();
        // Compares the server's version number with this build's version code: with 12 from the
        // server and 11 installed, the toast names the new version; 11 or lower reports the latest
        // version.
        if (latest.getVersionNum() > getVersionCode()) {
            showToast(ResUtil.getFormatString(R.string.setting_new_version, latest.getVersionName()));
        } else {
            showToast(R.string.setting_latest_version);
        }
    }

    /** WeChat's answer to the bind, handed on by WXEntryActivity: its code binds WeChat to the user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuth(SendAuth.Resp resp) {
        ((SettingAction) baseAction).bindWechat(resp.code);
    }

    /** SettingAction calls this once WeChat is bound. */
    @Override
    public void onWechatBound() {
        // Binding opened no progress dialog, unlike unbinding, so there is only a toast here.
        showToast(R.string.setting_wechat_bound);
    }

    /** SettingAction calls this once WeChat is unbound. */
    @Override
    public void onWechatUnbound() {
        loadSuccess(ResUtil.getString(R.string.setting_wechat_unbound));
    }

    /** The server has ended the login: the stored login and user go too. */
    @Override
    public void logout() {
        // Clears the login flag, then the token, then the user: point and balance 0, no mobile and
        // a last value of 0, the same argument order PayPasswordCodeActivity uses.
        MySp.setLoggedIn(context, false);
        MySp.saveToken(context, null);
        MySp.saveUser(context, 0, 0, null, 0);
        loadSuccess(ResUtil.getString(R.string.setting_logged_out));
        // The screen closes, since most of its rows were for the logged-in user.
        finish();
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the action's answers are handled only while this screen is in
        // front.
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing the register in initView, so EventBus no
        // longer holds this screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
