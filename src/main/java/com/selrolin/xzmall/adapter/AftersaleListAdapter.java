/*
 * Binds after-sale records into rows, each holding a nested list of the order's products plus the
 * order number, a refund line and a colored status label. Each bind creates a fresh
 * LinearLayoutManager and AftersaleShopAdapter for the row's inner RecyclerView and feeds it the
 * order's detail list. Touches on the inner list are passed to the outer row view, so the row
 * still reacts when the user presses on the products.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.AftersaleListDto;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;

public class AftersaleListAdapter extends BaseQuickAdapter<AftersaleListDto.DataBean.ResultBean, BaseViewHolder> {
    Context context;

    public AftersaleListAdapter(Context context) {
        super(R.layout.layout_item_aftersale_list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AftersaleListDto.DataBean.ResultBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_aftersale_shop);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final AftersaleShopAdapter aftersaleShopAdapter = new AftersaleShopAdapter(context);
        recyclerView.setAdapter(aftersaleShopAdapter);
        // Each touch on the nested list goes to the row's itemView, so the row's own touch
        // handling sees gestures that land on the inner list. The row's return value becomes the
        // inner list's answer on whether the event was consumed.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });
        aftersaleShopAdapter.setNewData(item.getOrderDTO().getOrderDetailDTOS());
        helper.setText(R.id.tv_order_nunber, FormatUtils.format(R.string.order_tip_1, item.getOrderNo()));
        // Refund types other than 1 and 2 leave this empty, so the refund line is formatted with
        // an empty type label.
        String aftersaleType = "";
        switch (item.getRefundType()) {
            case 1:
                aftersaleType = ResUtil.getString(R.string.order_tip_96);
                break;
            case 2:
                aftersaleType = ResUtil.getString(R.string.order_tip_97);
                break;
        }
        String refundPrice = ResUtil.getFormatString(R.string.order_tip_94, aftersaleType, item.getRefundPrice() + "");
        SpannableString spannableString = new SpannableString(refundPrice);
        // The span runs from the first ￥ to one character past it, so only the currency sign takes
        // style4 and the rest of the refund text keeps the view's own style.
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.style4), refundPrice.indexOf("￥"), refundPrice.indexOf("￥") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_refundPrice, spannableString);
        TextView tv_state = helper.getView(R.id.tv_state);
        String state = "";
        // Statuses 1 to 3 keep this default color, and only status 4 switches to the highlight
        // color. Any other status keeps the default color with an empty label.
        int stateColor = R.color.color_6;
        switch (item.getStatus()) {
            case 1:
                state = ResUtil.getString(R.string.order_tip_53);
                break;
            case 2:
                state = ResUtil.getString(R.string.order_tip_92);
                break;
            case 3:
                state = ResUtil.getString(R.string.order_tip_52);
                break;
            case 4:
                state = ResUtil.getString(R.string.order_tip_54);
                stateColor = R.color.color_c13b;
                break;
        }
        tv_state.setText(state);
        tv_state.setTextColor(context.getResources().getColor(stateColor));
    }
}
