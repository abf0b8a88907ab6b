/*
 * Lists update notes as numbered lines, prefixing each string with its one-based row number and a
 * dot; for example, the entry at position 0 reading "Fix" shows "1.Fix".
 */
package com.selrolin.xzmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;

public class UpdataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdataAdapter() {
        super(R.layout.layout_item_updata);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getPosition() + 1;
        helper.setText(R.id.tv_item_updata, position + "." + item);
    }
}
