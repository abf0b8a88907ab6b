/*
 * Binds one flash-sale product with its image, price and struck-through original price; both
 * prices are shown as plain concatenations with no currency formatting.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.SecondsKillDto;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class SecondsKillAdapter extends BaseQuickAdapter<SecondsKillDto.ListBean, BaseViewHolder> {

    Context context;

    public SecondsKillAdapter(Context context) {
        super(R.layout.layout_item_seconds_kill);
        // Kept for GlideUtil, which loads the product image with R.drawable.img as the fallback.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondsKillDto.ListBean item) {

        //商品图片
        GlideUtil.setImage(context, item.getImg(), (ImageView) helper.getView(R.id.iv_item_shop), R.drawable.img);
        //商品销售价
        helper.setText(R.id.tv_item_shop_price, "" + item.getPrice());
        //商品原价
        TextView textView = helper.getView(R.id.tv_original_price);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("" + item.getOriginalPrice());
    }
}
