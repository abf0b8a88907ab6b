/*
 * Drives MainActivity's tabs against ShopServer. Each test opens the home, clicks a tab, waits
 * through idleUntil for the server's replies to fill the lists, and then checks what the screen
 * shows or starts. Several tests change the server between steps to reach failure and empty-data
 * paths: they stop it and start it again on the same port, or edit its tables. Tests that need a
 * user call logIn first, and the tabs then read that kept login. Every test destroys its
 * controller at the end.
 */
package com.selrolin.xzmall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.server.ShopServer;
import com.selrolin.xzmall.ui.login.LoginActivity;
import com.selrolin.xzmall.ui.main.shop.ShopListActivity;
import com.selrolin.xzmall.ui.mine.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainActivityTest extends ShopTest {

    /**
     * Searches the whole activity by id, so it finds the view in whichever tab fragment holds it.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the app's home and one of its tabs: 1 categories, 2 friends, 3 cart, 4 mine. */
    private static ActivityController<MainActivity> openTab(int tab) {
        // The tab is chosen by its position among main_tab_bar's children, so the numbers must
        // follow the layout's order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.main_tab_bar)).getChildAt(tab).performClick();
        return controller;
    }

    private static ActivityController<MainActivity> openMineTab() {
        return openTab(4);
    }

    /**
     * Reads a field of the row at child index row, which matches the adapter position only while
     * the list is not scrolled.
     */
    private static String item(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Starting with the server down makes the home show its no-network view. The server then comes
     * back on the same port, because the base URL was fixed by the first test, and it has no
     * adverts. The reload must still swap the no-network view for the content and close the
     * loading dialog.
     */
    @Test
    public void reloadBringsBackTheHomeAndClosesTheLoadingEvenWithoutAdverts() throws Exception {
        int port = server.port();
        server.stop();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View noNetwork = activity.findViewById(R.id.ll_nonetwork);
        idleUntil(() -> noNetwork.getVisibility() == View.VISIBLE);

        server = new ShopServer();
        server.start(port);
        // Removes index 0 until the table is empty, which works whatever the number of seed
        // adverts.
        while (server.table("adverts").size() > 0) {
            server.table("adverts").remove(0);
        }
        activity.findViewById(R.id.tv_reload).performClick();
        RecyclerView products = activity.findViewById(R.id.rv_first_shop);
        // Products in rv_first_shop mark that the reload's replies have arrived and been shown.
        idleUntil(() -> products.getChildCount() > 0);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.GONE, noNetwork.getVisibility());
        // The latest dialog, the reload's loading dialog, must no longer show even though the
        // advert list came back empty.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }

    /**
     * Both waits check the row count and the first row's text, because the first category's list
     * also has two rows. Without the text check the test could read the old rows.
     */
    @Test
    public void theCategoriesTabShowsACategorysChannelsAndOpensOne() throws Exception {
        ActivityController<MainActivity> controller = openTab(1);
        MainActivity activity = controller.get();
        RecyclerView channels = activity.findViewById(R.id.recyclerView_good);
        idleUntil(() -> channels.getChildCount() == 2);
        assertEquals("数码", item(channels, 0, R.id.item_good));

        RecyclerView categories = activity.findViewById(R.id.recyclerView);
        // Clicking the second category asks for its channels, which replace the first category's
        // rows.
        categories.getChildAt(1).performClick();
        idleUntil(() -> channels.getChildCount() == 2 && "美妆".equals(item(channels, 0, R.id.item_good)));
        channels.getChildAt(1).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("type", 0));
        assertEquals(1, list.getIntExtra("Position", -1));
        controller.pause().stop().destroy();
    }

    /**
     * With the second category's channels removed from the server, selecting that category must
     * empty the list rather than keep the first category's rows.
     */
    @Test
    public void aCategoryWithoutChannelsShowsNoneOfTheLastOnes() throws Exception {
        // 美妆 and 食品, the channels of 美妆食品, leave the shop.
        server.table("channels").remove(3);
        // Index 3 is removed before 2, so the first removal does not shift the position of the
        // second.
        server.table("channels").remove(2);
        ActivityController<MainActivity> controller = openTab(1);
        MainActivity activity = controller.get();
        RecyclerView channels = activity.findViewById(R.id.recyclerView_good);
        idleUntil(() -> channels.getChildCount() == 2);

        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The adapter's count is read rather than the laid-out children, so the check depends on
        // the data and not on when the list lays out again.
        idleUntil(() -> channels.getAdapter().getItemCount() == 0);
        controller.pause().stop().destroy();
    }

    /**
     * The friends tab needs a login. It shows the buyer's invite code, and the QR image is only
     * checked to be set.
     */
    @Test
    public void theFriendsTabShowsTheInviteCodeAndItsQrCode() throws Exception {
        logIn(BUYER);
        ActivityController<MainActivity> controller = openTab(2);
        MainActivity activity = controller.get();
        idleUntil(() -> text(activity, R.id.code_tv).contains("XZ0001"));

        assertNotNull(((ImageView) activity.findViewById(R.id.code_iv)).getDrawable());
        controller.pause().stop().destroy();
    }

    @Test
    public void theCartTotalsTheCheckedLines() throws Exception {
        ActivityController<MainActivity> controller = openTab(3);
        MainActivity activity = controller.get();
        RecyclerView lines = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> lines.getChildCount() == 3);

        // Checking all lines makes the total 69.90 + 98.00 + 268.50 = 436.40.
        activity.findViewById(R.id.checkgroup_ll).performClick();
        // 1 × 69.90 + 2 × 49.00 + 3 × 89.50
        assertTrue(text(activity, R.id.store_tv).endsWith("436.40"));
        controller.pause().stop().destroy();
    }

    /** The cart's row at an adapter position, whichever holder shows it. */
    private static TextView line(RecyclerView lines, int position, int id) {
        // findViewHolderForAdapterPosition returns null when no holder is laid out for that
        // position, so callers settle the list first.
        return lines.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The soft keyboard, `height` px tall (0 closes it): the visible frame shrinks and the pay bar is laid out again. */
    private static void keyboard(MainActivity activity, int height) {
        // The display is set to the full height from the display metrics minus the keyboard's
        // height, so a height of 0 restores it. The root layout is then requested again so the pay
        // bar is placed in the new frame.
        shadowOf(activity.getWindowManager().getDefaultDisplay())
            .setHeight(activity.getResources().getDisplayMetrics().heightPixels - height);
        activity.findViewById(R.id.root_car_rl).requestLayout();
        settle();
    }

    /** Runs the main looper for a second: the list's layout and change animations end. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The T-shirt's count is typed while the keyboard is open and must take effect once it closes.
     * It must survive the reuse of holders, and the row's minus button must still work afterwards.
     */
    @Test
    public void aCountTypedUpToTheStockCountsOnceTheKeyboardClosesAndTheRowKeepsItsButtons() throws Exception {
        ActivityController<MainActivity> controller = openTab(3);
        MainActivity activity = controller.get();
        RecyclerView lines = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> lines.getChildCount() == 3);
        activity.findViewById(R.id.checkgroup_ll).performClick();
        settle();
        // The rice's redraw leaves its old holder in the pool, for the next line redrawn.
        line(lines, 0, R.id.plus_tv).performClick();
        settle();

        // The T-shirt's stock is 12.
        EditText count = (EditText) line(lines, 1, R.id.count_et);
        long now = SystemClock.uptimeMillis();
        // A touch-down on the field, as a tap begins, comes before the typing.
        count.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        count.setText("12");
        // The keyboard opens by 200 px and then closes; only after it closes is the typed count
        // expected to be counted.
        keyboard(activity, 200);
        keyboard(activity, 0);
        assertEquals("12", line(lines, 1, R.id.count_et).getText().toString());
        // 2 × 69.90 + 12 × 49.00 + 3 × 89.50
        assertTrue(text(activity, R.id.store_tv).endsWith("996.30"));

        // Minus takes the T-shirt from 12 to 11, so the total is 996.30 − 49.00 = 947.30. The
        // rice's count is checked too, so a reused holder showing another line's count would fail
        // the test.
        line(lines, 1, R.id.reduce_tv).performClick();
        settle();
        assertEquals("2", line(lines, 0, R.id.count_et).getText().toString());
        assertEquals("11", line(lines, 1, R.id.count_et).getText().toString());
        assertTrue(text(activity, R.id.store_tv).endsWith("947.30"));
        controller.pause().stop().destroy();
    }

    /**
     * Waiting on the name first means the other fields are read after the same reply has filled
     * the tab.
     */
    @Test
    public void theMineTabShowsTheLoggedInUser() throws Exception {
        logIn(BUYER);
        ActivityController<MainActivity> controller = openMineTab();
        MainActivity activity = controller.get();
        idleUntil(() -> "小明".equals(text(activity, R.id.user_name_tv)));

        assertEquals("银卡会员", text(activity, R.id.position_tv));
        assertEquals("500.00", text(activity, R.id.wallet_tv));
        assertEquals("1000", text(activity, R.id.integral_tv));
        assertEquals("30.00", text(activity, R.id.entry_tv));
        controller.pause().stop().destroy();
    }

    /**
     * No login is made, and the checks run at once with no wait for the server.
     */
    @Test
    public void loggedOutTheMineTabLeadsToTheLogin() {
        ActivityController<MainActivity> controller = openMineTab();
        MainActivity activity = controller.get();

        assertEquals("登录/注册", text(activity, R.id.user_name_tv));
        activity.findViewById(R.id.my_wallet_ll).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /**
     * A pull with the server stopped must still hide the refresh header. After a restart, a user
     * with a null avatar must not stop the refresh, and a later pull must show the new points,
     * 1200.
     */
    @Test
    public void theMinePullEndsOnAFailureAndRefreshesAUserWithoutAvatar() throws Exception {
        logIn(BUYER);
        ActivityController<MainActivity> controller = openMineTab();
        MainActivity activity = controller.get();
        idleUntil(() -> "小明".equals(text(activity, R.id.user_name_tv)));
        SmartRefreshLayout pull = null;
        // The pull layout is looked up inside MineFragment because the home also has a view with
        // the id refreshLayout.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) pull = tab.getView().findViewById(R.id.refreshLayout);
        }
        View header = pull.getChildAt(1); // the refresh header, added after the content
        // The port is kept so the restarted server answers at the same base URL.
        int port = server.port();
        server.stop();
        pull.startRefresh();
        idleUntil(() -> header.getVisibility() == View.GONE);

        // The server is back, and sends the user without an avatar; then the shop grants points.
        server.start(port);
        // Row 0 of users is the buyer; changes to this record are what the server's next replies
        // send.
        JsonObject buyer = server.table("users").get(0).getAsJsonObject();
        buyer.add("avatar", JsonNull.INSTANCE);
        pull.startRefresh();
        // This pull must end too. Then the points change, and the next pull is waited on until
        // 1200 shows.
        idleUntil(() -> header.getVisibility() == View.GONE);
        buyer.addProperty("point", 1200);
        pull.startRefresh();
        idleUntil(() -> "1200".equals(text(activity, R.id.integral_tv)));
        controller.pause().stop().destroy();
    }
}
