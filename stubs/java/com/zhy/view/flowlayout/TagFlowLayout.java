// Stand-in for zhy's TagFlowLayout: a FlowLayout of its TagAdapter's tags that reports taps to its
// OnTagClickListener; a tap the listener doesn't take selects or unselects the tag.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        /** True when the listener has handled the tap itself, so the layout doesn't select. */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final Set<Integer> selected = new HashSet<>();
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        selected.clear();
        showTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** Rebuilds the tags from the adapter, keeping which positions are selected. */
    void showTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.tagView(this, position);
            tag.setSelected(selected.contains(position));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTagClickListener != null && onTagClickListener.onTagClick(view, position, TagFlowLayout.this)) return;
                    if (!selected.remove(position)) selected.add(position);
                    view.setSelected(selected.contains(position));
                }
            });
            addView(tag);
        }
    }
}
