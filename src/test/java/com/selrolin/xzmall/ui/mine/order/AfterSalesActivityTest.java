/*
 * Checks AfterSalesActivity's request form for an order taken from the server through
 * OrderActivityTest.order. apply() opens the form with the order's id, waits for its two product
 * lines and chooses the refund-and-return option. It then picks the second reason, fills in the
 * price and note, and taps submit. A refund of 50 closes the form, adds one "afterSales" row and
 * flags the order, while 1000 is refused with a toast, adds no row and leaves the form open.
 */
package com.selrolin.xzmall.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AfterSalesActivityTest extends ShopTest {

    /** Opens the request for the order, as its card does, fills it in and submits it. */
    private ActivityController<AfterSalesActivity> apply(JsonObject order, String price) throws Exception {
        ActivityController<AfterSalesActivity> controller = Robolectric.buildActivity(AfterSalesActivity.class,
                new Intent().putExtra("id", order.get("id").getAsInt())).setup();
        AfterSalesActivity activity = controller.get();
        RecyclerView shops = activity.findViewById(R.id.rv_after_sale_shop);
        // Waits on the adapter's item count, so both product lines count even if not all are laid
        // out.
        idleUntil(() -> shops.getAdapter().getItemCount() == 2);
        assertEquals("纯棉T恤", ((TextView) shops.getChildAt(0).findViewById(R.id.tv_order_shop_name)).getText().toString());

        activity.findViewById(R.id.rb_refund_return).performClick();
        ((RecyclerView) activity.findViewById(R.id.rv_reason)).getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_refund_price)).setText(price);
        ((EditText) activity.findViewById(R.id.et_refund_instruction)).setText("领口开线");
        activity.findViewById(R.id.tv_submit).performClick();
        // Returns without waiting, so each test waits for the outcome it expects.
        return controller;
    }

    @Test
    public void appliesForAReturnOfAShippedOrder() throws Exception {
        logIn(BUYER);
        JsonObject order = OrderActivityTest.order(server, 3);
        ActivityController<AfterSalesActivity> controller = apply(order, "50");
        idleUntil(() -> controller.get().isFinishing());

        JsonObject request = server.table("afterSales").get(0).getAsJsonObject();
        assertEquals(order.get("id").getAsInt(), request.get("orderId").getAsInt());
        // refundType 2 is the value recorded for the refund-and-return option.
        assertEquals(2, request.get("refundType").getAsInt());
        assertEquals("商品质量问题", request.get("refundReason").getAsString());
        assertEquals(50.0, request.get("refundPrice").getAsDouble(), 0.001);
        assertEquals("领口开线", request.get("refundInstruction").getAsString());
        // The order object is read again after submit, so the server must have flagged that same
        // row in place.
        assertEquals(1, order.get("isAfterSale").getAsInt());
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRefundAboveTheOrdersPriceIsRefused() throws Exception {
        logIn(BUYER);
        JsonObject order = OrderActivityTest.order(server, 3);
        ActivityController<AfterSalesActivity> controller = apply(order, "1000");
        idleUntil(() -> "退款金额应大于0且不超过订单金额".equals(ShadowToast.getTextOfLatestToast()));

        // 1000 is more than the order's price, so nothing is written to the server.
        assertEquals(0, server.table("afterSales").size());
        assertTrue(!controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
