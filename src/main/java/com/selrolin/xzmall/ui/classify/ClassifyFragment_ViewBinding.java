/*
 * Connects a ClassifyFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the fragment. It also wires the reload and
 * search views so that a click calls the fragment's OnClick. unbind undoes this by clearing the
 * fragment's fields and both click listeners.
 */
package com.selrolin.xzmall.ui.classify;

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

import com.selrolin.xzmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {

  private ClassifyFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvReload;

  private View viewSearchLl;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the given description if the layout lacks the id or the
    // view has another type.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'",
            TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'",
            LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
            RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
            SmartRefreshLayout.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'classifyTv'",
            TextView.class);
    target.recyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recyclerView_good, "field 'recyclerViewGood'",
            RecyclerView.class);
    target.refreshLayoutGood = Utils.findRequiredViewAsType(source, R.id.refreshLayout_good, "field 'refreshLayoutGood'",
            SmartRefreshLayout.class);
    target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'",
        TextView.class);
    // tv_reload is both a field and a click target, so it is looked up once and then cast for the
    // field.
    View view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'OnClick'");
    target.tvReload = Utils.castView(view,
        R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'",
        LinearLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'",
        RelativeLayout.class);
    target.llNonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'llNonetwork'",
        LinearLayout.class);
    target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'",
        ImageView.class);
    // search_ll has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'OnClick'");
    viewSearchLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) {
      return;
    }
    // Clearing target first makes any later unbind call return at once.
    this.target = null;

    target.tvSearch = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.classifyTv = null;
    target.recyclerViewGood = null;
    target.refreshLayoutGood = null;
    target.tvPlaceholderTip = null;
    target.tvReload = null;
    target.llReload = null;
    target.rlRootView = null;
    target.llNonetwork = null;
    target.ivPlaceholderImage = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // reachable.
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewSearchLl.setOnClickListener(null);
    viewSearchLl = null;
  }
}
