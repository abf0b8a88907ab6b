package com.lgc.garylianglib.util.cusview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.selrolin.xzmall.R;

/** The bar a SmartRefreshLayout shows at its top while it refreshes: one line of text, mHeaderText. */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    public TextView mHeaderText;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mHeaderText = new TextView(context);
        mHeaderText.setText(R.string.libui_header_refreshing);
        addView(mHeaderText);
    }
}
