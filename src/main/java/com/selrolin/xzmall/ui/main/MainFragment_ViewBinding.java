/*
 * Connects MainFragment's annotated view fields and its onclick handler to an inflated layout. The
 * constructor finds each required view by id, casts it and assigns it to the fragment, and four of
 * those views forward clicks to onclick through debouncing listeners. unbind reverses this by
 * clearing the fragment's view fields and detaching the listeners. It works once, and a second
 * call throws.
 */
package com.selrolin.xzmall.ui.main;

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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment and the four clickable views so that unbind can later undo what the
 * constructor attached.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private MainFragment fragment;

  /**
   * These four views are kept only to remove their click listeners in unbind.
   */
  private View searchView;
  private View secondsKillView;
  private View messageView;
  private View reloadView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.fragment = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onclick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    searchView = view;
    // The debouncing listener drops repeat clicks that arrive before the first is handled, then
    // passes the view to onclick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner_main = Utils.findRequiredViewAsType(source, R.id.banner_main, "field 'banner_main'", BGABanner.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_seconds_kill, "field 'll_seconds_kill' and method 'onclick'");
    target.ll_seconds_kill = Utils.castView(view, R.id.ll_seconds_kill, "field 'll_seconds_kill'", LinearLayout.class);
    secondsKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_time_h = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tv_time_h'", TextView.class);
    target.tv_time_m = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tv_time_m'", TextView.class);
    target.tv_time_s = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tv_time_s'", TextView.class);
    target.rv_seconds_kill = Utils.findRequiredViewAsType(source, R.id.rv_seconds_kill, "field 'rv_seconds_kill'", RecyclerView.class);
    target.rv_advertising = Utils.findRequiredViewAsType(source, R.id.rv_advertising, "field 'rv_advertising'", RecyclerView.class);
    target.ll_first_shop = Utils.findRequiredViewAsType(source, R.id.ll_first_shop, "field 'll_first_shop'", LinearLayout.class);
    target.rv_first_shop = Utils.findRequiredViewAsType(source, R.id.rv_first_shop, "field 'rv_first_shop'", RecyclerView.class);
    target.ll_second_shop = Utils.findRequiredViewAsType(source, R.id.ll_second_shop, "field 'll_second_shop'", LinearLayout.class);
    target.rv_second_shop = Utils.findRequiredViewAsType(source, R.id.rv_second_shop, "field 'rv_second_shop'", RecyclerView.class);
    target.ll_third_shop = Utils.findRequiredViewAsType(source, R.id.ll_third_shop, "field 'll_third_shop'", LinearLayout.class);
    target.rv_third_shop = Utils.findRequiredViewAsType(source, R.id.rv_third_shop, "field 'rv_third_shop'", RecyclerView.class);
    target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
    target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.ll_nonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'll_nonetwork'", LinearLayout.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.messageNumTv = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'messageNumTv'", TextView.class);
    // message_tv and tv_reload have no field in the fragment, only a click handler, so they are
    // looked up but not assigned to target.
    view = Utils.findRequiredView(source, R.id.message_tv, "method 'onclick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = fragment;
    // A second unbind throws, because fragment was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing fragment before the rest makes any later unbind call fail at the check above.
    fragment = null;

    target.ll_search = null;
    target.refreshLayout = null;
    target.banner_main = null;
    target.rv_type = null;
    target.ll_seconds_kill = null;
    target.tv_time_h = null;
    target.tv_time_m = null;
    target.tv_time_s = null;
    target.rv_seconds_kill = null;
    target.rv_advertising = null;
    target.ll_first_shop = null;
    target.rv_first_shop = null;
    target.ll_second_shop = null;
    target.rv_second_shop = null;
    target.ll_third_shop = null;
    target.rv_third_shop = null;
    target.ivPlaceholderImage = null;
    target.tvPlaceholderTip = null;
    target.rlRootView = null;
    target.ll_nonetwork = null;
    target.llReload = null;
    target.messageNumTv = null;

    // Detaching the listeners drops the anonymous classes, which capture target, so the views stop
    // referring to the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    secondsKillView.setOnClickListener(null);
    secondsKillView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
