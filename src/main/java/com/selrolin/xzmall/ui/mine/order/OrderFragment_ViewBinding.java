/*
 * Wires an OrderFragment to its inflated layout: the constructor looks up seven required views
 * under the source view and stores them in the fragment's fields, then routes taps on the reload
 * text to the fragment's OnClick. unbind undoes both steps and may run only once per binding,
 * because it nulls the stored fragment and throws on a second call.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind treats null here as a repeated call.
     */
    private OrderFragment fragment;
    /**
     * Kept so unbind can detach the listener it set; tv_reload itself is not stored in any
     * fragment field.
     */
    private View reloadView;

    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.fragment = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, so a layout that drops one of these ids fails here at bind time rather than
        // later.
        target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
        target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
        target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        target.ll_nonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'll_nonetwork'", LinearLayout.class);
        target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'OnClick'");
        reloadView = view;
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.rv_order = null;
        target.ivPlaceholderImage = null;
        target.tvPlaceholderTip = null;
        target.rlRootView = null;
        target.ll_nonetwork = null;
        target.llReload = null;
        target.refreshLayout = null;

        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
