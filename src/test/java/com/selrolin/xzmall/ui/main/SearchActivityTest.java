/*
 * Exercises SearchActivity against the test server's products and channels tables: keyword search
 * from the keyboard's search action, price sort, the channel filter list, and paging through
 * load-more. Tests change server tables before or during a run to shape what the screen fetches.
 * They wait on adapter counts because results arrive asynchronously. With the seeded data the
 * screen first lists 8 products. addProducts raises that to 12, so the first page holds 10 and the
 * next pull brings the remaining 2.
 */
package com.selrolin.xzmall.ui.main;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends ShopTest {

    /**
     * Reads the product name from the laid-out child at this index, so row counts visible
     * children, not adapter positions.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_item_shop_name)).getText().toString();
    }

    /** Four more products on sale, so that a search for everything has a second page. */
    private void addProducts() {
        // Ids 100 to 103 copy the first product row with only the id changed; deepCopy keeps that
        // change off the original row, so each copy matches whatever the first product matches.
        for (int id = 100; id < 104; id++) {
            JsonObject copy = server.table("products").get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            server.table("products").add(copy);
        }
    }

    @Test
    public void searchesByKeywordThenSortsByPrice() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        RecyclerView results = activity.findViewById(R.id.rv_search);
        // On opening it lists every product on sale.
        idleUntil(() -> results.getAdapter().getItemCount() == 8);

        EditText keyword = activity.findViewById(R.id.et_search);
        keyword.setText("保");
        // IME_ACTION_SEARCH stands for the keyboard's search key; the keyword 保 matches 2
        // products, listed 保湿面霜 then 保温杯.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("保湿面霜", name(results, 0));
        assertEquals("保温杯", name(results, 1));

        // Tapping ll_price sorts by price, which swaps these two rows.
        activity.findViewById(R.id.ll_price).performClick();
        idleUntil(() -> "保温杯".equals(name(results, 0)));
        assertEquals("保湿面霜", name(results, 1));
        controller.pause().stop().destroy();
    }

    @Test
    public void aPointsProductShowsNoCashPartOfTheRowBefore() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        RecyclerView results = activity.findViewById(R.id.rv_search);
        idleUntil(() -> results.getAdapter().getItemCount() == 8);
        EditText keyword = activity.findViewById(R.id.et_search);
        keyword.setText("杯");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for 保温杯 in row 1 as well as the count makes sure the rows were redrawn for the
        // new keyword and are not left from the list of 8.
        idleUntil(() -> results.getAdapter().getItemCount() == 2 && "保温杯".equals(name(results, 1)));

        // 保温杯 shows points plus cash, 定制马克杯 its price alone; sorted by price they swap rows.
        activity.findViewById(R.id.ll_price).performClick();
        idleUntil(() -> "定制马克杯".equals(name(results, 1)));
        // Row 1 showed 保温杯 before the sort, so this checks that the reused row hides
        // ll_integral_price for 定制马克杯.
        assertEquals(View.GONE, results.getChildAt(1).findViewById(R.id.ll_integral_price).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aCategoryWithoutChannelsOffersNoneOfTheLastOnesToFilterBy() throws Exception {
        // 美妆 and 食品, the channels of 美妆食品, leave the shop.
        server.table("channels").remove(3);
        // Index 3 goes before index 2; the other order would shift the second target down and
        // remove the wrong row.
        server.table("channels").remove(2);
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        RecyclerView channels = controller.get().findViewById(R.id.recyclerView_good);
        // Two channels remain after the removals above.
        idleUntil(() -> channels.getAdapter().getItemCount() == 2);

        ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Row 1 of the category list is 美妆食品 per the comment above; with its channels gone, the
        // channel list must empty.
        idleUntil(() -> channels.getAdapter().getItemCount() == 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void anEmptyNextPageLeavesTheResultsShownInView() throws Exception {
        addProducts();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        idleUntil(() -> activity.searchAdapter.getItemCount() == 10);

        // Two of the 12 products leave the shop, so the second page comes empty.
        server.table("products").remove(9);
        // Each removal shifts the next row into index 9, so two different rows leave and 10
        // remain.
        server.table("products").remove(9);
        activity.refreshLayout.startLoadMore();
        // hasNextPage turning false shows the empty page was seen; the refresh layout must stay
        // VISIBLE with the 10 results already shown.
        idleUntil(() -> !activity.hasNextPage);
        assertEquals(View.VISIBLE, activity.refreshLayout.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aNextPageThatFailedComesWithTheNextPull() throws Exception {
        addProducts();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        idleUntil(() -> activity.searchAdapter.getItemCount() == 10);

        // The port is kept so the new server starts on the same address the screen already uses.
        int port = server.port();
        server.stop();
        activity.refreshLayout.startLoadMore();
        idleUntil(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // The new server starts from its own tables, so addProducts runs again to bring the count
        // back to 12.
        server = new ShopServer();
        server.start(port);
        addProducts();
        activity.refreshLayout.startLoadMore();
        // 12 shows the page that failed was fetched by the next pull and added to the 10 already
        // shown.
        idleUntil(() -> activity.searchAdapter.getItemCount() == 12);
        controller.pause().stop().destroy();
    }
}
