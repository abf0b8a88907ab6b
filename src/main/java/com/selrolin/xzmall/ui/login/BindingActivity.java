package com.selrolin.xzmall.ui.login;

import android.view.View;

import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.BindingAction;
import com.selrolin.xzmall.ui.impl.BindingView;

/**
 * 绑定手机号: after WeChat has authorized a log-in (WXEntryActivity hands its code on as the extra
 * "wechat"), the user binds a mobile with the SMS code sent to it, and an optional invite code, and
 * is logged in. It is the log-in screen's sequel: its reply is kept and ended as a log-in's.
 */
public class BindingActivity extends LoginActivity implements BindingView, SmsCodeForm.CodeSender {
    private SmsCodeForm form;

    @Override
    protected int intiLayout() {
        return R.layout.activity_binding;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new BindingAction(this, this, this);
    }

    /** Its own title, not the log-in screen's. */
    @Override
    protected void initTitlebar() {
        setTitleBar(R.string.binding_title);
    }

    /** Its own fields, not the log-in screen's. */
    @Override
    protected void initView() {
        form = new SmsCodeForm(this, this);
        findViewById(R.id.tv_sms_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = codeMobile();
                String code = form.text(R.id.et_sms_code).trim();
                if (form.readyToSend(mobile, code)) {
                    ((BindingAction) baseAction).bind(mobile, form.text(R.id.et_binding_invite_code).trim(),
                            getIntent().getStringExtra("wechat"), code);
                }
            }
        });
    }

    @Override
    public String codeMobile() {
        return form.text(R.id.et_sms_mobile).trim();
    }

    @Override
    public void sendCode(String mobile) {
        ((BindingAction) baseAction).sendCode(mobile);
    }

    @Override
    public void onSendCodeSuccess() {
        loadSuccess(ResUtil.getString(R.string.login_tip_8));
    }

    @Override
    public void showCountdown(String text, int countdown) {
        form.start(text, countdown);
    }

    /** The code could not be sent; the action has told why. */
    @Override
    public void onSendCodeFailed() {
        loadDiss();
        form.reset();
    }

    /** LoginAction has kept the log-in that the binding gave: the mobile is bound to the WeChat. */
    @Override
    public void onLoginSuccess() {
        onBindSuccess();
    }

    /** Bound and logged in: the screen ends as the log-in screen ends after a log-in. */
    @Override
    public void onBindSuccess() {
        super.onLoginSuccess();
    }

    @Override
    protected void onDestroy() {
        form.reset();
        super.onDestroy();
    }
}
