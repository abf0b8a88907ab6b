/*
 * Binds ProductSkuDialog's views. ButterKnife.bind creates it with the dialog and its inflated
 * root, and the constructor looks each view up by id into the dialog's fields. Clicks on four of
 * those views are routed to the dialog's onClick. unbind reverses this by clearing the fields and
 * detaching the listeners, and it can run only once.
 */
package com.selrolin.xzmall.util.sku;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.lgc.garylianglib.util.cusview.BabushkaText;

public class ProductSkuDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private ProductSkuDialog target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the dialog's
   * fields are cleared.
   */
  private View ivCloseView;
  private View sureTvView;
  private View popOkView;
  private View spsView;

  @UiThread
  public ProductSkuDialog_ViewBinding(ProductSkuDialog target, View source) {
    this.target = target;

    View view;
    // These lookups throw IllegalStateException, naming the field from the description string,
    // when an id is missing or the view has another type. A layout that drops one of these ids
    // therefore fails when the dialog is built.
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGoodIv = Utils.findRequiredViewAsType(source, R.id.good_iv, "field 'imgGoodIv'", ImageView.class);
    target.dialogStockTv = Utils.findRequiredViewAsType(source, R.id.dialog_stock_tv, "field 'dialogStockTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sku_rv, "field 'recyclerView'", RecyclerView.class);
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", BabushkaText.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "field 'pop_ok' and method 'onClick'");
    target.pop_ok = Utils.castView(view, R.id.tv_shop_buy, "field 'pop_ok'", TextView.class);
    popOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.specificationsTv = Utils.findRequiredViewAsType(source, R.id.specifications_tv, "field 'specificationsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sps, "field 'sps' and method 'onClick'");
    target.sps = Utils.castView(view, R.id.sps, "field 'sps'", LinearLayout.class);
    spsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSkuDialog target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTv = null;
    target.ivClose = null;
    target.imgGoodIv = null;
    target.dialogStockTv = null;
    target.sureTv = null;
    target.recyclerView = null;
    target.storeTv = null;
    target.pop_ok = null;
    target.specificationsTv = null;
    target.sps = null;

    // Detaching the listeners removes the views' references to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    popOkView.setOnClickListener(null);
    popOkView = null;
    spsView.setOnClickListener(null);
    spsView = null;
  }
}
