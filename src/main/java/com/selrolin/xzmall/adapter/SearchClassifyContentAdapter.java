/*
 * Shows category names and marks as selected the one whose id equals index; setIndex stores a new
 * id and redraws every row.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.GoodByClassDto;

public class SearchClassifyContentAdapter extends BaseQuickAdapter<GoodByClassDto.DataBean, BaseViewHolder> {

    private TextView contentView;

    /**
     * Holds an item id, not a position; -1 selects nothing unless some item has id -1.
     */
    private int index=-1;

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * Both constructors' layouts need a tv_search_classify view, since convert looks it up
     * whichever one is used.
     */
    public SearchClassifyContentAdapter(Context context) {

        super(R.layout.layout_item_search_classify);
    }

    public SearchClassifyContentAdapter() {
        super(R.layout.item_classify_content);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodByClassDto.DataBean item) {
        viewHolder.setIsRecyclable(false);

        contentView = viewHolder.getView(R.id.tv_search_classify);
        contentView.setText(item.getName());

        contentView.setSelected(index==item.getId());

    }
}
