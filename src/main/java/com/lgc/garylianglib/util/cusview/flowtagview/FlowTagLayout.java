package com.lgc.garylianglib.util.cusview.flowtagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zhy.view.flowlayout.FlowLayout;

/** Shows one tag view for each item of its adapter, in rows, and reports taps on them. */
public class FlowTagLayout extends FlowLayout {
    private ListAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private int tagCheckedMode;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0: tags are only tapped; any other mode also toggles a tapped tag's checked (selected) state. */
    public void setTagCheckedMode(int mode) {
        tagCheckedMode = mode;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private void reload() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tagCheckedMode != 0) view.setSelected(!view.isSelected());
                    if (onTagClickListener != null) onTagClickListener.onItemClick(FlowTagLayout.this, view, position);
                }
            });
            addView(tag);
        }
    }
}
