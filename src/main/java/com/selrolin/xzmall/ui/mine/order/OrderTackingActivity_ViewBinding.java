/*
 * Copies eight views from the activity's layout into the matching OrderTackingActivity fields when
 * constructed, and nulls them again in unbind. It registers no click listener, so unbind has no
 * listener to detach.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderTackingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a second unbind finds null here and throws
     * IllegalStateException.
     */
    private OrderTackingActivity target;

    @UiThread
    public OrderTackingActivity_ViewBinding(OrderTackingActivity target, View source) {
        this.target = target;

        // topView is looked up without a type check because the field is a plain View; the other
        // lookups also check the class and throw on a mismatch or a missing id.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.iv_order_shop = Utils.findRequiredViewAsType(source, R.id.iv_order_shop, "field 'iv_order_shop'", ImageView.class);
        target.tv_courier = Utils.findRequiredViewAsType(source, R.id.tv_courier, "field 'tv_courier'", TextView.class);
        target.tv_courier_number = Utils.findRequiredViewAsType(source, R.id.tv_courier_number, "field 'tv_courier_number'", TextView.class);
        target.rv_order_tracking = Utils.findRequiredViewAsType(source, R.id.rv_order_tracking, "field 'rv_order_tracking'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTackingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree; any use of them
        // after unbind sees null.
        target.topView = null;
        target.toolbar = null;
        target.f_title_tv = null;
        target.refreshLayout = null;
        target.iv_order_shop = null;
        target.tv_courier = null;
        target.tv_courier_number = null;
        target.rv_order_tracking = null;
    }
}
