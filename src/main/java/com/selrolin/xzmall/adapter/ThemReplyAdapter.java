/*
 * Adapter for the nested reply rows that ThemDetailAdapter creates, inflating item_them_reply for
 * each entry; its bind step sets no views, so rows show the layout as inflated.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ShopDto;

public class ThemReplyAdapter extends BaseQuickAdapter<ShopDto, BaseViewHolder> {
    Context context;

    public ThemReplyAdapter(Context context) {
        super(R.layout.item_them_reply);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopDto item) {

    }
}
