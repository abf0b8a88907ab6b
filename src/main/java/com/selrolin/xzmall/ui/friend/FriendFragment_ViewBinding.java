/*
 * Connects a FriendFragment to the views inside a given root view. The constructor looks up each
 * view by id and stores it in the fragment's fields, and it wires five clickable views so that
 * every click reaches the fragment's OnClick method with the clicked view. unbind reverses this by
 * clearing the fragment's fields and removing the listeners. The binding keeps its own references
 * to the clickable views so their listeners can still be removed after the fragment's fields are
 * nulled, and unbind may run only once per binding.
 */
package com.selrolin.xzmall.ui.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private FriendFragment friendFragment;

  /**
   * Kept apart from target.qqLl because unbind clears the fragment's field before it detaches this
   * view's listener; the other four fields ending in View follow the same rule.
   */
  private View qqLlView;

  private View weiboLlView;

  private View friendCircleLlView;

  private View friendLlView;

  private View tvReloadView;

  /**
   * Each required lookup throws if the id is absent from source or the view has a different type,
   * so the layout must contain every id listed here.
   */
  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    friendFragment = target;


    // Reused for each clickable view: the view is found once as a plain View, then cast for the
    // field and kept for its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.qq_ll, "field 'qqLl' and method 'OnClick'");
    target.qqLl = Utils.castView(view, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
    qqLlView = view;
    // All five listeners call the same target.OnClick and pass the clicked view, so one method
    // receives taps from all of them; DebouncingOnClickListener filters rapid repeat taps before
    // doClick runs.
    qqLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_ll, "field 'weiboLl' and method 'OnClick'");
    target.weiboLl = Utils.castView(view, R.id.weibo_ll, "field 'weiboLl'", LinearLayout.class);
    weiboLlView = view;
    weiboLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_circle_ll, "field 'friendCircleLl' and method 'OnClick'");
    target.friendCircleLl = Utils.castView(view, R.id.friend_circle_ll, "field 'friendCircleLl'", LinearLayout.class);
    friendCircleLlView = view;
    friendCircleLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_ll, "field 'friendLl' and method 'OnClick'");
    target.friendLl = Utils.castView(view, R.id.friend_ll, "field 'friendLl'", LinearLayout.class);
    friendLlView = view;
    friendLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
    target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'OnClick'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    tvReloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.llNonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'llNonetwork'", LinearLayout.class);
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    target.refreshLayoutGood = Utils.findRequiredViewAsType(source, R.id.refreshLayout_good, "field 'refreshLayoutGood'", SmartRefreshLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.friendFragment;
    // A second unbind call throws here instead of failing later on the nulled View references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.friendFragment = null;

    // Every field set in the constructor is cleared here, so a field added to the constructor
    // needs a matching line.
    target.qqLl = null;
    target.weiboLl = null;
    target.friendCircleLl = null;
    target.friendLl = null;
    target.ivPlaceholderImage = null;
    target.tvPlaceholderTip = null;
    target.tvReload = null;
    target.llReload = null;
    target.rlRootView = null;
    target.llNonetwork = null;
    target.codeIv = null;
    target.refreshLayoutGood = null;
    target.tv1 = null;
    target.tv2 = null;
    target.codeTv = null;

    // Removing each listener drops the anonymous listener that captured target, so the view no
    // longer keeps the fragment reachable.
    qqLlView.setOnClickListener(null);
    qqLlView = null;

    weiboLlView.setOnClickListener(null);
    weiboLlView = null;

    friendCircleLlView.setOnClickListener(null);
    friendCircleLlView = null;

    friendLlView.setOnClickListener(null);
    friendLlView = null;

    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
