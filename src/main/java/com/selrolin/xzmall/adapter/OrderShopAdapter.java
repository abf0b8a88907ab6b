/*
 * Binds one ordered product in the nested list of an order row: name, type label, image, specs,
 * unit price with a ￥ prefix and quantity with an x prefix.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.OrderListDto;
import com.lgc.garylianglib.util.config.GlideApp;

public class OrderShopAdapter extends BaseQuickAdapter<OrderListDto.DataBean.ResultBean.OrderDetailDTOSBean, BaseViewHolder> {

    private Context context;

    public OrderShopAdapter(Context context) {
        super(R.layout.layout_item_order_shop);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListDto.DataBean.ResultBean.OrderDetailDTOSBean item) {
        //商品名
        helper.setText(R.id.tv_order_shop_name, item.getName());
        //商品类型---商品图标
        setTypeIcon((ImageView) helper.getView(R.id.iv_shop_type), item.getType());
        //商品图标
        ImageView iv_shop = helper.getView(R.id.iv_order_shop);
        loadImage(iv_shop, item.getImage());
        //商品规格
        helper.setText(R.id.tv_order_shop_spec, item.getSpecs());
        //商品单价
        helper.setText(R.id.tv_order_shop_price, "￥" + item.getUnitPrice());
        //商品数量
        helper.setText(R.id.tv_order_shop_num, "x" + item.getNumber());
    }

    /**
     * An empty or null URL shows the local product drawable without starting a load; otherwise
     * Glide loads and center-crops the URL, showing the same drawable while loading and on
     * failure.
     */
    private void loadImage(ImageView iv_shop, String img) {

        if (TextUtils.isEmpty(img)) {
            iv_shop.setImageResource(R.drawable.product);
        } else {
            GlideApp.with(context)
                    .load(img)
                    .dontAnimate()
                    .centerCrop()
                    .centerCrop()
                    .placeholder(R.drawable.product)
                    .error(R.drawable.product)
                    .into(iv_shop);
        }
    }


    /**
     * Types 1 to 4 each map to their own label drawable; any other type passes 0, which leaves the
     * ImageView with no drawable.
     */
    private void setTypeIcon(ImageView iv_shop_type, int type) {

        iv_shop_type.setImageResource(type == 1 ? R.drawable.label_common_one :
                type == 2 ? R.drawable.label_common_two : type == 3 ? R.drawable.label_common_three :
                        type == 4 ? R.drawable.label_common_integral : 0);

    }


}
