/*
 * Shows one message's content as rich text, choosing the message by the integer extra "id" of the
 * starting intent. init reads the id and calls loadMessageInfo, which shows a loading dialog and
 * asks the action for that message. The action answers through showMessageInfo or onError; both
 * end the dialog and switch the placeholder views between the content and the empty state. The
 * reload text calls loadMessageInfo again, and the action's event subscription is held only
 * between onResume and onPause.
 */
package com.selrolin.xzmall.ui.mine.message;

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
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.MessageInfoAction;
import com.selrolin.xzmall.model.MessageInfoDto;
import com.selrolin.xzmall.ui.impl.MessageInfoView;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.cusview.richtxtview.BaseClickCallback;
import com.lgc.garylianglib.util.cusview.richtxtview.XRichText;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MessageInfoActivity extends UserBaseActivity implements MessageInfoView {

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
     * Message id from the intent, or 0 when the extra is absent; it is set once in init and reused
     * by every reload.
     */
    int id;

    @Override
    protected BaseAction createBaseAction() {
        return createMessageInfoAction();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();

        mImmersionBar
                .statusBarView(R.id.top_view).fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f).addTag("AboutActivity").init();

        f_title_tv.setText(ResUtil.getString(R.string.mine_tab_70));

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
        id = getIntent().getIntExtra("id", 0);
        loadMessageInfo();
    }

    protected MessageInfoAction createMessageInfoAction() {
        return new MessageInfoAction(this);
    }

    public void loadMessageInfo() {
        // Offline, no dialog is shown, no request is sent and the views stay as they are.
        if (CheckNetwork.checkNetwork2(getApplicationContext())) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((MessageInfoAction) baseAction).getMessageInfo(id);
        }
    }

    @Override
    public void showMessageInfo(MessageInfoDto messageInfoDto) {
        loadDiss();
        // The placeholder area is switched back to the content view before the text is set, so a
        // reload after an error hides the error tip.
        visLoadDataView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        // Any exception thrown while the rich-text view takes the callback or the content is only
        // logged and does not leave this method.
        try {
            xrichTxt
                    .callback(new BaseClickCallback() {
                        @Override
                        public boolean onLinkClick(String url) {
                            // Every link click returns true and does nothing with the url.
                            return true;
                        }

                        @Override
                        public void onImageClick(List<String> imageUrlList, int position) {
                            super.onImageClick(imageUrlList, position);
                        }

                        @Override
                        public void onFix(XRichText.ImageHolder holder) {
                            super.onFix(holder);
                        }

                        @Override
                        public void onLoadFirstVisIMG() {

                        }
                    })
                    .text(messageInfoDto.getData().getContent());
        } catch (Exception e) {
            L.e("lgh", e.toString());
        }

    }

    @Override
    public void onError(String msg, int code) {
        loadDiss();
        // The error message replaces the empty-state tip, so the failure text is what the user
        // sees; code is not used.
        visLoadNullView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        tvPlaceholderTip.setText(msg);
    }

    @OnClick({R.id.tv_reload})
    void OnClick(View v) {

        // Only the reload text is bound to this handler, so a single case covers every call.
        switch (v.getId()) {
            case R.id.tv_reload:
                loadMessageInfo();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ((MessageInfoAction) baseAction).subscribeEvents();

    }

    @Override
    protected void onPause() {
        super.onPause();

        ((MessageInfoAction) baseAction).unsubscribeEvents();
    }

}
