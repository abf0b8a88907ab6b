/*
 * Drives ShopListActivity under Robolectric against the ShopTest server, opening it with a "type"
 * extra (and once with a "Position" extra) and checking what its tab row and its pager of
 * ShopListFragment pages show. Each test builds the activity with setup() and waits with idleUntil
 * until a page's list holds the expected rows. It then acts by tapping a tab or starting a refresh
 * or load-more, and ends by pausing, stopping and destroying the controller. Several tests edit
 * rows of the server's "products" table in place, before launch or between requests, and expect
 * the next reply to reflect the edit.
 */
package com.selrolin.xzmall.ui.main.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.lgc.garylianglib.util.cusview.CustomViewPager;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ShopListActivityTest extends ShopTest {

    /** The products that the page of this tab lists. */
    private static RecyclerView products(CustomViewPager pager, int tab) {
        // Asks the pager's FragmentPagerAdapter for the fragment at this position and returns its
        // recyclerView field, which can still be null, so every wait tests it for null before
        // counting rows; a null adapter would fail here, which is why the waits check the adapter
        // first.
        ShopListFragment page = (ShopListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return page.recyclerView;
    }

    private static String name(RecyclerView list, int row) {
        // getChildAt counts only rows laid out in the list, not adapter items, so the row must be
        // on screen for this lookup to work.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_item_shop_name)).getText().toString();
    }

    @Test
    public void listsEachChannelOfTheTypeInItsTab() throws Exception {
        // With "type" 1 the data gives two channel tabs; the first page is expected to list two
        // products and the second one.
        ActivityController<ShopListActivity> controller = Robolectric.buildActivity(ShopListActivity.class,
                new Intent().putExtra("type", 1)).setup();
        ShopListActivity activity = controller.get();
        RecyclerView tabs = activity.findViewById(R.id.rv_title);
        CustomViewPager pager = activity.findViewById(R.id.my_pager);
        // The && chain short-circuits, so products() is never called while the adapter is null,
        // and the row count is read only once page 0's list exists.
        idleUntil(() -> pager.getAdapter() != null && products(pager, 0) != null && products(pager, 0).getChildCount() == 2);

        assertEquals("数码", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_item_shop_title)).getText().toString());
        assertEquals("服饰", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_item_shop_title)).getText().toString());
        assertEquals("蓝牙耳机 X1", name(products(pager, 0), 0));
        assertEquals("充电宝", name(products(pager, 0), 1));

        // Tapping the second tab's row is what moves the pager to page 1; the wait then needs that
        // page's list to exist and hold exactly one row.
        tabs.getChildAt(1).performClick();
        idleUntil(() -> products(pager, 1) != null && products(pager, 1).getChildCount() == 1);
        assertEquals("纯棉T恤", name(products(pager, 1), 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void aChannelThatShowedNoProductsShowsThemOnItsNextVisit() throws Exception {
        // Row 2 of the products table is changed in place: status 1 before launch is expected to
        // leave the second tab empty, and status 2 later brings it back.
        JsonObject shirt = server.table("products").get(2).getAsJsonObject();
        shirt.addProperty("status", 1);
        ActivityController<ShopListActivity> controller = Robolectric.buildActivity(ShopListActivity.class,
                new Intent().putExtra("type", 1)).setup();
        ShopListActivity activity = controller.get();
        RecyclerView tabs = activity.findViewById(R.id.rv_title);
        CustomViewPager pager = activity.findViewById(R.id.my_pager);
        idleUntil(() -> pager.getAdapter() != null && products(pager, 0) != null && products(pager, 0).getChildCount() == 2);
        tabs.getChildAt(1).performClick();
        // Keeps a reference to page 1's fragment so that its placeholder and refresh layout can
        // still be checked after the tabs are switched away and back.
        ShopListFragment clothes = (ShopListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // ll_nonetwork can be null until the page's view exists, so it is tested before its
        // visibility is read.
        idleUntil(() -> clothes.ll_nonetwork != null && clothes.ll_nonetwork.getVisibility() == View.VISIBLE);
        assertEquals("暂无商品", clothes.tvPlaceholderTip.getText().toString());

        // Status 1 on row 1 takes one product out of the first tab, so tab 0 drops from two rows
        // to one, a visible sign that its own reload has arrived before tab 1 is tapped.
        shirt.addProperty("status", 2);
        server.table("products").get(1).getAsJsonObject().addProperty("status", 1);
        tabs.getChildAt(0).performClick();
        // The pages take each other's replies, so tab 1 asks once tab 0 has its own (now one product)
        // and the tabs are laid out again to take the next tap.
        idleUntil(() -> products(pager, 0).getChildCount() == 1 && !tabs.isLayoutRequested());
        tabs.getChildAt(1).performClick();
        idleUntil(() -> products(pager, 1).getChildCount() == 1);
        assertEquals("纯棉T恤", name(products(pager, 1), 0));
        // The page must leave its empty state, not just gain a row behind the placeholder: the
        // refresh layout shows again and the placeholder is gone.
        assertEquals(View.VISIBLE, clothes.refreshLayout.getVisibility());
        assertEquals(View.GONE, clothes.ll_nonetwork.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void anEmptyNextPageLeavesTheProductsShownInView() throws Exception {
        JsonArray all = server.table("products");
        // Adds nine copies of the first product with ids 100 to 108, giving the first tab 11
        // products; deepCopy keeps setting "id" from changing the original row.
        for (int id = 100; id < 109; id++) {
            JsonObject copy = all.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            all.add(copy);
        }
        ActivityController<ShopListActivity> controller = Robolectric.buildActivity(ShopListActivity.class,
                new Intent().putExtra("type", 1)).setup();
        CustomViewPager pager = controller.get().findViewById(R.id.my_pager);
        // Waits on the adapter's item count rather than on laid-out children, since not all ten
        // rows need to be on screen; 10 is one full first page of the 11.
        idleUntil(() -> pager.getAdapter() != null && products(pager, 0) != null && products(pager, 0).getAdapter().getItemCount() == 10);
        ShopListFragment page = (ShopListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);

        // One of the 11 products leaves the shop, so the second page comes empty.
        all.remove(all.size() - 1);
        page.refreshLayout.startLoadMore();
        // hasNextPage turning false shows that the empty second page was handled; the asserts then
        // require the list to stay visible instead of switching to the placeholder.
        idleUntil(() -> !page.hasNextPage);
        assertEquals(View.VISIBLE, page.refreshLayout.getVisibility());
        assertEquals(View.GONE, page.ll_nonetwork.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRefreshedProductShowsOnlyItsOwnPrice() throws Exception {
        ActivityController<ShopListActivity> controller = Robolectric.buildActivity(ShopListActivity.class,
                new Intent().putExtra("type", 4).putExtra("Position", 1)).setup();
        CustomViewPager pager = controller.get().findViewById(R.id.my_pager);
        idleUntil(() -> pager.getAdapter() != null && products(pager, 1) != null && products(pager, 1).getChildCount() == 1);
        View cup = products(pager, 1).getChildAt(0);
        // Before the edit the cup's cash-price block is visible.
        assertEquals(View.VISIBLE, cup.findViewById(R.id.ll_integral_price).getVisibility());

        // 保温杯 now costs points only.
        server.table("products").get(7).getAsJsonObject().addProperty("isPoint", 1);
        ((ShopListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).refreshLayout.startRefresh();
        // The row is looked up again on each check instead of reusing cup, because the refreshed
        // list may bind a different view to position 0.
        idleUntil(() -> products(pager, 1).getChildAt(0).findViewById(R.id.ll_integral_price).getVisibility() == View.GONE);
        controller.pause().stop().destroy();
    }

    @Test
    public void aPageFirstShownOfflineLeavesNoLoadingOver() throws Exception {
        ActivityController<ShopListActivity> controller = Robolectric.buildActivity(ShopListActivity.class,
                new Intent().putExtra("type", 1)).setup();
        ShopListActivity activity = controller.get();
        CustomViewPager pager = activity.findViewById(R.id.my_pager);
        idleUntil(() -> pager.getAdapter() != null && products(pager, 0) != null && products(pager, 0).getChildCount() == 2);

        // Robolectric's shadow ConnectivityManager reports no active network from here on, after
        // the first page has already loaded online.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((RecyclerView) activity.findViewById(R.id.rv_title)).getChildAt(1).performClick();
        // Running the main looper's pending work lets the offline attempt to load tab 1 finish
        // before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The most recent dialog shown, here the loading dialog opened for tab 1, must not still
        // be up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }
}
