package com.selrolin.xzmall.ui.mine.integral;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
    private IntegralActivity target;

    /**
     * All fields are set before the constructor returns, so the activity can use them straight
     * away.
     */
    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
        this.target = target;

        target.topView = Utils.a(source, R.id.top_view, "field 'topView'");
        target.fTitleTv = Utils.a(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frameLayout = Utils.a(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.recyclerView = Utils.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.a(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.pointTv = Utils.a(source, R.id.tv_point, "field 'pointTv'", TextView.class);
        target.ivPlaceholderImage = Utils.a(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
        target.tvPlaceholderTip = Utils.a(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
        target.tvReload = Utils.a(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
        target.llReload = Utils.a(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        target.rlRootView = Utils.a(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        target.llNonetwork = Utils.a(source, R.id.ll_nonetwork, "field 'llNonetwork'", LinearLayout.class);
    }

}
