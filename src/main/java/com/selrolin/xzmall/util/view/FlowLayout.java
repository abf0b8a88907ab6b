package com.selrolin.xzmall.util.view;

import android.content.Context;
import android.util.AttributeSet;

/** Lays its children out in rows (the flow layout the app already uses for tags). */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
