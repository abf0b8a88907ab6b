/*
 * Shows the wallet balance and leads on to the record list and the withdrawal screen.
 * loadWalletInfo asks the WalletAction for the wallet behind a loading dialog, first from initView
 * and again on resume when shouldReload is set. showWallet closes the dialog, shows the balance
 * and keeps the balance and payout account details for later. A tap on wallet_rl reads those kept
 * values to choose between login, a toast and WithdrawActivity, while tv_reload repeats the
 * request.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.WalletAction;
import com.selrolin.xzmall.model.EntryDto;
import com.selrolin.xzmall.model.WalletDto;
import com.selrolin.xzmall.ui.impl.WalletView;
import com.selrolin.xzmall.ui.login.LoginActivity;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.data.MySp;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

public class WalletActivity extends UserBaseActivity implements WalletView{

    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.wallet_rl)
    RelativeLayout walletRl;
    @BindView(R.id.record_wallet_rl)
    RelativeLayout recordWalletRl;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.ll_nonetwork)
    LinearLayout llNonetwork;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    /**
     * Static so that WithdrawActivity can set it after a successful withdrawal; while it is true,
     * onResume fetches the wallet again.
     */
    public static boolean shouldReload = false;

    /**
     * Zero until a wallet response arrives; the wallet_rl tap compares it with zero.
     */
    double balance;
    /**
     * Handed to WithdrawActivity as extras; they are null until a response supplies them.
     */
    String alipayAccount,realname;

    //初始化布局方法
    @Override
    public int intiLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected BaseAction createBaseAction() {
        return createWalletAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A WeakReference lets the stack hold this activity without keeping it from being
        // garbage-collected once it is gone.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));

        setupActivity();
    }

    protected WalletAction createWalletAction(){
        return new WalletAction(this,this);
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        //初始化沉浸式
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false)
                .addTag("WalletActivity")
                .init();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fTitleTv.setText(getString(R.string.mine_tab_2));
    }

    @Override
    protected void initView() {
        super.initView();
        loadWalletInfo();
    }

    private void loadWalletInfo(){
        // When checkNetwork2 returns false, neither the dialog nor the request is started. A
        // dialog that does open is closed by loadDiss in showWallet or onError.
        if (CheckNetwork.checkNetwork2(context)){
            loadDialog(ResUtil.getString(R.string.main_process));
            ((WalletAction)baseAction).getWallet();
        }
    }

    @OnClick({R.id.record_wallet_rl,R.id.tv_reload,R.id.wallet_rl})
    void onclick(View view){
        switch (view.getId()){
            case R.id.record_wallet_rl :
                jumpActivityNotFinish(this,RecordActivity.class);
                break;

            case R.id.wallet_rl :
                if (!MySp.isLogin(context)){ // 未登录
                    jumpActivityNotFinish(context,LoginActivity.class);
                }else {
                    // Before any wallet response balance is still 0, so this branch shows the
                    // toast rather than opening the withdrawal screen.
                    if (balance<=0.00){
                        showToast(ResUtil.getString(R.string.mine_tab_69));
                    }else {
                        Intent intent = new Intent(this, WithdrawActivity.class);
                        // Null or empty extras are allowed here, because WithdrawActivity fills
                        // its fields only when the account is non-empty.
                        intent.putExtra("alipayAccount", alipayAccount);
                        intent.putExtra("realname", realname);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.tv_reload :
                loadWalletInfo();
                break;
        }
    }

    @Override
    public void showWallet(WalletDto walletDto) {
        // The dialog is closed before parsing, so it goes away even when reading the response
        // throws.
        loadDiss();
        
        // An exception anywhere in these steps, such as a null withdrawal object, is printed and
        // skips the rest. In that case balance can be updated while alipayAccount and realname
        // keep their earlier values.
        try {
            balance = walletDto.getData().getBalance();
            balanceTv.setText(PriceUtils.formatPrice(balance));
            // The withdrawal screen offers the balance kept in MySp.
            MySp.saveUser(context, MySp.getPoint(context), balance, MySp.getPhoneNumber(context), MySp.getPayPasswordFlag(context));
            alipayAccount = walletDto.getData().getWithdrawal().getAlipayAccount();
            realname = walletDto.getData().getWithdrawal().getRealname();

        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Part of WalletView; this screen does nothing with entry data.
     */
    @Override
    public void showEntry(EntryDto entryDto) {

    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // subscribeEvents here and unsubscribeEvents in onPause keep the subscription to the
        // period when the activity is resumed.
        if (baseAction!=null){
            ((WalletAction)baseAction).subscribeEvents();
        }

        if (shouldReload){
            loadWalletInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (baseAction!=null){
            ((WalletAction)baseAction).unsubscribeEvents();
        }
    }
}
