/*
 * Lists reasons as labels whose selected look comes from each item's isIsclick flag; taps only
 * report the row position, so the listener has to update the flags and refresh the list itself.
 */
package com.selrolin.xzmall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ReasonDto;

public class ReasonAdapter extends BaseQuickAdapter<ReasonDto, BaseViewHolder> {

    OnClickListener onReasonClickListener;

    public void setOnReasonClickListener(OnClickListener onClickListener) {
        this.onReasonClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onReasonClick(int poss);
    }

    public ReasonAdapter() {
        super(R.layout.layout_item_reason);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReasonDto item) {
        helper.setText(R.id.tv_reason, item.getName());
        //标签选中状态
        helper.itemView.setSelected(item.isIsclick());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read when tapped; the listener must be set first, as it is called
                // without a null check.
                onReasonClickListener.onReasonClick(helper.getPosition());
            }
        });

    }
}
