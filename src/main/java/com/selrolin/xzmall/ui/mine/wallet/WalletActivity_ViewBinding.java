/*
 * Binds WalletActivity's fourteen view fields to views in source by id, and sends clicks on
 * wallet_rl, record_wallet_rl and tv_reload to the activity's onclick. The three clickable views
 * are also kept in fields of their own. unbind nulls the activity's fields first and still needs
 * these views afterwards to remove their listeners.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Stays set until unbind; without it the listener on wallet_rl could not be removed once
   * target.walletRl is null. The next two fields do the same for their views.
   */
  private View walletRlView;

  private View recordWalletRlView;

  private View tvReloadView;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // top_view is read as a plain View, so no type check is made for it.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.wallet_rl, "field 'walletRl' and method 'onclick'");
    // castView throws when the view found is not a RelativeLayout.
    target.walletRl = Utils.castView(view, R.id.wallet_rl, "field 'walletRl'", RelativeLayout.class);
    walletRlView = view;
    // The debouncing listener ignores a click that comes before the previous click's reset has
    // run, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onclick picks its branch from that view's id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_wallet_rl, "field 'recordWalletRl' and method 'onclick'");
    target.recordWalletRl = Utils.castView(view, R.id.record_wallet_rl, "field 'recordWalletRl'", RelativeLayout.class);
    recordWalletRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
    target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
    // Follows the same pattern as wallet_rl: the view is typed as a TextView for the field and
    // kept in tvReloadView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onclick'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.llNonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'llNonetwork'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.balanceTv = null;
    target.walletRl = null;
    target.recordWalletRl = null;
    target.ivPlaceholderImage = null;
    target.tvPlaceholderTip = null;
    target.tvReload = null;
    target.llReload = null;
    target.rlRootView = null;
    target.llNonetwork = null;
    target.contentLl = null;

    // Removing the listeners stops these views from calling onclick on an activity whose fields
    // are already null.
    walletRlView.setOnClickListener(null);
    walletRlView = null;
    recordWalletRlView.setOnClickListener(null);
    recordWalletRlView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
