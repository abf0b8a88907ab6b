/*
 * Binds an invite code to the user. The mobile field starts with the stored mobile, the get-code
 * button sends an SMS code through InviteCodeAction, and submit passes mobile, invite code and SMS
 * code to the action's login. Unlike the SmsCodeForm screens, it wires its own two buttons and
 * shows no countdown after a code is sent. Replies come back through onCodeSent, onInviteCodeBound
 * or onError, and the action is subscribed to events only while the screen is resumed.
 */
package com.selrolin.xzmall.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.InviteCodeAction;
import com.selrolin.xzmall.ui.impl.InviteCodeView;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.data.MySp;

/**
 * 填写邀请码: binds an invite code to the user through the authorization log-in, which takes the
 * mobile, an SMS code sent to it, the invite code and the WeChat id.
 */
public class InviteCodeActivity extends UserBaseActivity implements InviteCodeView {
    private EditText mobileEt;
    private EditText smsCodeEt;
    private EditText inviteCodeEt;

    @Override
    protected int intiLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new InviteCodeAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.invite_code_title);
    }

    @Override
    protected void initView() {
        super.initView();
        mobileEt = findViewById(R.id.et_invite_mobile);
        smsCodeEt = findViewById(R.id.et_invite_sms_code);
        inviteCodeEt = findViewById(R.id.et_invite_code);
        // The field is prefilled with the stored mobile but stays editable, so a code can also go
        // to a different number.
        mobileEt.setText(MySp.getPhoneNumber(context));
        findViewById(R.id.tv_invite_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.tv_invite_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void sendCode() {
        String mobile = mobileEt.getText().toString().trim();
        // An empty mobile only shows a hint. With no network, checkNetwork2 returns false, nothing
        // is sent and no loading dialog opens.
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.mobile_hint);
        } else if (CheckNetwork.checkNetwork2(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((InviteCodeAction) baseAction).sendCode(mobile);
        }
    }

    private void submit() {
        String mobile = mobileEt.getText().toString().trim();
        String smsCode = smsCodeEt.getText().toString().trim();
        String inviteCode = inviteCodeEt.getText().toString().trim();
        // All three fields must be non-empty after trimming. For example, a mobile of "   " trims
        // to empty and shows input_incomplete.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(inviteCode)) {
            showToast(R.string.input_incomplete);
        } else if (CheckNetwork.checkNetwork2(context)) {
            hideInput();
            loadDialog(ResUtil.getString(R.string.main_process));
            // No WeChat id: WeChat is not there to give one, and the log-in goes by the mobile.
            ((InviteCodeAction) baseAction).login(mobile, inviteCode, null, smsCode);
        }
    }

    @Override
    public void onCodeSent() {
        loadSuccess(ResUtil.getString(R.string.login_tip_8));
    }

    @Override
    public void onInviteCodeBound() {
        loadSuccess(ResUtil.getString(R.string.invite_code_bound));
        finish();
    }

    @Override
    public void onError(String message, int code) {
        // Closes the loading dialog opened by sendCode or submit before the error toast shows.
        loadDiss();
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing here and unsubscribing in onPause means the action's events are taken only
        // while this screen is in front.
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
