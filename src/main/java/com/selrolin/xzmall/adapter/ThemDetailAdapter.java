/*
 * Binds each theme detail entry to a row that hosts its own nested reply list. Every bind creates
 * a fresh ThemReplyAdapter on a vertical linear layout. It fills that adapter with this adapter's
 * full data list, so each row's inner list has as many entries as the outer list.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ShopDto;

public class ThemDetailAdapter extends BaseQuickAdapter<ShopDto, BaseViewHolder> {
    Context context;

    public ThemDetailAdapter(Context context) {
        super(R.layout.layout_item_them);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopDto item) {
        ThemReplyAdapter themReplyAdapter = new ThemReplyAdapter(context);
        RecyclerView recyclerView = helper.getView(R.id.reply_rv);
        // Nested scrolling is off so the inner list does not take scroll gestures away from the
        // outer one.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(themReplyAdapter);
        themReplyAdapter.setNewData(getData());
    }
}
