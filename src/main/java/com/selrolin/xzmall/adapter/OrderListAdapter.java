/*
 * Shows a list of orders; each row holds a nested product list, the order number, a state header,
 * item count, total, freight and action buttons. convert fills a row: it builds a fresh
 * OrderShopAdapter for the products, then hands the status, or 6 for a cancelled order, to
 * updateOrderState, which sets the header and button texts and decides which buttons show. Every
 * tap goes to the one OnClicksListener, mostly as the order id.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.OrderListDto;
import com.selrolin.xzmall.util.Util;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListDto.DataBean.ResultBean, BaseViewHolder> {

    Context context;
    /**
     * Receives every tap in every row; the handlers call it without a null check, so it must be
     * set before rows can be tapped.
     */
    OnClicksListener clickListener;
    /**
     * Written in convert just before updateOrderState reads it in state 3, so it holds the flag of
     * the row being bound.
     */
    int isAfterSale;


    public void setOnClicksListener(OnClicksListener onClickListener) {
        this.clickListener = onClickListener;
    }


    public OrderListAdapter(Context context) {
        super(R.layout.layout_item_order);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderListDto.DataBean.ResultBean item) {
        // Keeps this holder out of the recycle pool, so the nested adapter, listeners and
        // visibilities set here stay with this order.
        helper.setIsRecyclable(false);
        List<OrderListDto.DataBean.ResultBean.OrderDetailDTOSBean> list = item.getOrderDetailDTOS();
        RecyclerView recyclerView = helper.getView(R.id.rv_order_shop);
        OrderShopAdapter orderShopAdapter = new OrderShopAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderShopAdapter);
        // Must stay ahead of the updateOrderState calls below, which read this field.
        isAfterSale = item.getIsAfterSale();

        orderShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // false marks a tap on a product; the after-sale button sends the same callback
                // with true, which is how the listener tells them apart.
                item.setButtonClicked(false);
                clickListener.onOrderSelected(item);
            }
        });
        orderShopAdapter.setNewData(list);
        //订单编号
        helper.setText(R.id.tv_order_number, FormatUtils.format(R.string.order_tip_1, item.getOrderNo()));
        //订单状态判断
        if (item.getIsCancel() == 0) {
            updateOrderState(helper, item.getStatus());
        } else {
            // A non-zero isCancel always renders as state 6, whatever the stored status.
            updateOrderState(helper, 6);
        }

        TextView tv_order_shop_combined_1 = helper.getView(R.id.tv_order_shop_combined_1);
        TextView tv_order_shop_combined_2 = helper.getView(R.id.tv_order_shop_combined_2);
        TextView tv_order_shop_combined_3 = helper.getView(R.id.tv_order_shop_combined_3);
        //订单商品数量
        int number = list.size();
        // Counts product entries, not units: two products bought three times each give 2.
        tv_order_shop_combined_1.setText(FormatUtils.format(R.string.order_tip_3_1, number + ""));
        //订单总价
        String str = FormatUtils.format(R.string.order_tip_3_2, "" + Util.formatPrice(item.getPrice()));
        SpannableString spannableString = new SpannableString(str);
        // Styles the text from its fifth character up to, but not including, the first dot; the
        // dot and what follows keep the plain style.
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.style2), 4, spannableString.toString().indexOf("."), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_order_shop_combined_2.setText(spannableString);
        //运费
        tv_order_shop_combined_3.setText(FormatUtils.format(R.string.order_tip_3_3, "" + Util.formatPrice(item.getLogisticsPrice())));

        //点击订单详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(item.getId());
            }
        });
        //查看售后
        helper.getView(R.id.tv_order_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setButtonClicked(true);
                clickListener.onOrderSelected(item);
            }
        });
        //评论评价
        helper.getView(R.id.tv_order_comments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stored status, not the 6 shown for a cancelled order.
                clickListener.onCommentsClick(item.getId(), item.getStatus());
            }
        });
        //点击查看物流
        helper.getView(R.id.tv_order_logistics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onLogisticsClick(item.getId());
            }
        });
        //点击查看发货
        helper.getView(R.id.tv_order_sales).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onSalesClick(item.getId());
            }
        });
    }

    /**
     * 订单状态判断
     *
     * @param helper
     * @param state  状态
     */
    private void updateOrderState(BaseViewHolder helper, int state) {
        // This method only ever makes the logistics block visible; states 1, 2, 6 and unknown ones
        // leave it as it is.
        LinearLayout linearLayout = helper.getView(R.id.ll_order_logistics);
        // Defaults before the switch: comments button shown, sales button hidden; each case
        // overrides only what differs.
        helper.setGone(R.id.tv_order_comments, true);
        helper.setGone(R.id.tv_order_sales, false);
        String title = "";
        String tvComments = "";
        String applySale = "";
        // An unknown state keeps all three texts empty, so the header and both buttons show blank
        // text, with the comments button still shown.
        switch (state) {
            case 1:
                title = ResUtil.getString(R.string.order_tip_7);
                applySale = ResUtil.getString(R.string.order_tip_17);
                break;
            case 2:
                title = ResUtil.getString(R.string.order_tip_9);
                applySale = ResUtil.getString(R.string.order_tip_16);
                helper.setGone(R.id.tv_order_sales, true);
                break;
            case 3:
                title = ResUtil.getString(R.string.order_tip_12);
                tvComments = ResUtil.getString(R.string.order_tip_15);
                linearLayout.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_order_sales, true);
                // Hides the comments button when isAfterSale is 1, shows it otherwise.
                helper.setGone(R.id.tv_order_comments,isAfterSale==1?false:true);
                applySale = ResUtil.getString(R.string.order_tip_16);
                break;
            case 4:
                title = ResUtil.getString(R.string.order_tip_10);
                tvComments = ResUtil.getString(R.string.order_tip_5);
                linearLayout.setVisibility(View.VISIBLE);
                applySale = ResUtil.getString(R.string.order_tip_16);
                break;
            case 5:
                title = ResUtil.getString(R.string.order_tip_11);
                helper.setGone(R.id.tv_order_comments, false);
                linearLayout.setVisibility(View.VISIBLE);
                applySale = ResUtil.getString(R.string.order_tip_16);
                break;
            case 6:
                title = ResUtil.getString(R.string.order_tip_8);
                applySale = ResUtil.getString(R.string.order_tip_16);
                break;
        }

        helper.setText(R.id.tv_order_state, title);
        helper.setText(R.id.tv_order_shop, applySale);
        helper.setText(R.id.tv_order_comments, tvComments);

    }

    /**
     * Row callbacks: ids are order ids, and onOrderSelected gets the whole order with its button
     * flag already set.
     */
    public interface OnClicksListener {
        void onClick(int id);

        void onLogisticsClick(int id);

        void onSalesClick(int id);

        void onCommentsClick(int id, int statu);

        void onOrderSelected(OrderListDto.DataBean.ResultBean item);
    }
}
