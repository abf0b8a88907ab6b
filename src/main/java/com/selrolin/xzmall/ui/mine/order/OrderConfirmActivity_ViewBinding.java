/*
 * Connects OrderConfirmActivity's annotated fields to the views of its layout, and gives four of
 * those views click listeners that forward to the activity's OnClick. The constructor fills every
 * field from the source view by id. It also keeps the four clickable views in its own fields so
 * that unbind can detach their listeners after it nulls the activity's fields. A second unbind
 * throws IllegalStateException, because the first one clears the target.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private OrderConfirmActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners.
   */
  private View rlAddressView;
  private View noAddressView;
  private View deleteMessageView;
  private View submitView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // The required lookups throw if the layout lacks an id, so a missing view fails here rather
    // than later in the activity.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.tvOrderConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_name, "field 'tvOrderConfirmName'", TextView.class);
    target.tvOrderConfirmPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_phone, "field 'tvOrderConfirmPhone'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'OnClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    rlAddressView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, before the
    // activity's own isFastClick gate runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress' and method 'OnClick'");
    target.tvNoAddress = Utils.castView(view, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    noAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvOrderConfirmShop = Utils.findRequiredViewAsType(source, R.id.rv_order_confirm_shop, "field 'rvOrderConfirmShop'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_message_delete, "field 'ivMessageDelete' and method 'OnClick'");
    target.ivMessageDelete = Utils.castView(view, R.id.iv_message_delete, "field 'ivMessageDelete'", ImageView.class);
    deleteMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOrderShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_shop_number, "field 'tvOrderShopNumber'", TextView.class);
    target.tvOrderShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_shop_price, "field 'tvOrderShopPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit' and method 'OnClick'");
    target.tvOrderSubmit = Utils.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOrderCombined = Utils.findRequiredViewAsType(source, R.id.tv_order_combined, "field 'tvOrderCombined'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // The target is cleared before the fields, so a repeated call throws instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.tvOrderConfirmName = null;
    target.tvOrderConfirmPhone = null;
    target.tvOrderAddress = null;
    target.rlAddress = null;
    target.tvNoAddress = null;
    target.rvOrderConfirmShop = null;
    target.etMessage = null;
    target.ivMessageDelete = null;
    target.tvOrderShopNumber = null;
    target.tvOrderShopPrice = null;
    target.llPrice = null;
    target.tvOrderFreight = null;
    target.refreshLayout = null;
    target.tvOrderSubmit = null;
    target.tvOrderCombined = null;

    // Removing the listeners stops the views from calling OnClick on an activity whose fields are
    // now null.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    noAddressView.setOnClickListener(null);
    noAddressView = null;
    deleteMessageView.setOnClickListener(null);
    deleteMessageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
