/*
 * Follows an after-sale request from submission to its details screen. The test submits a request
 * with two photos. It then opens MainActivity, taps the fifth tab and the after-sale entry, and
 * builds AftersaleListActivity from the Intent that tap started. Tapping the one row gives the
 * Intent for AftersaleDetailsActivity. Each next screen is built from the Intent the previous one
 * started, because Robolectric does not launch activities itself. The details screen is then
 * checked for the order number, state, refund, reason, note, two product lines and two pictures.
 */
package com.selrolin.xzmall.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AftersaleDetailsActivityTest extends ShopTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabsAfterSaleListOpensARequestsDetails() throws Exception {
        logIn(BUYER);
        JsonObject order = OrderActivityTest.order(server, 3);
        ActivityController<AfterSalesActivity> apply = Robolectric.buildActivity(AfterSalesActivity.class,
                new Intent().putExtra("id", order.get("id").getAsInt())).setup();
        AfterSalesActivity form = apply.get();
        // Unlike apply() in AfterSalesActivityTest, the refund-and-return option is not tapped
        // here, so the details below expect the refund-only label.
        idleUntil(() -> ((RecyclerView) form.findViewById(R.id.rv_after_sale_shop)).getChildCount() == 2);
        ((RecyclerView) form.findViewById(R.id.rv_reason)).getChildAt(1).performClick();
        ((EditText) form.findViewById(R.id.et_refund_price)).setText("50");
        ((EditText) form.findViewById(R.id.et_refund_instruction)).setText("领口开线");
        // ShopTest's addPhoto is called twice, and the details screen is later expected to show
        // two pictures.
        addPhoto(form);
        addPhoto(form);
        form.findViewById(R.id.tv_submit).performClick();
        idleUntil(form::isFinishing);
        // The form is torn down before the home screen is built, once it has finished after a
        // successful submit.
        apply.pause().stop().destroy();

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) home.get().findViewById(R.id.main_tab_bar)).getChildAt(4).performClick();
        home.get().findViewById(R.id.ll_state_5).performClick();
        ActivityController<AftersaleListActivity> list = Robolectric.buildActivity(AftersaleListActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        ActivityController<AftersaleDetailsActivity> details = Robolectric.buildActivity(AftersaleDetailsActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        AftersaleDetailsActivity activity = details.get();
        RecyclerView request = activity.findViewById(R.id.rv_aftersale);
        idleUntil(() -> request.getChildCount() == 1);

        assertEquals("订单编号：" + order.get("orderNo").getAsString(), text(activity, R.id.tv_order_nunber));
        assertEquals("待审核", text(activity, R.id.tv_state));
        // The amount is expected as the double 50.0, with one decimal, unlike the two-decimal
        // prices on other screens.
        assertEquals("仅退款 退款金额：￥50.0", text(activity, R.id.tv_refundPrice));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_aftersale_shop)).getChildCount());
        assertEquals("退款原因：商品质量问题", text(activity, R.id.tv_refund_reason));
        assertEquals("退款说明：领口开线", text(activity, R.id.tv_refund_instruction));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.fl_pictures)).getChildCount());
        // The screens are torn down in the reverse order of opening.
        details.pause().stop().destroy();
        list.pause().stop().destroy();
        home.pause().stop().destroy();
    }
}
