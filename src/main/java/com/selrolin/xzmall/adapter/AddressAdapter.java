/*
 * Binds consignee address entries into list rows and forwards taps on each row to one
 * OnClickListener set from outside. convert fills name, phone and address, hides the default
 * marker unless isDefault is 1, and attaches four click handlers per row that read the listener
 * field at tap time, so setListener must be called before the user can tap a row.
 */
package com.selrolin.xzmall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ConsigneeInfoListDto;

public class AddressAdapter extends BaseQuickAdapter<ConsigneeInfoListDto.DataBean.ResultBean, BaseViewHolder> {
    /**
     * Read inside every click handler rather than captured at bind time, so a later setListener
     * call also applies to rows already bound.
     */
    OnClickListener listener;
    public AddressAdapter() {
        super(R.layout.layout_item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConsigneeInfoListDto.DataBean.ResultBean item) {
        helper.setText(R.id.tv_addrees_name, item.getConsignee());
        helper.setText(R.id.tv_address_phone, item.getConsigneePhone());
        helper.setText(R.id.tv_address_detail, item.getConsigneeAddress());
        // setGone hides the view when its flag is true, so the marker shows only when isDefault
        // equals 1; a value of 0 or 2 hides it.
        helper.setGone(R.id.tv_address_isDefault,item.getIsDefault()!=1);
        helper.getView(R.id.tv_address_remove).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Remove and set-default report only the address id, while edit and row click hand
                // over the whole bean.
                listener.onRemove(item.getId());
            }
        });
        helper.getView(R.id.tv_address_edit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onEdit(item);
            }
        });
        helper.getView(R.id.tv_address_isDefault).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSetDefault(item.getId());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    public interface OnClickListener {
        void onRemove(int id);
        void onEdit(ConsigneeInfoListDto.DataBean.ResultBean bean);
        void onSetDefault(int id);
        void onItemClick(ConsigneeInfoListDto.DataBean.ResultBean bean);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
