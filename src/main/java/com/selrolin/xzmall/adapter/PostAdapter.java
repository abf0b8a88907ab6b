/*
 * Shows a list of strings with the fixed item_post layout; convert binds nothing from the item, so
 * every row looks the same, and the context constructor ignores its argument.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;

public class PostAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PostAdapter(Context context) {
        super(R.layout.item_post);
    }

    public PostAdapter() {
        super(R.layout.item_post);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        viewHolder.setIsRecyclable(false);


    }


}
