/*
 * Lists messages by title and time and reports taps by message id rather than by row position.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.MessageDto;

/**
 * A message's title and time; a tap hands the message id to the OnClickListener, if one is set.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageDto.DataBean.ResultBean, BaseViewHolder> {

    public interface OnClickListener {
        void onClick(int id);
    }

    public MessageAdapter(Context context) {
        super(R.layout.item_message);
    }

    /**
     * Installs the adapter's single item-click listener, replacing any set before; listener must
     * be non-null, since each tap calls it.
     */
    public void setOnClickListener(final OnClickListener listener) {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem maps the tapped position back to its message, so the id stays right as
                // the list grows.
                listener.onClick(getItem(position).getId());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDto.DataBean.ResultBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_time, item.getCreateTime());
    }
}
