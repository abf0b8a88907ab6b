/*
 * Registers a new account on the SmsCodeActivity form. The code goes to the typed mobile, and
 * submit sends mobile, password, code and invite code through RegisterAction. On success it shows
 * a toast and finishes, returning to the log-in screen that opened it.
 */
package com.selrolin.xzmall.ui.login;

import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.RegisterAction;
import com.selrolin.xzmall.ui.impl.RegisteredView;

/**
 * 注册: the mobile with the SMS code sent to it, the password and an optional invite code; once
 * registered, back to the log-in screen to log in.
 */
public class RegisterActivity extends SmsCodeActivity implements RegisteredView {

    @Override
    protected int intiLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new RegisterAction(this);
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.register_title);
    }

    @Override
    public void sendCode(String mobile) {
        ((RegisterAction) baseAction).sendCode(mobile);
    }

    @Override
    protected void submit() {
        String mobile = codeMobile();
        String code = form.text(R.id.et_sms_code).trim();
        // Unlike the code, the password is left untrimmed, so any spaces at its ends are sent.
        String password = form.text(R.id.et_sms_password);
        // The invite code is not passed to readyToSend, so it may stay empty; mobile, code and
        // password must all be filled.
        if (form.readyToSend(mobile, code, password)) {
            ((RegisterAction) baseAction).register(mobile, password, code, form.text(R.id.et_register_invite_code).trim());
        }
    }

    @Override
    public void onRegisterSuccess() {
        loadSuccess(ResUtil.getString(R.string.register_success));
        finish();
    }
}
