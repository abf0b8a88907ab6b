/*
 * Binds the product lines of an after-sale order, showing image, name, quantity, spec and a price
 * block that depends on how the item is paid. convert stores the current item in a field before
 * calling bindPrice, which reads that field rather than a parameter, so the two calls must stay in
 * this order. bindPrice hides both the cash block and the points block, then shows one of them by
 * isPoint: 1 points only, 2 cash only, 3 points plus cash.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.AftersaleListDto;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class AftersaleShopAdapter extends BaseQuickAdapter<AftersaleListDto.DataBean.ResultBean.OrderDTOBean.OrderDetailDTOSBean, BaseViewHolder> {
    Context context;
    /**
     * Holds the item of the row being bound; it is meaningful only during one convert call and is
     * overwritten for every row.
     */
    AftersaleListDto.DataBean.ResultBean.OrderDTOBean.OrderDetailDTOSBean item;

    public AftersaleShopAdapter(Context context) {
        super(R.layout.layout_item_aftersale_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AftersaleListDto.DataBean.ResultBean.OrderDTOBean.OrderDetailDTOSBean item) {
        this.item = item;
        bindPrice(helper);
        GlideUtil.setImage(context, item.getImage(), (ImageView) helper.getView(R.id.iv_order_shop), R.drawable.product);
        helper.setText(R.id.tv_order_shop_name, item.getName());
        helper.setText(R.id.tv_order_shop_num, "x" + item.getNumber());
        helper.setText(R.id.tv_order_shop_spec, item.getSpecs());
    }

    private void bindPrice(BaseViewHolder helper) {
        LinearLayout shopPriceLL = helper.getView(R.id.ll_shop_price);
        // Both blocks start hidden, so an isPoint value other than 1, 2 or 3 shows no price at
        // all, and a reused row never keeps the block of an earlier item.
        shopPriceLL.setVisibility(View.GONE);
        TextView priceTv = helper.getView(R.id.tv_price);
        TextView priceOriginalTv = helper.getView(R.id.tv_original_price);
        // Draws the original price crossed out.
        priceOriginalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayout shopIntegralLL = helper.getView(R.id.ll_shop_integral);
        shopIntegralLL.setVisibility(View.GONE);
        TextView integralTv = helper.getView(R.id.tv_integral);
        TextView view = helper.getView(R.id.tv_integral_price);
        TextView priceIntegraOriginallTv = helper.getView(R.id.tv_integral_original_price);
        priceIntegraOriginallTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        String unitPrice = item.getUnitPrice() + "";
        // The points amount gets a fixed unit suffix and the price gets a ￥ prefix. That ￥ price
        // is shown as the crossed-out original price in every mode.
        String unitPoint = item.getUnitPoint() + "购物币";
        String price = "￥" + item.getPrice();
        switch (item.getIsPoint()) {
            case 1:
                shopIntegralLL.setVisibility(View.VISIBLE);
                integralTv.setText(unitPoint);
                priceIntegraOriginallTv.setText(price);
                priceOriginalTv.setVisibility(View.GONE);
                break;
            case 2:
                shopPriceLL.setVisibility(View.VISIBLE);
                // The span from 0 to 1 covers only the ￥ sign; with "￥59.0", just the first
                // character takes style4.
                SpannableString spannableString = new SpannableString("￥" + unitPrice);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.style4), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceTv.setText(spannableString);
                priceOriginalTv.setText(price);
                break;
            case 3:
                shopIntegralLL.setVisibility(View.VISIBLE);
                integralTv.setText(unitPoint);
                priceIntegraOriginallTv.setText(price);
                // The span from 0 to 2 covers the plus sign and the space, so with "+ ￥9.9" only
                // "+ " takes style4 and the ￥ and the amount keep the view's style.
                SpannableString spannable = new SpannableString("+ ￥" + unitPrice);
                spannable.setSpan(new TextAppearanceSpan(context, R.style.style4), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannable);
                break;
        }
    }
}
