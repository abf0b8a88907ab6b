/*
 * Binds one product in search results: cover image, name and a price block chosen by product type.
 * Types 1 and 2 show the VIP price next to the struck-through minimum price; type 3 shows the VIP
 * price in the points block; type 4 shows points, plus the VIP price when getIsPoint() is 3.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.SearchDto;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.data.PriceUtils;

public class SearchAdapter extends BaseQuickAdapter<SearchDto.DataBean.PageBean.ResultBean, BaseViewHolder> {

    Context context;

    public SearchAdapter(Context context) {
        super(R.layout.layout_item_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDto.DataBean.PageBean.ResultBean item) {
        //商品图片
        GlideApp.with(context)
                .load(item.getCoverImage())
                .centerCrop()
                .placeholder(R.drawable.product).error(R.drawable.product)
                .into((ImageView) helper.getView(R.id.iv_item_shop));
        //商品名称
        helper.setText(R.id.tv_item_shop_name, item.getName());
        //商品销售价
        helper.setGone(R.id.ll_integral, false);
        // Every block is reset before the switch so each type turns on only what it needs; a type
        // outside 1 to 4 shows no price and only the buy-now button.
        helper.setGone(R.id.ll_price, false);
        helper.setGone(R.id.ll_integral_price, false);
        helper.setGone(R.id.tv_buy_now, true);
        switch (item.getType()) {
            case 1:
            case 2:
                helper.setGone(R.id.ll_price, true);
                helper.setText(R.id.tv_item_shop_price, "" + PriceUtils.formatPrice(item.getMinVipPrice()));
                TextView textView = helper.getView(R.id.tv_original_price);
                textView.setText("" + PriceUtils.formatPrice(item.getMinPrice()));
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case 3:
                showIntegralPrice(helper, item, false);
                break;
            case 4:
                showIntegralPrice(helper, item, true);
                break;
        }
    }

    private void showIntegralPrice(BaseViewHolder helper, SearchDto.DataBean.PageBean.ResultBean item, boolean isIntegral) {
        helper.setGone(R.id.ll_integral, true);
        // Built on every call though only type 4 shows it: point 100 gives 100 followed by the
        // mine_tab_3 text.
        String integral = item.getPoint() + mContext.getString(R.string.mine_tab_3);
        if (!isIntegral) {
            helper.setText(R.id.tv_integral, PriceUtils.formatPrice(item.getMinVipPrice()));
        } else {
            helper.setText(R.id.tv_integral, integral);
            // ll_integral_price, hidden in convert, shows only when getIsPoint() is 3.
            if (item.getIsPoint() == 3) {
                //原价金额
                helper.setGone(R.id.ll_integral_price, true);
                helper.setText(R.id.tv_item_integral_price, PriceUtils.formatPrice(item.getMinVipPrice()));
            }
        }

        //销售价
        TextView textView = helper.getView(R.id.tv_integral_original_price);
        // This struck-through price is the raw minimum price with a ￥ prefix, not run through
        // formatPrice as in the other branches.
        textView.setText("￥" + item.getMinPrice());
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
