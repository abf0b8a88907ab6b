/*
 * Finds the category text view and the container layout in a row view and assigns them to a
 * ResultViewHolder; unbind clears those fields again. findRequiredViewAsType fails when an id is
 * missing or the view has another type.
 */
package com.selrolin.xzmall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;

public class ClassyAdapter$ResultViewHolder_ViewBinding implements Unbinder {
  private ClassyAdapter.ResultViewHolder target;

  @UiThread
  public ClassyAdapter$ResultViewHolder_ViewBinding(ClassyAdapter.ResultViewHolder target,
      View source) {
    this.target = target;

    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'classifyTv'", TextView.class);
    target.itemClassmsgLl = Utils.findRequiredViewAsType(source, R.id.item_classmsg_ll, "field 'itemClassmsgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassyAdapter.ResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as released, so a second unbind call fails
    // the check above with IllegalStateException.
    this.target = null;

    target.classifyTv = null;
    target.itemClassmsgLl = null;
  }
}
