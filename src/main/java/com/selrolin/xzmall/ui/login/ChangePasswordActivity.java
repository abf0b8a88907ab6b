/*
 * Changes the logged-in user's password. SmsCodeActivity supplies the form and its replies, but
 * here the code goes to the stored mobile rather than a typed one. submit then sends the code and
 * the new password through ChangePasswordAction, and onChangeSuccess shows a toast and closes the
 * screen.
 */
package com.selrolin.xzmall.ui.login;

import android.widget.TextView;

import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.ChangePasswordAction;
import com.selrolin.xzmall.ui.impl.ChangePasswordView;
import com.selrolin.xzmall.util.data.MySp;

/**
 * 修改密码: an SMS code to the logged-in user's mobile, then the new password it allows.
 */
public class ChangePasswordActivity extends SmsCodeActivity implements ChangePasswordView {

    @Override
    protected int intiLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new ChangePasswordAction(this);
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        // Called after super, so this title replaces any title the base sets.
        setTitleBar(R.string.change_password_title);
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_change_password_phone)).setText(ResUtil.getFormatString(R.string.mine_tab_55, codeMobile()));
    }

    /** The logged-in user's own mobile. */
    @Override
    public String codeMobile() {
        // Read from MySp, so the number shown in initView and the code's recipient are the same
        // stored mobile, and the mobile is never among the fields readyToSend checks.
        return MySp.getPhoneNumber(context);
    }

    @Override
    public void sendCode(String mobile) {
        ((ChangePasswordAction) baseAction).sendCode(mobile);
    }

    @Override
    protected void submit() {
        String code = form.text(R.id.et_sms_code).trim();
        // The password is not trimmed, unlike the code, so spaces typed at either end stay part of
        // it.
        String password = form.text(R.id.et_sms_password);
        if (form.readyToSend(code, password)) {
            ((ChangePasswordAction) baseAction).changePassword(code, password);
        }
    }

    @Override
    public void onChangeSuccess() {
        loadSuccess(ResUtil.getString(R.string.change_password_success));
        finish();
    }
}
