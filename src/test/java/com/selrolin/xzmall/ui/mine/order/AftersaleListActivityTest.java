/*
 * Checks that AftersaleListActivity lists a request inserted straight into the server's
 * "afterSales" table for the buyer's second order. It reads the order number, refund type and
 * amount, state and the first product line of that row through the text helper. That line is first
 * changed to a points-plus-cash purchase so the row must show both parts.
 */
package com.selrolin.xzmall.ui.mine.order;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AftersaleListActivityTest extends ShopTest {

    @Test
    public void listsTheBuyersAfterSaleRequests() throws Exception {
        logIn(BUYER);
        JsonObject order = server.table("orders").get(1).getAsJsonObject();
        // Its first line is bought with points and cash: the row shows both.
        JsonObject line = order.getAsJsonArray("orderDetailDTOS").get(0).getAsJsonObject();
        // The line's isPoint 3 with both unitPoint and unitPrice set is expected to show the
        // points and the cash part together.
        line.addProperty("isPoint", 3);
        line.addProperty("unitPoint", 200);
        line.addProperty("unitPrice", 29.9);
        // The request row is built by hand: refundType 1 is expected to show as the refund-only
        // label and status 1 as the pending label.
        JsonObject request = new JsonObject();
        request.addProperty("id", 1);
        request.addProperty("userId", 1);
        request.addProperty("orderId", order.get("id").getAsInt());
        request.addProperty("orderNo", order.get("orderNo").getAsString());
        request.addProperty("refundType", 1);
        request.addProperty("refundPrice", 20.0);
        request.addProperty("status", 1);
        server.table("afterSales").add(request);

        ActivityController<AftersaleListActivity> controller = Robolectric.buildActivity(AftersaleListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 1);

        assertEquals("订单编号：" + order.get("orderNo").getAsString(), text(list, R.id.tv_order_nunber));
        assertEquals("仅退款 退款金额：￥20.0", text(list, R.id.tv_refundPrice));
        assertEquals("待审核", text(list, R.id.tv_state));
        View shopLine = ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_aftersale_shop)).getChildAt(0);
        // The points part shows 200 with its coin label, and the cash part follows as "+ ￥29.9",
        // with no trailing zero.
        assertEquals("200购物币", ((TextView) shopLine.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("+ ￥29.9", ((TextView) shopLine.findViewById(R.id.tv_integral_price)).getText().toString());
        controller.pause().stop().destroy();
    }

    /**
     * Always reads from the first row, since the list is expected to hold exactly one request.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
