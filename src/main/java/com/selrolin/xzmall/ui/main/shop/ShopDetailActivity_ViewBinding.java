/*
 * Binds the shop detail screen's views into the fields of a ShopDetailActivity and wires its
 * tappable views, then undoes all of it on unbind. The constructor looks up each view by resource
 * id in the source view, casts it to the field's type and assigns it to the target. Seven of those
 * views also get a debouncing click listener that forwards to the activity's single onClick. The
 * same seven views are kept in this class's own fields so that unbind can detach their listeners
 * and drop every reference; unbind may be called at most once.
 */
package com.selrolin.xzmall.ui.main.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.xzmall.R;
import com.lgc.garylianglib.util.cusview.richtxtview.XRichText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ShopDetailActivity target;

  /**
   * Raw reference to the specification row, kept only so unbind can remove its click listener; the
   * six view fields below serve the same role for the other clickable views.
   */
  private View viewShopSpecificationRl;

  private View viewEvaluteRl;

  private View viewLlServiceCall;

  private View viewLlCollectionCall;

  private View viewLlShopCall;

  private View viewTvShareCar;

  private View viewTvShopBuy;

  /**
   * Must run on the main thread. Each required lookup throws when the id is absent from source or
   * the view has a different type, and the quoted description names the field in that error. A
   * layout lacking any of these ids therefore fails here, rather than later with a null field.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and its listener
    // registration.
    View view;
    target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
    target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.llNonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'llNonetwork'", LinearLayout.class);
    target.evaluteTv = Utils.findRequiredViewAsType(source, R.id.evalute_tv, "field 'evaluteTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.specification_tv, "field 'specificationTv'", TextView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    target.shopCarTv = Utils.findRequiredViewAsType(source, R.id.shop_car_tv, "field 'shopCarTv'", TextView.class);
    target.choseProgressBar = Utils.findRequiredViewAsType(source, R.id.chose_progress_bar, "field 'choseProgressBar'", ProgressBar.class);
    target.choseRlLoadingMusic = Utils.findRequiredViewAsType(source, R.id.chose_rl_loading_music, "field 'choseRlLoadingMusic'", RelativeLayout.class);
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", BGABanner.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    target.currentPriceTv = Utils.findRequiredViewAsType(source, R.id.current_price_tv, "field 'currentPriceTv'", TextView.class);
    // The view is found once as a plain View so the same instance can be cast into the target
    // field and also stored for unbind; the description also names method 'onClick' because a
    // missing view means a missing click binding too.
    view = Utils.findRequiredView(source, R.id.shop_specification_rl, "field 'shopSpecificationRl' and method 'onClick'");
    target.shopSpecificationRl = Utils.castView(view, R.id.shop_specification_rl, "field 'shopSpecificationRl'", RelativeLayout.class);
    viewShopSpecificationRl = view;
    // Debouncing ignores further taps until the first one has been handled, so a quick double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same activity method, so onClick has to tell the
        // views apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evalute_rl, "field 'evaluteRl' and method 'onClick'");
    target.evaluteRl = Utils.castView(view, R.id.evalute_rl, "field 'evaluteRl'", RelativeLayout.class);
    viewEvaluteRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recyclerView_evaluate, "field 'recyclerViewEvaluate'", RecyclerView.class);
    target.xRichText = Utils.findRequiredViewAsType(source, R.id.xRichText, "field 'xRichText'", XRichText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_service_call, "field 'llServiceCall' and method 'onClick'");
    target.llServiceCall = Utils.castView(view, R.id.ll_service_call, "field 'llServiceCall'", LinearLayout.class);
    viewLlServiceCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_call, "field 'llCollectionCall' and method 'onClick'");
    target.llCollectionCall = Utils.castView(view, R.id.ll_collection_call, "field 'llCollectionCall'", LinearLayout.class);
    viewLlCollectionCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_call, "field 'llShopCall' and method 'onClick'");
    target.llShopCall = Utils.castView(view, R.id.ll_shop_call, "field 'llShopCall'", LinearLayout.class);
    viewLlShopCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_car, "field 'tvShareCar' and method 'onClick'");
    target.tvShareCar = Utils.castView(view, R.id.tv_share_car, "field 'tvShareCar'", TextView.class);
    viewTvShareCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "field 'tvShopBuy' and method 'onClick'");
    target.tvShopBuy = Utils.castView(view, R.id.tv_shop_buy, "field 'tvShopBuy'", TextView.class);
    viewTvShopBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.expressTv = Utils.findRequiredViewAsType(source, R.id.express_tv, "field 'expressTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    target.detailBottomLl = Utils.findRequiredViewAsType(source, R.id.detail_bottom_ll, "field 'detailBottomLl'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.seckillLl = Utils.findRequiredViewAsType(source, R.id.seckill_ll, "field 'seckillLl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.bannerCountTv = Utils.findRequiredViewAsType(source, R.id.banner_count_tv, "field 'bannerCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    ShopDetailActivity target = this.target;
    // A second unbind call fails here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work so that any later call hits the check above.
    this.target = null;

    // Clearing the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.ivPlaceholderImage = null;
    target.tvPlaceholderTip = null;
    target.rlRootView = null;
    target.llNonetwork = null;
    target.evaluteTv = null;
    target.specificationTv = null;
    target.selectTv = null;
    target.shopCarTv = null;
    target.choseProgressBar = null;
    target.choseRlLoadingMusic = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.bannerDetail = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.currentPriceTv = null;
    target.shopSpecificationRl = null;
    target.evaluteRl = null;
    target.recyclerViewEvaluate = null;
    target.xRichText = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.llServiceCall = null;
    target.llCollectionCall = null;
    target.llShopCall = null;
    target.tvShareCar = null;
    target.tvShopBuy = null;
    target.shareTv = null;
    target.expressTv = null;
    target.originalPriceTv = null;
    target.detailBottomLl = null;
    target.topView = null;
    target.seckillLl = null;
    target.nameTv = null;
    target.bannerCountTv = null;

    // The anonymous listeners capture the target activity, so removing them stops the views from
    // holding on to it; the stored view references are then dropped as well.
    viewShopSpecificationRl.setOnClickListener(null);
    viewShopSpecificationRl = null;
    viewEvaluteRl.setOnClickListener(null);
    viewEvaluteRl = null;
    viewLlServiceCall.setOnClickListener(null);
    viewLlServiceCall = null;
    viewLlCollectionCall.setOnClickListener(null);
    viewLlCollectionCall = null;
    viewLlShopCall.setOnClickListener(null);
    viewLlShopCall = null;
    viewTvShareCar.setOnClickListener(null);
    viewTvShareCar = null;
    viewTvShopBuy.setOnClickListener(null);
    viewTvShopBuy = null;
  }
}
