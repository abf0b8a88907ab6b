/*
 * Checks the buyer's order list, which has one pager page per order state, against the shop test
 * server. Each test logs the buyer in and opens the list at a given state. It finds the visible
 * page and its RecyclerView, then acts on a row: paying from the balance, entering a wrong pay
 * password, or confirming receipt. Because the helpers return the server's own seed order objects,
 * a status change the server makes shows up on those objects and can be asserted directly. The
 * static order lookup is also used by the review and detail tests.
 */
package com.selrolin.xzmall.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.server.ShopServer;
import com.selrolin.xzmall.util.dialog.OrderPayDialog;
import com.selrolin.xzmall.util.dialog.PayPasswordDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderActivityTest extends ShopTest {

    /** The buyer's seed order in the given status. */
    static JsonObject order(ShopServer server, int status) {
        // The seed data holds one buyer order per status, so the first match is the one a test
        // means. A status with no order fails the test at once rather than returning null.
        for (JsonElement o : server.table("orders")) {
            if (o.getAsJsonObject().get("status").getAsInt() == status) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no seed order in status " + status);
    }

    /** Opens the orders at the tab of the state, as the mine tab does, and waits for its list. */
    private ActivityController<OrderActivity> open(int state, int orders) throws Exception {
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("state", state)).setup();
        // The wait ends only when the visible page has exactly the expected number of rows. A
        // wrong count therefore times out in idleUntil instead of failing at an assertion.
        idleUntil(() -> shownList(controller.get()).getAdapter().getItemCount() == orders);
        return controller;
    }

    private static OrderFragment shownPage(OrderActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages alive in the fragment manager. The user-visible
            // hint picks out the one on screen, so a test never reads an off-screen page's list.
            if (page instanceof OrderFragment && page.getUserVisibleHint()) {
                return (OrderFragment) page;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static RecyclerView shownList(OrderActivity activity) {
        return shownPage(activity).rv_order;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps "pay now" on the only order of the list and pays it from the balance with this password. */
    private PayPasswordDialog payWithBalance(RecyclerView list, String password) throws Exception {
        // On an unpaid row this button is the "pay now" action. It opens the pay dialog
        // asynchronously, which is why the next line waits for it.
        list.getChildAt(0).findViewById(R.id.tv_order_shop).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderPayDialog);
        // Choosing the balance replaces the latest dialog with the pay password dialog, so the
        // cast just below depends on this order of steps.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_balance).performClick();
        PayPasswordDialog dialog = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText(password);
        // Typing the password alone starts the payment, because no confirm button is tapped. The
        // dialog is returned so callers can inspect it afterwards.
        return dialog;
    }

    @Test
    public void eachTabListsTheBuyersOrdersInItsState() throws Exception {
        logIn(BUYER);
        // State 1 lists the single unpaid seed order.
        ActivityController<OrderActivity> controller = open(1, 1);
        OrderActivity activity = controller.get();
        assertEquals("订单编号：" + order(server, 1).get("orderNo").getAsString(), text(shownList(activity), 0, R.id.tv_order_number));
        assertEquals("待付款", text(shownList(activity), 0, R.id.tv_order_state));

        ((TabLayout) activity.findViewById(R.id.tab_order)).getTabAt(3).select();
        // Selecting a tab reloads asynchronously. The wait checks the static currentFlag as well
        // as the row count, so a stale one-row list from tab 1 cannot pass as tab 3's list.
        idleUntil(() -> OrderActivity.currentFlag == 3 && shownList(activity).getAdapter().getItemCount() == 1);
        assertEquals("订单编号：" + order(server, 3).get("orderNo").getAsString(), text(shownList(activity), 0, R.id.tv_order_number));

        ((TabLayout) activity.findViewById(R.id.tab_order)).getTabAt(0).select();
        // Tab 0 lists every state. It shows 3 rows because the buyer has three seed orders.
        idleUntil(() -> shownList(activity).getAdapter().getItemCount() == 3);
        controller.pause().stop().destroy();
    }

    @Test
    public void payingAnUnpaidOrderFromTheBalanceOpensTheCheckout() throws Exception {
        logIn(BUYER);
        JsonObject unpaid = order(server, 1);
        ActivityController<OrderActivity> controller = open(1, 1);
        // The password 666666 matches the seeded buyer's pay password, as the success path below
        // shows.
        payWithBalance(shownList(controller.get()), "666666");
        idleUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);

        // The order moves from status 1 to 2 once it is paid.
        assertEquals(2, unpaid.get("status").getAsInt());
        Intent checkout = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CheckoutSuccessActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(unpaid.get("id").getAsInt(), checkout.getIntExtra("id", 0));
        assertEquals(unpaid.get("orderNo").getAsString(), checkout.getStringExtra("orderNo"));
        // The checkout receives the order total of 95.0, which is the goods at 89.00 plus 6.00
        // freight.
        assertEquals(95.0, checkout.getDoubleExtra("orderPrice", 0), 0.001);
        // Paying 95 leaves 405 on the first user's balance, so this assertion relies on a seeded
        // balance of 500.
        assertEquals(405.0, server.table("users").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        controller.pause().stop().destroy();
    }

    @Test
    public void aWrongPayPasswordIsRefused() throws Exception {
        logIn(BUYER);
        ActivityController<OrderActivity> controller = open(1, 1);
        PayPasswordDialog dialog = payWithBalance(shownList(controller.get()), "123456");
        // The refusal only shows as a toast, so the test waits on the toast text.
        idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The order is looked up again by status 1; finding it there proves the refused payment
        // did not advance it.
        assertEquals(1, order(server, 1).get("status").getAsInt());
        // After a refusal the password field is cleared, so the buyer can type again in the same
        // dialog.
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_pay_password)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void confirmingReceiptOpensTheReviewAndTheTabReloadsOnReturn() throws Exception {
        logIn(BUYER);
        JsonObject shipped = order(server, 3);
        ActivityController<OrderActivity> controller = open(3, 1);
        // The static lastClickTime survives between clicks and tests. Zeroing it keeps IsFastClick
        // from dropping the tap below as a repeat.
        IsFastClick.lastClickTime = 0;
        // On a shipped order this row button confirms receipt. It asks for the pay password first,
        // and typing the six digits submits without a further tap.
        shownList(controller.get()).getChildAt(0).findViewById(R.id.tv_order_comments).performClick();
        PayPasswordDialog dialog = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("666666");
        idleUntil(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));

        // The confirmation moves the order from status 3 to 4, and the review screen is then
        // opened for that same order id.
        assertEquals(4, shipped.get("status").getAsInt());
        Intent review = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(shipped.get("id").getAsInt(), review.getIntExtra("id", 0));

        // Back from the review, the tab of shipped orders shows what the server holds now.
        controller.pause().resume();
        // The only order in status 3 has just become status 4, so the reloaded shipped tab is
        // empty and shows its placeholder.
        idleUntil(() -> shownPage(controller.get()).ll_nonetwork.getVisibility() == View.VISIBLE);
        assertEquals("暂无相关订单", shownPage(controller.get()).tvPlaceholderTip.getText().toString());
        controller.pause().stop().destroy();
    }
}
