/*
 * Binds OrderDetailsActivity's fields to views found under a given root view, sends clicks on five
 * of those views to the activity's onclixk method, and releases all of it again in unbind. The
 * constructor looks up each view by id, and ButterKnife's Utils throws if a required id is absent
 * or has the wrong type. It also keeps the five clickable views in fields of its own, so unbind
 * can detach their listeners after it has cleared the activity's fields. unbind may run only once:
 * it nulls the activity's view fields and the stored views, and a second call throws.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OrderDetailsActivity target;

  /**
   * Clickable views are stored here instead of being read back from the activity, because unbind
   * nulls the activity's fields before it removes the listeners.
   */
  private View viewOrderAfterSale;

  private View viewOrderComments;

  private View viewOrderNumberCopy;

  private View viewOrderLogistics;

  private View viewOrderShop;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the same lookup is
    // cast, stored and wired.
    View view;
    // topView is bound as a plain View, so any view type is accepted here without a cast check.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_user_name = Utils.findRequiredViewAsType(source, R.id.tv_order_user_name, "field 'tv_order_user_name'", TextView.class);
    target.tv_order_mobile = Utils.findRequiredViewAsType(source, R.id.tv_order_mobile, "field 'tv_order_mobile'", TextView.class);
    target.tv_order_address = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tv_order_address'", TextView.class);
    target.rv_order_shop = Utils.findRequiredViewAsType(source, R.id.rv_order_shop, "field 'rv_order_shop'", RecyclerView.class);
    target.tv_order_combined = Utils.findRequiredViewAsType(source, R.id.tv_order_combined, "field 'tv_order_combined'", TextView.class);
    target.tv_order_freight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tv_order_freight'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_time, "field 'tv_order_submit_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_order_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_amount, "field 'tv_order_pay_amount'", TextView.class);
    target.tv_order_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tv_order_pay_time'", TextView.class);
    // Each description string appears in the exception thrown when the id is missing, naming both
    // the field and the handler that required the view.
    view = Utils.findRequiredView(source, R.id.tv_order_shop, "field 'tv_order_shop' and method 'onclixk'");
    target.tv_order_shop = Utils.castView(view, R.id.tv_order_shop, "field 'tv_order_shop'", TextView.class);
    viewOrderShop = view;
    // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all such listeners,
    // so a second tap arriving before that flag is re-enabled on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onclixk, so the activity must tell them apart by
        // the view it is given, for example by its id.
        target.onclixk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_after_sale, "field 'tv_order_after_sale' and method 'onclixk'");
    target.tv_order_after_sale = Utils.castView(view, R.id.tv_order_after_sale, "field 'tv_order_after_sale'", TextView.class);
    viewOrderAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclixk(p0);
      }
    });
    // The logistics container is bound without a listener; only tv_order_logistics below reacts to
    // clicks.
    target.ll_order_logistics = Utils.findRequiredViewAsType(source, R.id.ll_order_logistics, "field 'll_order_logistics'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_comments, "field 'tv_order_comments' and method 'onclixk'");
    target.tv_order_comments = Utils.castView(view, R.id.tv_order_comments, "field 'tv_order_comments'", TextView.class);
    viewOrderComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclixk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_logistics, "field 'tv_order_logistics' and method 'onclixk'");
    target.tv_order_logistics = Utils.castView(view, R.id.tv_order_logistics, "field 'tv_order_logistics'", TextView.class);
    viewOrderLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclixk(p0);
      }
    });
    target.ll_payment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'll_payment'", LinearLayout.class);
    // The copy button gets a listener but no activity field, so viewOrderNumberCopy is the only
    // reference through which unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_order_number_copy, "method 'onclixk'");
    viewOrderNumberCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclixk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before anything else makes a second call fail at once with
    // IllegalStateException instead of touching the views again.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree, so none of them can
    // be used after unbind.
    target.topView = null;
    target.toolbar = null;
    target.f_title_tv = null;
    target.refreshLayout = null;
    target.tv_order_state = null;
    target.tv_order_time = null;
    target.tv_order_user_name = null;
    target.tv_order_mobile = null;
    target.tv_order_address = null;
    target.rv_order_shop = null;
    target.tv_order_combined = null;
    target.tv_order_freight = null;
    target.tv_order_number = null;
    target.tv_order_submit_time = null;
    target.tv_pay_type = null;
    target.tv_order_pay_amount = null;
    target.tv_order_pay_time = null;
    target.tv_order_shop = null;
    target.tv_order_after_sale = null;
    target.ll_order_logistics = null;
    target.tv_order_comments = null;
    target.tv_order_logistics = null;
    target.ll_payment = null;

    // The anonymous listeners capture target, so removing them here stops the views from holding
    // the activity. The stored fields are used because the activity's own fields were already
    // cleared above.
    viewOrderShop.setOnClickListener(null);
    viewOrderShop = null;
    viewOrderAfterSale.setOnClickListener(null);
    viewOrderAfterSale = null;
    viewOrderComments.setOnClickListener(null);
    viewOrderComments = null;
    viewOrderLogistics.setOnClickListener(null);
    viewOrderLogistics = null;
    viewOrderNumberCopy.setOnClickListener(null);
    viewOrderNumberCopy = null;
  }
}
