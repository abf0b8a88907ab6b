/*
 * Binds category channel names as tabs and highlights the tab whose row position equals index.
 * setIndex stores the new index and rebinds every row, so the old tab loses the selected state and
 * the new one gains it.
 */
package com.selrolin.xzmall.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ProductTypeDto;

public class ShopListTitleAdapter extends BaseQuickAdapter<ProductTypeDto.DataBean.ChannelListBean, BaseViewHolder> {

    private int index = 0;

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public ShopListTitleAdapter() {
        super(R.layout.layout_item_shop_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypeDto.DataBean.ChannelListBean item) {
        // With four or fewer channels, each tab's root is stretched to its parent's width so the
        // few tabs fill the bar; with more, the layout's own width stays.
        if (getData().size() <= 4) {
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_root).getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            helper.getView(R.id.ll_root).setLayoutParams(layoutParams);
        }
        helper.setText(R.id.tv_item_shop_title, item.getName());
        // index is compared with the holder's position at bind time; for example, setIndex(2)
        // highlights the third row.
        helper.getView(R.id.tv_item_shop_title).setSelected(index == helper.getPosition());
    }
}
