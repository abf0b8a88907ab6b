package com.selrolin.xzmall.ui.mine.message;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.lgc.garylianglib.util.cusview.richtxtview.XRichText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MessageInfoActivity's fields and wires tv_reload to its OnClick method.
 */
public class MessageInfoActivity_ViewBinding implements Unbinder {
    private MessageInfoActivity target;

    /**
     * Holds the tv_reload view that the click listener was attached to.
     */
    private View reloadView;

    @UiThread
    public MessageInfoActivity_ViewBinding(final MessageInfoActivity target, View source) {
        this.target = target;

        target.topView = Utils.a(source, R.id.top_view, "field 'topView'");
        target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.f_title_tv = Utils.a(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);
        target.ivPlaceholderImage = Utils.a(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
        target.tvPlaceholderTip = Utils.a(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
        target.rlRootView = Utils.a(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        target.ll_nonetwork = Utils.a(source, R.id.ll_nonetwork, "field 'll_nonetwork'", LinearLayout.class);
        target.llReload = Utils.a(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        target.refreshLayout = Utils.a(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.xrichTxt = Utils.a(source, R.id.xrich_txt, "field 'xrichTxt'", XRichText.class);

        // tv_reload has no field and is looked up only for its click. DebouncingOnClickListener
        // drops rapid repeat clicks, so a double tap does not start two reloads.
        View view = Utils.a(source, R.id.tv_reload, "method 'OnClick'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

    }

}
