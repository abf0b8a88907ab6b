package com.selrolin.xzmall.ui.car;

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

/**
 * Binds CarFragment's view fields and routes three views' clicks to target.onClick.
 */
public class CarFragment_ViewBinding implements Unbinder {

  private CarFragment target;

  /**
   * Keep the views that were given click listeners.
   */
  private View shopDeleteView;
  private View checkgroupView;
  private View storePayView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    target.topView = Utils.a(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.a(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.fTitleRv = Utils.a(source, R.id.f_title_rv, "field 'fTitleRv'", RecyclerView.class);
    target.fIvRight = Utils.a(source, R.id.f_iv_right, "field 'fIvRight'", ImageView.class);
    target.fTvRight = Utils.a(source, R.id.f_tv_right, "field 'fTvRight'", TextView.class);
    target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.a(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.recyclerView = Utils.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.a(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.checkgroupDeleteIv = Utils.a(source, R.id.checkgroup_delete_iv, "field 'checkgroupDeleteIv'", CheckBox.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and reused for both.
    view = Utils.a(source, R.id.shop_delete_tv, "field 'shopDeleteTv' and method 'onClick'");
    target.shopDeleteTv = Utils.b(view, R.id.shop_delete_tv, "field 'shopDeleteTv'", TextView.class);
    shopDeleteView = view;
    // Clicks reach target.onClick through DebouncingOnClickListener, which calls doClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.deleteLl = Utils.a(source, R.id.delete_ll, "field 'deleteLl'", RelativeLayout.class);
    target.rootCarRl = Utils.a(source, R.id.root_car_rl, "field 'rootCarRl'", RelativeLayout.class);
    target.checkgroupIv = Utils.a(source, R.id.checkgroup_iv, "field 'checkgroupIv'", ImageView.class);
    view = Utils.a(source, R.id.checkgroup_ll, "field 'checkgroupLl' and method 'onClick'");
    target.checkgroupLl = Utils.b(view, R.id.checkgroup_ll, "field 'checkgroupLl'", LinearLayout.class);
    checkgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storeTv = Utils.a(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    view = Utils.a(source, R.id.store_pay_tv, "field 'storePayTv' and method 'onClick'");
    target.storePayTv = Utils.b(view, R.id.store_pay_tv, "field 'storePayTv'", BabushkaText.class);
    storePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemPayLl = Utils.a(source, R.id.item_pay_ll, "field 'itemPayLl'", LinearLayout.class);
  }
}
