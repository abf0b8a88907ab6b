/*
 * Fills each community row from a ShopDto, as text: the poster's nickname, the post content and
 * its time.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ShopDto;

/**
 * A community post: who wrote it, what and when.
 */
public class CommunityAdapter extends BaseQuickAdapter<ShopDto, BaseViewHolder> {

    public CommunityAdapter(Context context) {
        super(R.layout.item_community);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDto item) {
        helper.setText(R.id.tv_community_name, item.getNickname());
        helper.setText(R.id.tv_community_content, item.getContent());
        // The time is shown as the string the DTO gives, with no formatting.
        helper.setText(R.id.tv_community_time, item.getTime());
    }
}
