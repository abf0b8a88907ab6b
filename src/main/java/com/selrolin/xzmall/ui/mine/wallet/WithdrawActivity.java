/*
 * Collects a payout account, a real name, a whole-number amount and a verification code, and sends
 * them as a withdrawal request through the WithdrawAction. init reads the balance and phone number
 * from MySp and prefills the account fields from the extras WalletActivity sends. The code button
 * asks for a code for the stored number; once it is sent, the action runs a countdown that comes
 * back through showCountdown, and a failure or any error resets the button. A submit tap checks
 * login, builds applyWithdrawal in isInputValid and sends it in submitWithdraw. On success the
 * screen raises reload flags, opens ProgressActivity with the amount and finishes.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.WithdrawAction;
import com.selrolin.xzmall.model.ApplyWithdrawalSubmit;
import com.selrolin.xzmall.ui.impl.WithdrawView;
import com.selrolin.xzmall.ui.login.LoginActivity;
import com.selrolin.xzmall.ui.mine.MineFragment;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.data.MySp;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

/**
 * desc   : 账户提现
 */
public class WithdrawActivity extends UserBaseActivity implements WithdrawView {

    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.et_ali_number)
    EditText et_ali_number;
    @BindView(R.id.et_ali_name)
    EditText et_ali_name;
    @BindView(R.id.money_tv)
    EditText moneyTv;
    @BindView(R.id.icon_dollar_tv)
    TextView iconDollarTv;
    @BindView(R.id.all_withdraw_tv)
    TextView allWithdrawTv;
    @BindView(R.id.tv_amount)
    TextView amountTv;
    @BindView(R.id.tv_phoneNumber)
    TextView phoneNumberTv;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.withdraw_tv)
    TextView withdrawTv;

    /**
     * amount is the balance from MySp. withdrawAmount is the chosen amount, from the all-withdraw
     * tap or the parsed field, and is what ProgressActivity receives.
     */
    double amount, withdrawAmount;
    String phoneNumber;
    /**
     * Set only when the intent carries a non-empty account; otherwise both stay null.
     */
    String alipayAccount, realname;
    /**
     * Rebuilt on every isInputValid call; it is complete only when isInputValid returns true.
     */
    ApplyWithdrawalSubmit applyWithdrawal;

    @Override
    public int intiLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected BaseAction createBaseAction() {
        return createWithdrawAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));

        setupActivity();
    }

    protected WithdrawAction createWithdrawAction() {
        return new WithdrawAction(this);
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        //初始化沉浸式
        mImmersionBar.statusBarView(R.id.top_view)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("WithdrawActivity")
                .init();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fTitleTv.setText(getString(R.string.mine_tab_21));
    }

    @Override
    protected void init() {
        super.init();
        amount = MySp.getBalance(context);
        phoneNumber = MySp.getPhoneNumber(context);
        // amount + "" prints the double the Java way, for example 10.5 as "10.5" and a balance of
        // 10 as "10.0".
        amountTv.setText(FormatUtils.format(R.string.mine_tab_27, amount + ""));
        phoneNumberTv.setText(FormatUtils.format(R.string.mine_tab_55, phoneNumber));

        // realname is taken only together with a non-empty account; without that extra, both
        // fields keep what the layout gives them.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("alipayAccount"))) {
            alipayAccount = getIntent().getStringExtra("alipayAccount");
            realname = getIntent().getStringExtra("realname");
            et_ali_number.setText(alipayAccount);
            et_ali_name.setText(realname);
        }
    }

    @OnClick({R.id.all_withdraw_tv, R.id.code_tv, R.id.withdraw_tv})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.all_withdraw_tv:
                // Fills the field with the balance in whole yuan, e.g. "10" for a balance of 10.5,
                // as a withdrawal is a whole amount.
                withdrawAmount = amount;
                moneyTv.setText((int) withdrawAmount + "");
                break;

            case R.id.code_tv:
                requestVerifyCode();
                break;

            case R.id.withdraw_tv:
                // The login check comes before validation, so a logged-out user is sent to
                // LoginActivity without any field being checked.
                if (!MySp.isLogin(context)) {  // 未登录
                    jumpActivityNotFinish(context, LoginActivity.class);
                } else {
                    if (isInputValid()) {
                        submitWithdraw();
                    }
                }
                break;
        }
    }

    /**
     * Fields are checked in the order account, name, amount, code, and the first empty one shows
     * its toast and returns false. Example: with account and name filled and the amount empty,
     * applyWithdrawal gets the account and name, and then the amount toast is shown.
     */
    private boolean isInputValid() {
        applyWithdrawal = new ApplyWithdrawalSubmit();
        if (TextUtils.isEmpty(et_ali_number.getText().toString())) {
            showToast(ResUtil.getString(R.string.mine_tab_56));
        } else {
            applyWithdrawal.setAlipayAccount(et_ali_number.getText().toString());

            if (TextUtils.isEmpty(et_ali_name.getText().toString())) {
                showToast(ResUtil.getString(R.string.mine_tab_57));
            } else {
                applyWithdrawal.setRealname(et_ali_name.getText().toString());

                if (TextUtils.isEmpty(moneyTv.getText().toString())) {
                    showToast(ResUtil.getString(R.string.mine_tab_58));
                } else {

                    // The text is parsed as an int, so "50" gives 50. withdrawAmount keeps this
                    // value even when a later check fails.
                    withdrawAmount = Integer.parseInt(moneyTv.getText().toString());
                    if (withdrawAmount < 0.00) {
                        showToast(ResUtil.getString(R.string.mine_tab_60));
                    } else {
                        applyWithdrawal.setAmount(Integer.parseInt(moneyTv.getText().toString()));

                        if (TextUtils.isEmpty(et_code.getText().toString())) {
                            showToast(ResUtil.getString(R.string.mine_tab_59));
                        } else {
                            applyWithdrawal.setMobileCode(et_code.getText().toString());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void submitWithdraw() {
        // With no network nothing is sent. A dialog that opens is closed by loadDiss in
        // onWithdrawSuccess or onError.
        if (CheckNetwork.checkNetwork2(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((WithdrawAction) baseAction).applyWithdrawal(applyWithdrawal);
        }
    }

    @Override
    public void onWithdrawSuccess() {
        loadDiss();
        // WalletActivity reads shouldReload in onResume and fetches the new balance; needRefresh
        // is a static flag of MineFragment.
        MineFragment.needRefresh = true;
        WalletActivity.shouldReload = true;

        Intent intent = new Intent(context, ProgressActivity.class);
        // withdrawAmount is a double, so the "amount" extra is a double, for example 50.0 for a
        // typed "50".
        intent.putExtra("amount", withdrawAmount);
        startActivity(intent);
        finish();
    }

    public void requestVerifyCode() {
        // phoneNumber is the number read from MySp in init, so the code goes to that number and
        // not to one typed on this screen.
        if (CheckNetwork.checkNetwork2(this)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((WithdrawAction) baseAction).requestVerificationCode(phoneNumber);
        }
    }

    @Override
    public void onSendCodeSuccess() {
        // Closes the dialog from requestVerifyCode; the countdown started next reports each tick
        // through showCountdown.
        loadDiss();
        showToast(getResources().getString(R.string.login_tip_8));
        ((WithdrawAction) baseAction).startCountDown();
    }

    @Override
    public void showCountdown(String time) {
        // Each tick keeps the button disabled and puts the remaining time into the login_tip_6
        // text.
        setCodeButtonEnabled(false);
        codeTv.setText(FormatUtils.format(context.getString(R.string.login_tip_6), time));
    }

    @Override
    public void onSendCodeFailed() {
        // Re-enables the button and restores its label, then stops the countdown so that no later
        // tick disables it again.
        setCodeButtonEnabled(true);
        codeTv.setText(ResUtil.getString(R.string.login_tip_7));
        ((WithdrawAction) baseAction).cancelCountDown();
    }

    private void setCodeButtonEnabled(boolean enabled) {
        // Selected and enabled are changed together here, so the button's two states stay in step.
        codeTv.setSelected(enabled);
        codeTv.setEnabled(enabled);
    }

    @Override
    public void onError(String message, int code) {
        // onError does not tell the withdrawal and code requests apart, so a failed withdrawal
        // also stops a running countdown and re-enables the code button.
        loadDiss();
        ((WithdrawAction) baseAction).cancelCountDown();
        codeTv.setText(ResUtil.getString(R.string.login_tip_7));
        setCodeButtonEnabled(true);
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((WithdrawAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((WithdrawAction) baseAction).unsubscribeEvents();
    }

    @Override
    public void finish() {
        // Runs on every finish, including the back arrow and the finish after a successful
        // withdrawal, so the countdown is cancelled and the keyboard hidden either way.
        super.finish();
        ((WithdrawAction) baseAction).cancelCountDown();
        hideInput();
    }
}
