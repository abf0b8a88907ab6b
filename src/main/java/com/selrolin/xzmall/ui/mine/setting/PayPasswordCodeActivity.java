/*
 * Sets the user's pay password in two steps: PayPasswordAction sends a code to the mobile number
 * stored in MySp, then takes that code with the MD5 value of a six-digit password. The same action
 * reports to both view interfaces, which is why it is built with this twice. Each request opens a
 * progress dialog that its callback closes. On success the stored user is saved again with its
 * last value set to 1.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.PayPasswordAction;
import com.selrolin.xzmall.ui.impl.PayPasswordCodeView;
import com.selrolin.xzmall.ui.impl.PayPasswordView;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.data.MySp;

/**
 * 设置支付密码: an SMS code to the user's mobile, then the six-digit pay password it allows.
 */
public class PayPasswordCodeActivity extends UserBaseActivity implements PayPasswordCodeView, PayPasswordView {
    private EditText codeEt;
    private EditText passwordEt;
    /**
     * Read from MySp before setupActivity, so initView can show it; both the code request and the
     * saved user use it.
     */
    private String mobile;

    @Override
    protected int intiLayout() {
        return R.layout.activity_pay_password_code;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new PayPasswordAction(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobile = MySp.getPhoneNumber(this);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.pay_password_title);
    }

    @Override
    protected void initView() {
        super.initView();
        codeEt = findViewById(R.id.et_pay_password_code);
        passwordEt = findViewById(R.id.et_pay_password);
        ((TextView) findViewById(R.id.tv_pay_password_phone)).setText(ResUtil.getFormatString(R.string.mine_tab_55, mobile));
        findViewById(R.id.tv_pay_password_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network no dialog opens and no code is requested.
                if (CheckNetwork.checkNetwork2(context)) {
                    loadDialog(ResUtil.getString(R.string.main_process));
                    ((PayPasswordAction) baseAction).sendCode(mobile);
                }
            }
        });
        findViewById(R.id.tv_pay_password_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String code = codeEt.getText().toString().trim();
        // Not trimmed, unlike the code, so a space anywhere fails the six-digit check.
        String password = passwordEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.mine_tab_59);
        } else if (!password.matches("\\d{6}")) {
            showToast(R.string.pay_password_hint);
        } else if (CheckNetwork.checkNetwork2(context)) {
            hideInput();
            // The dialog stays until a callback below ends it; the password is sent only as its
            // MD5 value.
            loadDialog(ResUtil.getString(R.string.main_process));
            ((PayPasswordAction) baseAction).setPayPassword(code, MD5Utils.getMd5Value(password));
        }
    }

    @Override
    public void onCodeSent() {
        loadSuccess(ResUtil.getString(R.string.login_tip_8));
    }

    /** The code could not be sent; the action has told why. */
    @Override
    public void onSendCodeFailed() {
        loadDiss();
    }

    /** The server refused the code (or the password); the action has told why. */
    @Override
    public void onCodeFailed() {
        loadDiss();
        // Only the code is cleared, so the user types or asks for a new one while the password
        // stays.
        codeEt.setText("");
    }

    /** The pay screens now let the user pay with the balance: they read the flag MySp keeps. */
    @Override
    public void onPasswordSet() {
        // Keeps the stored point, balance and mobile and sets only the last value to 1.
        MySp.saveUser(context, MySp.getPoint(context), MySp.getBalance(context), mobile, 1);
        loadSuccess(ResUtil.getString(R.string.pay_password_done));
        finish();
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        // Closes the dialog and shows the message; neither field is cleared.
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
}
