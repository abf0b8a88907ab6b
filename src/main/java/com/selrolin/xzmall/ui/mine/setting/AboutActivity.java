/*
 * Shows a block of rich text fetched from the server, titled with R.string.setting_tip_70 for type
 * 0 or R.string.agreement for type 1, where type comes from the intent extra "type". init sets the
 * title and sends the request, and AboutAction answers through showAbout or onError, which switch
 * between the content view and the placeholder views. The reload button leads to the same
 * requestContent path, so every request uses the type read in onCreate.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.AboutAction;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.model.AbousDto;
import com.selrolin.xzmall.ui.impl.AboutView;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.cusview.richtxtview.BaseClickCallback;
import com.lgc.garylianglib.util.cusview.richtxtview.XRichText;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AboutActivity extends UserBaseActivity implements AboutView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.ll_nonetwork)
    LinearLayout ll_nonetwork;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xrich_txt)
    XRichText xrichTxt;
    /**
     * Only 0 and 1 choose a title in init; any other value leaves the title unset but is still
     * sent to loadContent.
     */
    int type = 0;

    @Override
    protected BaseAction createBaseAction() {
        return newAction();
    }

    protected AboutAction newAction() {
        return new AboutAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first in onCreate, ahead of the other calls, because init and requestContent both
        // use type.
        type = getIntent().getIntExtra("type", 0);
        setupActivity();
        loadView();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).addTag("AboutActivity").init();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        switch (type) {
            case 0:
                f_title_tv.setText(ResUtil.getString(R.string.setting_tip_70));
                break;
            case 1:
                f_title_tv.setText(ResUtil.getString(R.string.agreement));
                break;
        }
        requestContent();
    }

    public void requestContent() {
        // With no connection nothing is sent from here and the screen is not changed, so neither
        // showAbout nor onError runs for that attempt.
        if (CheckNetwork.checkNetwork2(this)) {
            ((AboutAction) baseAction).loadContent(type);
        }
    }

    @Override
    public void showAbout(AbousDto dto) {
        // The same five views go to visLoadNullView in onError; this call is its counterpart for a
        // successful response.
        visLoadDataView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        try {
            // onLinkClick returns true for every link; the image callbacks defer to
            // BaseClickCallback and onLoadFirstVisIMG does nothing.
            xrichTxt.callback(new BaseClickCallback() {
                @Override
                public boolean onLinkClick(String url) {
                    return true;
                }

                @Override
                public void onImageClick(List<String> urlList, int position) {
                    super.onImageClick(urlList, position);
                }

                @Override
                public void onFix(XRichText.ImageHolder holder) {
                    super.onFix(holder);
                }

                @Override
                public void onLoadFirstVisIMG() {
                }
            }).text(dto.getData().getContent());
        } catch (Exception e) {
            // Any exception while setting the callback or the content is logged under the tag
            // "lgh" and not shown to the user; the data view stays as set above.
            L.e("lgh", e.toString());
        }
    }

    @Override
    public void onError(String msg, int code) {
        // The server message replaces the placeholder tip text, so the user sees why loading
        // failed.
        visLoadNullView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        tvPlaceholderTip.setText(msg);
    }

    /**
     * Bound to tv_reload by AboutActivity_ViewBinding, which calls this through a debouncing
     * listener.
     */
    @OnClick({R.id.tv_reload})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                requestContent();
                break;
            default:
                break;
        }
    }

    /**
     * Pairs with unsubscribeEvents in onPause. Keep the two symmetric so each resume registers once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((AboutAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((AboutAction) baseAction).unsubscribeEvents();
    }
}
