/*
 * Opens CheckoutSuccessActivity without a login, using the id, "orderNo" and "orderPrice" extras.
 * It checks that the number and price are shown and that tapping the see-order button starts
 * OrderDetailsActivity for id 7 and finishes the success screen.
 */
package com.selrolin.xzmall.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CheckoutSuccessActivityTest extends ShopTest {

    @Test
    public void showsThePaidOrderAndOpensIt() {
        ActivityController<CheckoutSuccessActivity> controller = Robolectric.buildActivity(CheckoutSuccessActivity.class,
                new Intent().putExtra("id", 7).putExtra("orderNo", "2024030112000007").putExtra("orderPrice", 95.5)).setup();
        CheckoutSuccessActivity activity = controller.get();
        assertEquals("订单编号：2024030112000007", ((TextView) activity.findViewById(R.id.tv_checkout_order_no)).getText().toString());
        // orderPrice 95.5 is expected to show with two decimals as 95.50.
        assertEquals("实付金额：￥95.50", ((TextView) activity.findViewById(R.id.tv_checkout_price)).getText().toString());

        activity.findViewById(R.id.tv_checkout_see_order).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("id", 0));
        // Opening the order also finishes the success screen, so going back does not return to it.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
