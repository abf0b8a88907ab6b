/*
 * Checks the order tracking screen, which loads courier data for an order id and lists its
 * tracking steps. For a shipped seed order it shows the courier, a tracking number made from the
 * order number, and one step. An order not yet shipped gets a toast and empty courier fields. With
 * no active network, the loading dialog must still be dismissed.
 */
package com.selrolin.xzmall.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTackingActivityTest extends ShopTest {

    /** The buyer's seed order in the given status. */
    private JsonObject order(int status) {
        // The seed data has one buyer order per status, so the first order with the status is the
        // one used. A status with no order fails the test at once.
        for (JsonElement o : server.table("orders")) {
            if (o.getAsJsonObject().get("status").getAsInt() == status) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no seed order in status " + status);
    }

    private ActivityController<OrderTackingActivity> open(JsonObject order) {
        return Robolectric.buildActivity(OrderTackingActivity.class,
                new Intent().putExtra("id", order.get("id").getAsInt())).setup();
    }

    @Test
    public void showsTheCourierAndTheStepsOfAShippedOrder() throws Exception {
        logIn(BUYER);
        JsonObject shipped = order(3);
        ActivityController<OrderTackingActivity> controller = open(shipped);
        OrderTackingActivity activity = controller.get();
        RecyclerView steps = activity.findViewById(R.id.rv_order_tracking);
        // One bound child means the tracking steps have loaded. The courier fields are set from
        // the same response.
        idleUntil(() -> steps.getChildCount() == 1);

        assertEquals("顺丰速运", ((TextView) activity.findViewById(R.id.tv_courier)).getText().toString());
        // The tracking number is "SF" followed by the order number, so the expected text is built
        // from the seed order and not hard-coded.
        assertEquals("SF" + shipped.get("orderNo").getAsString(), ((TextView) activity.findViewById(R.id.tv_courier_number)).getText().toString());
        assertEquals("商家已发货，快件已揽收", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_track)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void anOrderNotYetShippedHasNoTracking() throws Exception {
        logIn(BUYER);
        ActivityController<OrderTackingActivity> controller = open(order(1));
        idleUntil(() -> "订单尚未发货".equals(ShadowToast.getTextOfLatestToast()));

        // The courier field is left empty when tracking is refused.
        assertEquals("", ((TextView) controller.get().findViewById(R.id.tv_courier)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void offlineTheLoadingDialogCloses() throws Exception {
        logIn(BUYER);
        // A null active network makes the app see itself as offline before the screen requests
        // anything.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ActivityController<OrderTackingActivity> controller = open(order(3));
        // A single main-looper idle is enough here, because the offline path dismisses the dialog
        // without waiting on the server.
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog is the loading dialog the screen opened. It must be dismissed even
        // though no response ever arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }
}
