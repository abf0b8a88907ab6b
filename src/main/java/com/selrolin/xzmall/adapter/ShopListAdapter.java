/*
 * Binds a page of product results into the shared shop-item layout and reports taps as product
 * ids. convert first puts every optional block into a known state. It then switches on the product
 * type to fill either the plain price row or, through bindIntegral, the points row. bindIntegral's
 * flag decides whether the points text holds a point count or a VIP price. The listener must be
 * set with setClickListener before rows are tapped.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ProductListDto;
import com.selrolin.xzmall.util.Util;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.data.PriceUtils;

public class ShopListAdapter extends BaseQuickAdapter<ProductListDto.DataBean.PageBean.ResultBean, BaseViewHolder> {
    Context context;

    public ShopListAdapter(Context context) {
        super(R.layout.layout_item_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductListDto.DataBean.PageBean.ResultBean item) {
        // Loaded with Glide's generated API and centre-cropped; the product drawable shows both
        // while loading and when the load fails.
        GlideApp.with(context).load(item.getCoverImage()).dontAnimate().centerCrop().centerCrop().placeholder(R.drawable.product).error(R.drawable.product).into((ImageView) helper.getView(R.id.iv_item_shop));
        helper.setText(R.id.tv_item_shop_name, Util.formatText(item.getName()));
        // Here the buy-now label is shown and the ll_make block hidden for every type, unlike
        // ShopAdapter, which switches them by type.
        helper.setGone(R.id.ll_make, false);
        helper.setGone(R.id.tv_buy_now, true);
        helper.setGone(R.id.ll_price, false);
        helper.setGone(R.id.ll_integral, false);
        helper.setGone(R.id.ll_integral_price, false);
        // Types 1 and 2 show the VIP price over the struck-through regular price. Type 3 goes
        // through bindIntegral without points and type 4 with points. Any other type gets only the
        // name and the default flags above, so a recycled row keeps no price block of its last item.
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
                bindIntegral(helper, item, false);
                break;
            case 4:
                bindIntegral(helper, item, true);
                break;
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final and captured at bind time, so the id passed on belongs to the
                // product this view was last bound to.
                clickListener.onProductClick(item.getId());
            }
        });
    }

    /**
     * Fills the points row for types 3 and 4. With point false, the points text shows the
     * formatted VIP price. With point true, it shows the point count followed by the mine_tab_3
     * string, so 200 points gives "200" plus that suffix. Only in that case, and only when isPoint
     * is 3, does the extra price block appear with the VIP price. Otherwise it stays gone from the
     * reset in convert.
     */
    private void bindIntegral(BaseViewHolder helper, ProductListDto.DataBean.PageBean.ResultBean item, boolean point) {
        helper.setGone(R.id.ll_integral, true);
        // Built before the branch, but read only when point is true.
        String text1 = item.getPoint() + mContext.getString(R.string.mine_tab_3);
        if (!point) {
            helper.setText(R.id.tv_integral, PriceUtils.formatPrice(item.getMinVipPrice()));
        } else {
            helper.setText(R.id.tv_integral, text1);
            if (item.getIsPoint() == 3) {
                helper.setGone(R.id.ll_integral_price, true);
                helper.setText(R.id.tv_item_integral_price, PriceUtils.formatPrice(item.getMinVipPrice()));
            }
        }
        TextView textView1 = helper.getView(R.id.tv_integral_original_price);
        // This struck-through original price carries a yen sign prefix, unlike the one in the
        // plain price row filled in convert.
        textView1.setText("￥" + PriceUtils.formatPrice(item.getMinPrice()));
        textView1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onProductClick(int productId);
    }
}
