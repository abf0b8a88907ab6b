// Stand-in for zhy's TagAdapter: the list whose items a TagFlowLayout shows as tags, one view each.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    View tagView(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }

    /** Redraws the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (layout != null) layout.showTags();
    }
}
