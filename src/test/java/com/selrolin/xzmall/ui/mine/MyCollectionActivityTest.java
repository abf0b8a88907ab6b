/*
 * Checks MyCollectionActivity for the logged-in buyer against the server's favourites. The first
 * test expects two rows in order, and expects the row's remove button to delete one both on screen
 * and in the "favorites" table. The second test taps a row, checks the Intent it starts for
 * ShopDetailActivity, and then runs that detail screen while the list is paused. It unstars the
 * product there and expects the resumed list to show only the other favourite.
 */
package com.selrolin.xzmall.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lgc.garylianglib.util.data.IsFastClick;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.main.shop.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyCollectionActivityTest extends ShopTest {

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_collection_name)).getText().toString();
    }

    @Test
    public void listsTheFavouritesAndTakesOneOff() throws Exception {
        logIn(BUYER);
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("旧款卫衣", name(list, 0));
        assertEquals("纯棉T恤", name(list, 1));
        // The price is expected with the currency sign and two decimals.
        assertEquals("￥59.00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_collection_price)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_collection_remove).performClick();
        idleUntil(() -> list.getChildCount() == 1);

        assertEquals("纯棉T恤", name(list, 0));
        // The server table is checked as well, so the removal has to reach the server and not only
        // the screen.
        assertEquals(1, server.table("favorites").size());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRowOpensTheProductAndTheListReloadsWhenItIsNoLongerAFavourite() throws Exception {
        logIn(BUYER);
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Intent product = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), product.getComponent().getClassName());
        // The second favourite row is product id 3, passed as the "id" extra.
        assertEquals(3, product.getIntExtra("id", 0));

        // The list is only paused, as when another activity covers it, so the later resume() is
        // what has to trigger its reload.
        controller.pause();
        // Robolectric does not launch started activities itself, so the detail screen is built
        // from the Intent the row produced.
        ActivityController<ShopDetailActivity> detail = Robolectric.buildActivity(ShopDetailActivity.class, product).setup();
        View star = detail.get().findViewById(R.id.select_tv);
        // The star becomes selected once the detail screen has loaded the product as a favourite.
        idleUntil(star::isSelected);
        // Resets the static IsFastClick.lastClickTime before the tap, so a click time left from
        // earlier in the test cannot affect this one.
        IsFastClick.lastClickTime = 0;
        detail.get().findViewById(R.id.ll_collection_call).performClick();
        idleUntil(() -> !star.isSelected());
        detail.pause().stop().destroy();

        controller.resume();
        // After resume only the row that is still a favourite remains.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("旧款卫衣", name(list, 0));
        controller.pause().stop().destroy();
    }
}
