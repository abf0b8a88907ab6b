/*
 * Connects a CarFragment's view fields to views found by id in source, and routes clicks on the
 * delete, select-all and pay views to target.onClick. Each required lookup throws when the id is
 * missing, and the quoted field name appears in the message. unbind() nulls every field, detaches
 * the three click listeners and clears target, so a second call throws.
 */
package com.selrolin.xzmall.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.lgc.garylianglib.util.cusview.BabushkaText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {

  /**
   * Becomes null after unbind(), which is how a repeated unbind is detected.
   */
  private CarFragment target;

  /**
   * The three clickable views are kept so that unbind() can remove their listeners after the
   * target's fields are nulled.
   */
  private View shopDeleteView;
  private View checkgroupView;
  private View storePayView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    // topView is typed as a plain View, so no cast is needed.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.fTitleRv = Utils.findRequiredViewAsType(source, R.id.f_title_rv, "field 'fTitleRv'", RecyclerView.class);
    target.fIvRight = Utils.findRequiredViewAsType(source, R.id.f_iv_right, "field 'fIvRight'", ImageView.class);
    target.fTvRight = Utils.findRequiredViewAsType(source, R.id.f_tv_right, "field 'fTvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.checkgroupDeleteIv = Utils.findRequiredViewAsType(source, R.id.checkgroup_delete_iv, "field 'checkgroupDeleteIv'", CheckBox.class);
    // One local is reused for each clickable view: it is looked up once, cast into its field, kept
    // for unbinding, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.shop_delete_tv, "field 'shopDeleteTv' and method 'onClick'");
    target.shopDeleteTv = Utils.castView(view, R.id.shop_delete_tv, "field 'shopDeleteTv'", TextView.class);
    shopDeleteView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // its re-enable step, and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'deleteLl'", RelativeLayout.class);
    target.rootCarRl = Utils.findRequiredViewAsType(source, R.id.root_car_rl, "field 'rootCarRl'", RelativeLayout.class);
    target.checkgroupIv = Utils.findRequiredViewAsType(source, R.id.checkgroup_iv, "field 'checkgroupIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.checkgroup_ll, "field 'checkgroupLl' and method 'onClick'");
    target.checkgroupLl = Utils.castView(view, R.id.checkgroup_ll, "field 'checkgroupLl'", LinearLayout.class);
    checkgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_pay_tv, "field 'storePayTv' and method 'onClick'");
    target.storePayTv = Utils.castView(view, R.id.store_pay_tv, "field 'storePayTv'", BabushkaText.class);
    storePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemPayLl = Utils.findRequiredViewAsType(source, R.id.item_pay_ll, "field 'itemPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the fields are nulled.
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.fTitleRv = null;
    target.fIvRight = null;
    target.fTvRight = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.checkgroupDeleteIv = null;
    target.shopDeleteTv = null;
    target.deleteLl = null;
    target.rootCarRl = null;
    target.checkgroupIv = null;
    target.checkgroupLl = null;
    target.storeTv = null;
    target.storePayTv = null;
    target.itemPayLl = null;

    // Listener removal uses the held views rather than the target's fields, which are already null
    // by this point. Each held view is then dropped.
    shopDeleteView.setOnClickListener(null);
    shopDeleteView = null;

    checkgroupView.setOnClickListener(null);
    checkgroupView = null;

    storePayView.setOnClickListener(null);
    storePayView = null;
  }
}
