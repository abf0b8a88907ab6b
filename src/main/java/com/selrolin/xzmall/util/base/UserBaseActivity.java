package com.selrolin.xzmall.util.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.ui.login.LoginActivity;
import com.selrolin.xzmall.ui.mine.setting.PayPasswordCodeActivity;
import com.selrolin.xzmall.util.data.MySp;
import com.selrolin.xzmall.util.dialog.JumpPasswordDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen's base: shows the layout from intiLayout(), binds its views, makes its action and
 * the status bar. Once the screen has read its extras it calls setupActivity(), which runs
 * initTitlebar(), init() and initView() in that order; a screen that loads its data later calls
 * loadView() itself.
 */
public abstract class UserBaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    protected BaseAction baseAction;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    protected abstract int intiLayout();

    /** The action that sends this screen's requests, or null for a screen that sends none. */
    protected abstract BaseAction createBaseAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        context = this;
        activity = this;
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        baseAction = createBaseAction();
    }

    protected void setupActivity() {
        initTitlebar();
        init();
        initView();
    }

    protected void initTitlebar() {
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void loadView() {
    }

    /** The title bar of layout_title_bar: the status bar over top_view, a back arrow that closes the screen, the title. */
    protected void setTitleBar(int titleRes) {
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).addTag(getClass().getSimpleName()).init();
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.f_title_tv)).setText(titleRes);
    }

    @Override
    protected void onDestroy() {
        loadDiss();
        unbinder.unbind();
        // The fragments go in super.onDestroy(), and a hidden tab may still set the status bar.
        super.onDestroy();
        mImmersionBar.destroy();
    }

    public void loadDialog(String message) {
        loadingDialog = BaseViews.showLoading(this, loadingDialog, message);
    }

    public void loadDiss() {
        BaseViews.dismiss(loadingDialog);
    }

    /** Ends the loading dialog with a message that the work is done. */
    public void loadSuccess(String message) {
        loadDiss();
        showToast(message);
    }

    public void showToast(String message) {
        BaseViews.toast(message);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void jumpActivityNotFinish(Context context, Class<?> screen) {
        BaseViews.start(context, screen);
    }

    /** Opens the log-in screen, for a job that needs a user. */
    public void toLogin(Context context) {
        jumpActivityNotFinish(context, LoginActivity.class);
    }

    /** Opens the screen in place of this one. */
    public void jumpActivity(Context context, Class<?> screen) {
        jumpActivityNotFinish(context, screen);
        finish();
    }

    public void visLoadDataView(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        BaseViews.visLoadData(content, placeholder, image, tip, reload);
    }

    public void visLoadNullView(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        BaseViews.visLoadNull(content, placeholder, image, tip, reload);
    }

    public void visLoadNoNetworkView(View content, LinearLayout placeholder, ImageView image, TextView tip, LinearLayout reload) {
        BaseViews.visLoadNoNetwork(content, placeholder, image, tip, reload);
    }

    public void hideInput() {
        BaseViews.hideInput(this);
    }

    public int getVersionCode() {
        return BaseViews.versionCode(this);
    }

    /**
     * Whether the user has a pay password to pay with the balance; if not, a dialog offers to set
     * one (PayPasswordCodeActivity).
     */
    public boolean checkPayPassword(final Activity activity) {
        boolean isSet = true;
        if (MySp.getPayPasswordFlag(activity) == 0) {
            JumpPasswordDialog jumpPasswordDialog = new JumpPasswordDialog(activity, R.style.MY_AlertDialog);
            jumpPasswordDialog.setOnClick(new JumpPasswordDialog.OnClick() {
                @Override
                public void onJump() {
                    jumpActivityNotFinish(activity, PayPasswordCodeActivity.class);
                }
            });
            jumpPasswordDialog.show();
            isSet = false;
        }
        return isSet;
    }
}
