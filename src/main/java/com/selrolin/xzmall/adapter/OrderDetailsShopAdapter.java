/*
 * Binds one product line of an existing order into the shared order row: image through GlideUtil,
 * name, specs, unit price and quantity.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.OrderDetailDto;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

/**
 * One product line of the order details, in the row OrderShopAdapter uses.
 */
public class OrderDetailsShopAdapter extends BaseQuickAdapter<OrderDetailDto.DataBean.OrderBean.OrderDetailDTOSBean, BaseViewHolder> {

    private Context context;

    public OrderDetailsShopAdapter(Context context) {
        super(R.layout.layout_item_order_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailDto.DataBean.OrderBean.OrderDetailDTOSBean item) {
        GlideUtil.setImage(context, item.getImage(), (ImageView) helper.getView(R.id.iv_order_shop), R.drawable.product);
        helper.setText(R.id.tv_order_shop_name, item.getName());
        helper.setText(R.id.tv_order_shop_spec, item.getSpecs());
        // Unlike the confirm-order rows, the price is appended as given, with no PriceUtils
        // formatting and no points form, so the row shows the DTO value's default string form.
        helper.setText(R.id.tv_order_shop_price, "￥" + item.getUnitPrice());
        helper.setText(R.id.tv_order_shop_num, "x" + item.getNumber());
    }
}
