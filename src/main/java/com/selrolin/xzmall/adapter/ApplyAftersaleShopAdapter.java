/*
 * Binds the products of an order that is being applied for after-sale service, filling image,
 * name, spec, formatted price, quantity and a type label icon. The constructor stores its Context
 * in a field, but image loading uses the base adapter's mContext.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.AfterSalesOrderDto;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.data.PriceUtils;

public class ApplyAftersaleShopAdapter extends BaseQuickAdapter<AfterSalesOrderDto.DataBean.OrderDetailDTOSBean, BaseViewHolder> {
    Context context;

    public ApplyAftersaleShopAdapter(Context context) {
        super(R.layout.layout_item_after_sale);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSalesOrderDto.DataBean.OrderDetailDTOSBean item) {
        ImageView imageIv=helper.getView(R.id.iv_order_shop);
        // The image is center-cropped into the view, with the product drawable shown while loading
        // and on failure.
        GlideApp.with(mContext).load(item.getImage())
                .centerCrop()
                .placeholder(R.drawable.product)
                .error(R.drawable.product)
                .into(imageIv);
        helper.setText(R.id.tv_order_shop_name,item.getName());
        helper.setText(R.id.tv_order_shop_spec,item.getSpecs());
        // PriceUtils formats the raw price before the ￥ sign is put in front.
        helper.setText(R.id.tv_order_shop_price,"￥"+ PriceUtils.formatPrice(item.getPrice()));
        helper.setText(R.id.tv_order_shop_num,"x"+item.getNumber());
        setTypeIcon((ImageView) helper.getView(R.id.iv_shop_type),item.getType());
    }

    /**
     * Shows the label drawable for the product type (1 to 4), none otherwise.
     */
    private void setTypeIcon(ImageView iv_shop_type, int type) {
        // Starts at 0 because setImageResource with id 0 clears the view's image, which also
        // removes a label left by a row bound earlier.
        int drawableId=0;
        switch (type){
            case 1:
                drawableId=R.drawable.label_common_one;
                break;
            case 2:
                drawableId=R.drawable.label_common_two;
                break;
            case 3:
                drawableId=R.drawable.label_common_three;
                break;
            case 4:
                // Type 4 uses the integral label rather than a numbered one.
                drawableId=R.drawable.label_common_integral;
                break;
        }
        iv_shop_type.setImageResource(drawableId);
    }
}
