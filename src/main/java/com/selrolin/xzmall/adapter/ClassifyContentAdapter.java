/*
 * Binds the goods of a category into cells, setting each item's name and loading its icon with
 * Glide. The icon is centered inside the view, with the product drawable as placeholder and error
 * image.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.GoodByClassDto;
import com.lgc.garylianglib.util.config.GlideApp;

public class ClassifyContentAdapter extends BaseQuickAdapter<GoodByClassDto.DataBean, BaseViewHolder> {
    /**
     * Both view fields are overwritten on every bind and hold only the views of the row bound
     * last.
     */
    private ImageView imgGoodIv;
    private TextView nameView;

    public ClassifyContentAdapter() {
        super(R.layout.item_classify_content);
    }

    public ClassifyContentAdapter(Context context) {
        super(R.layout.item_classify_content);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, GoodByClassDto.DataBean item) {
        // Rows are kept out of recycling, so each item keeps its own row views.
        viewHolder.setIsRecyclable(false);
        nameView =viewHolder.getView(R.id.item_good);
        imgGoodIv = viewHolder.getView(R.id.img_good_iv);
        nameView.setText(item.getName());

        GlideApp.with(mContext).load(item.getIcon())
                .centerInside()
                .placeholder(R.drawable.product)
                .error(R.drawable.product)
                .into(imgGoodIv);

    }
}
