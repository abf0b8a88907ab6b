/*
 * Wires a MyPostActivity to its views. The constructor looks up each bound id under source and
 * assigns the field with its expected type. On the three tab rows it also installs touch listeners
 * that forward to target.onTouch. unbind nulls every field, removes the three listeners and drops
 * the row references, and it can run only once because target itself is cleared first.
 */
package com.selrolin.xzmall.ui.mine.mypost;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  /**
   * Kept apart from target.reOneLl and its siblings because unbind nulls those fields before it
   * removes the listeners.
   */
  private View reOneView;
  private View reTwoView;
  private View reThreeView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent under source; the quoted text names the field
    // in that error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    target.oneRedTv = Utils.findRequiredViewAsType(source, R.id.one_red_tv, "field 'oneRedTv'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    // Reused for each tab row: it holds the raw view found by id, which is then cast for the field
    // and also saved for listener cleanup.
    View view;
    // The lookup text names both the field and the touch method, since a missing row breaks both.
    view = Utils.findRequiredView(source, R.id.re_one_ll, "field 'reOneLl' and method 'onTouch'");
    target.reOneLl = Utils.castView(view, R.id.re_one_ll, "field 'reOneLl'", LinearLayout.class);
    reOneView = view;
    reOneView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Forwards each touch event on the row to MyPostActivity.onTouch and returns its result,
        // which is always false, so the event is not consumed here.
        return target.onTouch(p0);
      }
    });
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    target.twoRedTv = Utils.findRequiredViewAsType(source, R.id.two_red_tv, "field 'twoRedTv'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.re_two_ll, "field 'reTwoLl' and method 'onTouch'");
    target.reTwoLl = Utils.castView(view, R.id.re_two_ll, "field 'reTwoLl'", LinearLayout.class);
    reTwoView = view;
    reTwoView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0);
      }
    });
    target.threeTv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'threeTv'", TextView.class);
    target.threeRedTv = Utils.findRequiredViewAsType(source, R.id.three_red_tv, "field 'threeRedTv'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.re_three_ll, "field 'reThreeLl' and method 'onTouch'");
    target.reThreeLl = Utils.castView(view, R.id.re_three_ll, "field 'reThreeLl'", LinearLayout.class);
    reThreeView = view;
    reThreeView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0);
      }
    });
    target.suspensionBar = Utils.findRequiredViewAsType(source, R.id.suspension_bar, "field 'suspensionBar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    // A second unbind finds target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.oneTv = null;
    target.oneRedTv = null;
    target.view1 = null;
    target.reOneLl = null;
    target.twoTv = null;
    target.twoRedTv = null;
    target.view2 = null;
    target.reTwoLl = null;
    target.threeTv = null;
    target.threeRedTv = null;
    target.view3 = null;
    target.reThreeLl = null;
    target.suspensionBar = null;
    target.viewPager = null;
    target.loading = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved row views, since target.reOneLl and the others were
    // already nulled above; the anonymous listeners capture target, so removing them ends the
    // rows' hold on the activity.
    reOneView.setOnTouchListener(null);
    reOneView = null;
    reTwoView.setOnTouchListener(null);
    reTwoView = null;
    reThreeView.setOnTouchListener(null);
    reThreeView = null;
  }
}
