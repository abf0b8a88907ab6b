/*
 * Resets a forgotten password on the SmsCodeActivity form. The code goes to the mobile typed into
 * the base's field, and submit sends mobile, code and new password through RetrievePasswordAction.
 * onResetSuccess shows a toast and finishes, returning to the log-in screen left open beneath.
 */
package com.selrolin.xzmall.ui.login;

import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.RetrievePasswordAction;
import com.selrolin.xzmall.ui.impl.RetrievePasswordView;

/**
 * 找回密码: the account's mobile with the SMS code sent to it, and the new password; once reset,
 * back to the log-in screen to log in with it.
 */
public class RetrievePasswordActivity extends SmsCodeActivity implements RetrievePasswordView {

    @Override
    protected int intiLayout() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new RetrievePasswordAction(this);
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.retrieve_password_title);
    }

    @Override
    public void sendCode(String mobile) {
        ((RetrievePasswordAction) baseAction).sendCode(mobile);
    }

    @Override
    protected void submit() {
        String mobile = codeMobile();
        String code = form.text(R.id.et_sms_code).trim();
        String password = form.text(R.id.et_sms_password);
        // All three values must be filled, or input_incomplete shows and nothing is sent. Only the
        // mobile and code are trimmed, so the new password keeps any spaces typed at its ends.
        if (form.readyToSend(mobile, code, password)) {
            ((RetrievePasswordAction) baseAction).resetPassword(mobile, code, password);
        }
    }

    @Override
    public void onResetSuccess() {
        loadSuccess(ResUtil.getString(R.string.retrieve_password_success));
        finish();
    }
}
