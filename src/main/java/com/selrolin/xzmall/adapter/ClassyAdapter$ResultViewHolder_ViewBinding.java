package com.selrolin.xzmall.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;

/**
 * Binding for ResultViewHolder. It fills the holder's two annotated fields from the row view
 * passed in as source.
 */
public class ClassyAdapter$ResultViewHolder_ViewBinding implements Unbinder {
  private ClassyAdapter.ResultViewHolder target;

  @UiThread
  public ClassyAdapter$ResultViewHolder_ViewBinding(ClassyAdapter.ResultViewHolder target,
      View source) {
    this.target = target;

    target.classifyTv = Utils.a(source, R.id.classify_tv, "field 'classifyTv'", TextView.class);
    target.itemClassmsgLl = Utils.a(source, R.id.item_classmsg_ll, "field 'itemClassmsgLl'", LinearLayout.class);
  }

}
