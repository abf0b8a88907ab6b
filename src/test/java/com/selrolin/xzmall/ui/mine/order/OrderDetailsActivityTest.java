/*
 * Checks paying from the order detail screen and what it does when paying is not possible.
 * payFromTheBalance loads the detail of an unpaid seed order, waits for its order number, taps pay
 * and picks the balance. What happens next depends on the server state the test set up first: a
 * known pay password completes the payment, and an empty one leads to the set-password screen. A
 * third test stops the server to check that the pay button starts nothing while the detail is
 * missing.
 */
package com.selrolin.xzmall.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.mine.setting.PayPasswordCodeActivity;
import com.selrolin.xzmall.util.dialog.JumpPasswordDialog;
import com.selrolin.xzmall.util.dialog.OrderPayDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailsActivityTest extends ShopTest {

    /** Logs the buyer in, opens the unpaid order's detail, taps pay and chooses the balance. */
    private ActivityController<OrderDetailsActivity> payFromTheBalance(JsonObject unpaid) throws Exception {
        // The server state must be prepared before this call, because choosing the balance already
        // reacts to whether the user has a pay password.
        logIn(BUYER);
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("id", unpaid.get("id").getAsInt())).setup();
        OrderDetailsActivity activity = controller.get();
        TextView number = activity.findViewById(R.id.tv_order_number);
        // The order number is set when the detail response arrives, so it doubles as the signal
        // that loading has finished.
        idleUntil(() -> number.getText().length() > 0);
        assertEquals(unpaid.get("orderNo").getAsString(), number.getText().toString());

        activity.findViewById(R.id.tv_order_shop).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderPayDialog);
        // This leaves whichever dialog the balance choice opens as the latest dialog. The callers
        // cast it according to the state they prepared.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_balance).performClick();
        return controller;
    }

    @Test
    public void paysTheOrderFromTheBalance() throws Exception {
        JsonObject unpaid = OrderActivityTest.order(server, 1);
        ActivityController<OrderDetailsActivity> controller = payFromTheBalance(unpaid);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("666666");
        idleUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);

        // unpaid is the server's seed object, so its move to status 2 is visible here without a
        // reload.
        assertEquals(2, unpaid.get("status").getAsInt());
        Intent checkout = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CheckoutSuccessActivity.class.getName(), checkout.getComponent().getClassName());
        // The goods (89.00) and the freight (6.00).
        assertEquals(95.0, checkout.getDoubleExtra("orderPrice", 0), 0.001);
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutAPayPasswordItOffersToSetOne() throws Exception {
        JsonObject unpaid = OrderActivityTest.order(server, 1);
        // An empty payPassword on the first user makes the balance choice offer to set a password
        // instead of asking for one.
        server.table("users").get(0).getAsJsonObject().addProperty("payPassword", "");
        ActivityController<OrderDetailsActivity> controller = payFromTheBalance(unpaid);
        JumpPasswordDialog offer = (JumpPasswordDialog) ShadowDialog.getLatestDialog();
        // Confirming the offer opens the pay password setup, and the order stays unpaid at status
        // 1.
        offer.findViewById(R.id.tv_dialog_confirm).performClick();

        assertEquals(PayPasswordCodeActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, unpaid.get("status").getAsInt());
        controller.pause().stop().destroy();
    }

    @Test
    public void theShopButtonDoesNothingWhileTheDetailHasNotLoaded() throws Exception {
        logIn(BUYER);
        // The order id is read from the table after the stop. The test relies on the stopped
        // server still keeping its tables readable in memory.
        server.stop();
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("id", OrderActivityTest.order(server, 3).get("id").getAsInt())).setup();
        // The failed load is visible only as this toast, which then serves as the point at which
        // the screen has given up.
        idleUntil(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // Without a loaded detail this tap must start nothing, whatever the order's state.
        controller.get().findViewById(R.id.tv_order_shop).performClick();

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause().stop().destroy();
    }
}
