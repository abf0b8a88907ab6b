/*
 * Logs the user in with mobile and password through LoginAction, or starts WeChat authorization.
 * It also opens the register and password-retrieval screens while staying open beneath them. login
 * checks both fields, shows the loading dialog and calls the action, whose replies arrive at
 * onLoginSuccess, onLoginFailed or onError; each closes the dialog first. BindingActivity extends
 * this class and ends through its onLoginSuccess.
 */
package com.selrolin.xzmall.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.LoginAction;
import com.selrolin.xzmall.ui.impl.LoginView;
import com.selrolin.xzmall.ui.mine.MineFragment;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.wxapi.WXEntryActivity;

/**
 * 登录: the screens that need a user open this one; once logged in it closes, back to them.
 */
public class LoginActivity extends UserBaseActivity implements LoginView {
    private EditText mobileEt;
    private EditText passwordEt;

    @Override
    protected int intiLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new LoginAction(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.login_title);
    }

    @Override
    protected void initView() {
        super.initView();
        mobileEt = findViewById(R.id.et_login_mobile);
        passwordEt = findViewById(R.id.et_login_password);
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jumpActivityNotFinish keeps this screen under the new one, so when that screen
                // finishes after registering or resetting the password, the user is back here to
                // log in.
                jumpActivityNotFinish(context, RegisterActivity.class);
            }
        });
        findViewById(R.id.tv_login_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivityNotFinish(context, RetrievePasswordActivity.class);
            }
        });
        findViewById(R.id.tv_login_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The binding screen that WeChat's answer opens takes this screen's place.
                if (WXEntryActivity.authorize(LoginActivity.this, WXEntryActivity.STATE_LOGIN)) {
                    // This screen finishes only when authorize returns true; if authorization
                    // cannot start, the user stays here to log in another way.
                    finish();
                }
            }
        });
    }

    private void login() {
        String mobile = mobileEt.getText().toString().trim();
        // The mobile is trimmed but the password is taken as typed. For example, a mobile with
        // surrounding spaces is sent without them, while spaces in a password are kept.
        String password = passwordEt.getText().toString();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            showToast(R.string.login_input_empty);
            return;
        }
        hideInput();
        // Whichever reply arrives closes this dialog: onLoginSuccess, onLoginFailed or onError.
        loadDialog(getString(R.string.main_process));
        ((LoginAction) baseAction).login(mobile, password);
    }

    @Override
    public void onLoginSuccess() {
        // The mine tab shows the user, so it loads the one now logged in when shown again.
        MineFragment.needRefresh = true;
        loadDiss();
        showToast(R.string.login_success);
        finish();
    }

    @Override
    public void onLoginFailed() {
        loadDiss();
        showToast(R.string.login_failed);
    }

    @Override
    public void showErrorWithCode(String errorMessage, int errorCode) {
        // An error that carries a code is shown the same way as a plain one: the dialog closes and
        // the message is toasted.
        onError(errorMessage, errorCode);
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events reach the action only between onResume and onPause, so replies are handled only
        // while this screen is in front.
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
