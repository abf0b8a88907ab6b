/*
 * Binds home-page products into the shared shop-item layout: a cover image with a product
 * placeholder, the name, the VIP price, and the regular price struck through. The product type
 * chooses between two action blocks. Type 3 shows the ll_make block and hides the buy-now label,
 * and every other type does the reverse.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.MainDto;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class ShopAdapter extends BaseQuickAdapter<MainDto.DataBean.FirstProductsBean, BaseViewHolder> {
    Context context;

    public ShopAdapter(Context context) {
        super(R.layout.layout_item_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDto.DataBean.FirstProductsBean item) {
        GlideUtil.setImage(context, item.getCoverImage(), (ImageView) helper.getView(R.id.iv_item_shop), R.drawable.product);
        helper.setText(R.id.tv_item_shop_name, item.getName());
        // setGone with true makes the price row visible; nothing here hides it again, so every row
        // of this adapter shows prices.
        helper.setGone(R.id.ll_price, true);
        helper.setText(R.id.tv_item_shop_price, PriceUtils.formatPrice(item.getMinVipPrice()));
        TextView textView = helper.getView(R.id.tv_original_price);
        textView.setText(PriceUtils.formatPrice(item.getMinPrice()));
        // setFlags replaces the whole flag set with strike-through rather than adding it to the
        // paint's existing flags.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.getType() == 3) {
            helper.setGone(R.id.ll_make, true);
            helper.setGone(R.id.tv_buy_now, false);
        } else {
            helper.setGone(R.id.ll_make, false);
            helper.setGone(R.id.tv_buy_now, true);
        }
    }
}
