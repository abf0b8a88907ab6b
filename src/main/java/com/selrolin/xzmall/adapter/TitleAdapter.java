/*
 * Binds community category titles as tabs. Each entry's click flag selects both the indicator
 * image and the title text. A tap passes the entry to the registered listener. Because the
 * selection lives in the entries, the listener side has to flip the flags and refresh the adapter
 * before the highlight moves.
 */
package com.selrolin.xzmall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ShopTitleDto;

public class TitleAdapter extends BaseQuickAdapter<ShopTitleDto, BaseViewHolder> {

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TitleAdapter() {
        super(R.layout.layout_item_comunity_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopTitleDto item) {
        helper.setText(R.id.tv_item_shop_title, item.getName());
        helper.getView(R.id.select_iv).setSelected(item.isIsClick());
        helper.getView(R.id.tv_item_shop_title).setSelected(item.isIsClick());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entry captured at bind time, which is the same object held in the
                // adapter's data, so the listener can change its flag directly.
                clickListener.onTitleClick(item);
            }
        });
    }

    OnClickListener clickListener;

    public interface OnClickListener {
        void onTitleClick(ShopTitleDto shopTitleDto);
    }
}
