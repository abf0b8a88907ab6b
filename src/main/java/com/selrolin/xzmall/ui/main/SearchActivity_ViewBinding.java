/*
 * Binds SearchActivity's views. The constructor looks up each required view in source and assigns
 * it to the activity's field, and for seven views it sets a listener that forwards taps to
 * target.OnClick, which tells them apart by the view passed. Views bound only for their click
 * (back, screening, reload, reset, sure) are found but not stored on the activity. unbind reverses
 * all of this by clearing the activity's fields and removing each listener, and it may run only
 * once per binding.
 */
package com.selrolin.xzmall.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for SearchActivity: its view fields, and the seven views whose taps go to
 * OnClick(View).
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can reach it; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private SearchActivity target;

  /**
   * Each of the seven view fields keeps one clickable view so unbind can remove its listener,
   * including views the activity has no field for.
   */
  private View viewTvSearchSynthesis;

  private View viewLlPrice;

  private View viewIvBack;

  private View viewTvSearchScreening;

  private View viewTvReload;

  private View viewTvSearchReset;

  private View viewTvSearchSure;

  /**
   * Runs on the UI thread, as the annotation marks. If any required id is missing from source, the
   * lookup throws, with a message naming the field or method, for example "field 'topView'".
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view in turn, so each view must be saved to its
    // own field before the next lookup overwrites it.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
    target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
    target.tv_search_price = Utils.findRequiredViewAsType(source, R.id.tv_search_price, "field 'tv_search_price'", TextView.class);
    target.tv_search_price_null = Utils.findRequiredViewAsType(source, R.id.tv_search_price_null, "field 'tv_search_price_null'", TextView.class);
    // Looked up once as a plain View and then cast with castView, so the same view serves both the
    // TextView field and the click listener. If the type is wrong, castView's message describes
    // the mismatch.
    view = Utils.findRequiredView(source, R.id.tv_search_synthesis, "field 'tv_search_synthesis' and method 'OnClick'");
    target.tv_search_synthesis = Utils.castView(view, R.id.tv_search_synthesis, "field 'tv_search_synthesis'", TextView.class);
    viewTvSearchSynthesis = view;
    // DebouncingOnClickListener briefly ignores further taps after one is handled, so a quick
    // double tap calls OnClick once; p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_nonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'll_nonetwork'", LinearLayout.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'OnClick'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_screening = Utils.findRequiredViewAsType(source, R.id.ll_screening, "field 'll_screening'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav, "field 'navigationView'", NavigationView.class);
    target.recyclerView_good = Utils.findRequiredViewAsType(source, R.id.recyclerView_good, "field 'recyclerView_good'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_back and the four views bound after it have no activity field; only their click is bound,
    // and the binding keeps each view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_screening, "method 'OnClick'");
    viewTvSearchScreening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'OnClick'");
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_reset, "method 'OnClick'");
    viewTvSearchReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_sure, "method 'OnClick'");
    viewTvSearchSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because target is already null; for example, calling unbind twice
    // fails on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so every later call fails the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding; any use of one
    // of these fields afterwards throws a NullPointerException.
    target.topView = null;
    target.et_search = null;
    target.ivPlaceholderImage = null;
    target.tvPlaceholderTip = null;
    target.tv_search_price = null;
    target.tv_search_price_null = null;
    target.tv_search_synthesis = null;
    target.ll_nonetwork = null;
    target.rv_search = null;
    target.rlRootView = null;
    target.llReload = null;
    target.refreshLayout = null;
    target.ll_search = null;
    target.ll_price = null;
    target.ll_screening = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.recyclerView_good = null;
    target.toolbar = null;

    // Removing each listener drops the view's reference to the listener, which refers to target;
    // the view field is then nulled as well.
    viewTvSearchSynthesis.setOnClickListener(null);
    viewTvSearchSynthesis = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearchScreening.setOnClickListener(null);
    viewTvSearchScreening = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvSearchReset.setOnClickListener(null);
    viewTvSearchReset = null;
    viewTvSearchSure.setOnClickListener(null);
    viewTvSearchSure = null;
  }
}
