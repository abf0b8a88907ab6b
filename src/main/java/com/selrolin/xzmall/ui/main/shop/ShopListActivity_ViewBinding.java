/*
 * Binds the five views of the shop list screen into ShopListActivity's fields by resource id, and
 * clears them again on unbind, which may be called only once.
 */
package com.selrolin.xzmall.ui.main.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.lgc.garylianglib.util.cusview.CustomViewPager;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  /**
   * Must run on the main thread; each lookup throws if its id is missing from source or has the
   * wrong type, and the message names the field.
   */
  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
    target.myPager = Utils.findRequiredViewAsType(source, R.id.my_pager, "field 'myPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for clearing after this.target is nulled, and
    // the null check makes a second unbind fail.
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.toolbar = null;
    target.f_title_tv = null;
    target.rv_title = null;
    target.myPager = null;
  }
}
