package com.selrolin.xzmall.ui.login;

import android.os.Bundle;
import android.view.View;

import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * The base of the screens that register, retrieve and change the password: the SMS code form
 * (layout_sms_code), the mobile (et_sms_mobile) and password (et_sms_password) fields, the button
 * that sends the request (tv_sms_submit), and the replies these screens take alike.
 */
public abstract class SmsCodeActivity extends UserBaseActivity implements SmsCodeForm.CodeSender {
    protected SmsCodeForm form;

    /** Sends the screen's request, once form.readyToSend allows it. */
    protected abstract void submit();

    @Override
    public String codeMobile() {
        return form.text(R.id.et_sms_mobile).trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initView() {
        super.initView();
        form = new SmsCodeForm(this, this);
        findViewById(R.id.tv_sms_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void onSendCodeSuccess() {
        loadSuccess(ResUtil.getString(R.string.login_tip_8));
        form.start(getString(R.string.login_tip_6), SmsCodeForm.SECONDS);
    }

    /** The code could not be sent; the action has told why. */
    public void onSendCodeFailed() {
        loadDiss();
        form.reset();
    }

    public void onError(String message, int code) {
        loadDiss();
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }

    @Override
    protected void onDestroy() {
        form.reset();
        super.onDestroy();
    }
}
