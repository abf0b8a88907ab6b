package com.selrolin.xzmall.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * The base of the screens whose request carries an SMS code (register, retrieve and change the
 * password): the code field and its 获取验证码 button (layout_sms_code) with the countdown, the
 * mobile (et_sms_mobile) and password (et_sms_password) fields, the button that sends the request
 * (tv_sms_submit), and the replies these screens take alike.
 */
public abstract class SmsCodeActivity extends UserBaseActivity {
    private CodeButton codeButton;

    /** Asks the screen's action to send the code. */
    protected abstract void sendCode(String mobile);

    /** Sends the screen's request, once readyToSend allows it. */
    protected abstract void submit();

    protected String text(int editTextId) {
        return ((EditText) findViewById(editTextId)).getText().toString();
    }

    /** The mobile the code goes to; empty when the user has not given it. */
    protected String codeMobile() {
        return text(R.id.et_sms_mobile).trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initView() {
        super.initView();
        codeButton = new CodeButton(findViewById(R.id.tv_get_code));
        findViewById(R.id.tv_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = codeMobile();
                if (TextUtils.isEmpty(mobile)) {
                    showToast(R.string.mobile_hint);
                } else if (CheckNetwork.checkNetwork2(context)) {
                    loadDialog(ResUtil.getString(R.string.main_process));
                    sendCode(mobile);
                }
            }
        });
        findViewById(R.id.tv_sms_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Whether the screen's request may go: every field is filled (else a toast asks for them all,
     * and nothing is sent) and the network is there. The loading dialog then shows.
     */
    protected boolean readyToSend(String... fields) {
        for (String field : fields) {
            if (TextUtils.isEmpty(field)) {
                showToast(R.string.input_incomplete);
                return false;
            }
        }
        if (!CheckNetwork.checkNetwork2(context)) {
            return false;
        }
        hideInput();
        loadDialog(ResUtil.getString(R.string.main_process));
        return true;
    }

    public void onSendCodeSuccess() {
        loadSuccess(ResUtil.getString(R.string.login_tip_8));
        codeButton.start(getString(R.string.login_tip_6), CodeButton.SECONDS);
    }

    /** The code could not be sent; the action has told why. */
    public void onSendCodeFailed() {
        loadDiss();
        codeButton.reset();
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
        codeButton.reset();
        super.onDestroy();
    }
}
