/*
 * Checks the order confirmation screen that the product page opens with a serializable list of
 * OrderInforDto lines. One test previews two power banks, checks the default address and the
 * totals, and submits. It then verifies the new unpaid order in the server's orders table and the
 * amount in the pay dialog. The other test checks how a points-and-cash line is totalled.
 * buyTwoPowerBanks is also used by the address test to reach the address picker.
 */
package com.selrolin.xzmall.ui.mine.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.car.model.OrderInforDto;
import com.selrolin.xzmall.util.dialog.OrderPayDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Collections;

public class OrderConfirmActivityTest extends ShopTest {

    /** The confirmation of two power banks (sku 2001), as the product page's "buy" opens it. */
    public static Intent buyTwoPowerBanks() {
        // The second argument is passed straight through as the line's isPoint value.
        return buyTwo(2001, 2);
    }

    private static Intent buyTwo(int sku, int isPoint) {
        // Each confirmation built here has one line for two units of the given sku. The list is
        // cast to Serializable because that is how the screen receives it through the "orderInfo"
        // extra.
        OrderInforDto line = new OrderInforDto();
        line.setId(sku);
        line.setNumber(2);
        line.setIsPoint(isPoint);
        return new Intent().putExtra("orderInfo", (Serializable) Collections.singletonList(line));
    }

    private static String text(ActivityController<?> controller, int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    @Test
    public void previewsAndSubmitsTheOrderToTheDefaultAddress() throws Exception {
        logIn(BUYER);
        ActivityController<OrderConfirmActivity> controller = Robolectric.buildActivity(OrderConfirmActivity.class, buyTwoPowerBanks()).setup();
        // The address is filled in last, when the preview request returns, so a non-empty address
        // means the totals are set too.
        idleUntil(() -> text(controller, R.id.tv_order_address).length() > 0);
        assertEquals("广东省深圳市南山区科技园1号", text(controller, R.id.tv_order_address));
        // The product rows above have views of the same ids.
        assertEquals("￥178.00", controller.get().tvOrderShopPrice.getText().toString());
        // The combined total is 184.0: the goods at 178.00 (two at 89.00) plus 6.00 freight. It is
        // formatted without the two decimals used in the goods price.
        assertEquals("￥184.0", controller.get().tvOrderCombined.getText().toString());

        // The static fast-click time is zeroed so the submit tap is not dropped as a repeat of an
        // earlier click.
        IsFastClick.lastClickTime = 0;
        controller.get().findViewById(R.id.tv_order_submit).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderPayDialog);

        JsonArray orders = server.table("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // There were three seeded orders, so the one created by the submit makes four and is the
        // last row.
        assertEquals(4, orders.size());
        assertEquals(1, order.get("status").getAsInt());
        // The stored price matches the 184.0 shown before submitting, and the pay dialog below
        // formats that same amount to two decimals.
        assertEquals(184.0, order.get("price").getAsDouble(), 0.001);
        assertEquals("广东省深圳市南山区科技园1号", order.get("consigneeAddress").getAsString());
        assertEquals("需支付：￥184.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_price)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPointsAndCashLineTotalsItsPointsAndItsCash() throws Exception {
        logIn(BUYER);
        // 2 保温杯 at 200积分+￥29.90 each, no freight.
        ActivityController<OrderConfirmActivity> controller = Robolectric.buildActivity(OrderConfirmActivity.class, buyTwo(8001, 3)).setup();
        idleUntil(() -> text(controller, R.id.tv_order_address).length() > 0);

        // Points and cash are multiplied separately by the quantity: 2 × 200 gives 400 points and
        // 2 × 29.90 gives 59.80.
        assertEquals("400积分+￥59.80", controller.get().tvOrderCombined.getText().toString());
        controller.pause().stop().destroy();
    }
}
