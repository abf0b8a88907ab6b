/*
 * Fills each bound view field of a PublishActivity by looking its id up under a source view, and
 * routes clicks on them_rl to the activity's onClick through a debouncing listener. The
 * constructor must run before any of those fields is read. unbind reverses this: it nulls every
 * field, detaches the click listener and drops its reference to the activity. A second unbind
 * throws.
 */
package com.selrolin.xzmall.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.util.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks this binding as already
   * released.
   */
  private PublishActivity target;

  /**
   * The them_rl view is kept separately so unbind can remove its click listener after
   * target.themRl has been nulled.
   */
  private View themRlView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if source has no view with
    // that id, so a layout missing any of these ids cannot be bound.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.etApplyReason = Utils.findRequiredViewAsType(source, R.id.et_apply_reason, "field 'etApplyReason'", EditText.class);
    target.picFlow = Utils.findRequiredViewAsType(source, R.id.pic_flow, "field 'picFlow'", FlowLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.themTv = Utils.findRequiredViewAsType(source, R.id.them_tv, "field 'themTv'", TextView.class);
    // One lookup serves both the themRl field and the onClick handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.them_rl, "field 'themRl' and method 'onClick'");
    target.themRl = Utils.castView(view, R.id.them_rl, "field 'themRl'", RelativeLayout.class);
    themRlView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps open the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // Calling unbind twice is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity
    // even if a later step fails.
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.etApplyReason = null;
    target.picFlow = null;
    target.tvConfirm = null;
    target.themTv = null;
    target.themRl = null;
    target.scrollView = null;
    target.refreshLayout = null;

    // Removing the listener stops the view from keeping this binding, and through it the activity,
    // reachable.
    themRlView.setOnClickListener(null);
    themRlView = null;
  }
}
