/*
 * Binds one line of the order being confirmed to the shared order row: image, name, specs,
 * quantity, and a unit price whose form depends on isPoint.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ConfimOrderDto;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

/**
 * One line of the order being confirmed, in the row OrderShopAdapter uses; its unit price is in
 * points (isPoint 1), money (2) or both (3).
 */
public class ComfirmItemAdapter extends BaseQuickAdapter<ConfimOrderDto.DataBean.ContentsBean.DetailsBean, BaseViewHolder> {

    private Context context;

    public ComfirmItemAdapter(Context context) {
        super(R.layout.layout_item_order_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfimOrderDto.DataBean.ContentsBean.DetailsBean item) {
        GlideUtil.setImage(context, item.getImage(), (ImageView) helper.getView(R.id.iv_order_shop), R.drawable.product);
        helper.setText(R.id.tv_order_shop_name, item.getName());
        helper.setText(R.id.tv_order_shop_spec, item.getSpecs());
        // Both labels are built for every row and the next step picks one. Example: isPoint 3 with
        // unitPoint 50 shows the points label, then "+", then the ￥ price; isPoint 1 shows only
        // the points label; 2 or any other value shows only the price.
        String price = "￥" + PriceUtils.formatPrice(item.getUnitPrice());
        String point = item.getUnitPoint() + ResUtil.getString(R.string.mine_tab_3);
        helper.setText(R.id.tv_order_shop_price, item.getIsPoint() == 1 ? point : item.getIsPoint() == 3 ? point + "+" + price : price);
        helper.setText(R.id.tv_order_shop_num, "x" + item.getNumber());
    }
}
