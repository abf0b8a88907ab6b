package com.lgc.garylianglib.util.cusview.flowtagview;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
