/*
 * Binds home-page themes as icon tiles with a name, loading each image with a community icon as
 * its placeholder. A tap passes the bound theme object itself, not an index, to the registered
 * listener.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.MainDto;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class ShopTypeAdapter extends BaseQuickAdapter<MainDto.DataBean.ThemeListBean, BaseViewHolder> {
    Context context;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ShopTypeAdapter(Context context) {
        super(R.layout.layout_item_type);
        this.context = context;
    }

    private int position;

    @Override
    protected void convert(final BaseViewHolder helper, final MainDto.DataBean.ThemeListBean item) {
        // Marks the holder non-recyclable, so RecyclerView does not reuse this view for another
        // theme.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_type, item.getName());
        GlideUtil.setImage(context, item.getImage(), (ImageView) helper.getView(R.id.iv_type), R.drawable.icon_community);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped row's position in the position field before notifying the
                // listener.
                position = helper.getPosition();
                clickListener.onThemeClick(item);
            }
        });

    }

    OnClickListener clickListener;

    public interface OnClickListener {
        void onThemeClick(MainDto.DataBean.ThemeListBean item);
    }
}
