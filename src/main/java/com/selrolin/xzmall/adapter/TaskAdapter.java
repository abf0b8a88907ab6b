/*
 * Task-row adapter whose bind step only marks each holder non-recyclable; the string items set no
 * text, so each row shows item_task as inflated.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;

public class TaskAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaskAdapter() {
        super(R.layout.item_task);
    }

    public TaskAdapter(Context context) {
        super(R.layout.item_task);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        viewHolder.setIsRecyclable(false);
    }

}
