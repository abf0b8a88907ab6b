/*
 * Binds category names into a list and highlights the row whose position equals index. That row
 * gets a shaped background and white text, while other rows get a flat color. setIndex only stores
 * the value, so the adapter must be refreshed afterwards for the highlight to move.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ClassifyDto;

public class ClassifyAdapter extends BaseQuickAdapter<ClassifyDto, BaseViewHolder> {
    /**
     * Starts at 0, so the first category is highlighted until setIndex changes it.
     */
    private int index = 0;
    /**
     * Overwritten on every bind, so it always points to the view of the row bound last.
     */
    private TextView titleView;

    public void setIndex(int index) {
        this.index = index;
    }

    public ClassifyAdapter() {
        super(R.layout.item_classify);
    }

    public ClassifyAdapter(Context context) {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, ClassifyDto item) {
        viewHolder.setIsRecyclable(true);
        titleView=viewHolder.getView(R.id.classify_tv);
        titleView.setText(item.getName());
        if (index == viewHolder.getPosition()) {
            titleView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_classify));
            titleView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            titleView.setBackgroundColor(mContext.getResources().getColor(R.color.line_5));
            titleView.setTextColor(mContext.getResources().getColor(R.color.textcolor_1));
        }

    }
}
