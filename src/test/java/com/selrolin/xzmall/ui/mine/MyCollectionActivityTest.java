package com.selrolin.xzmall.ui.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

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
        assertEquals("￥59.00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_collection_price)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_collection_remove).performClick();
        idleUntil(() -> list.getChildCount() == 1);

        assertEquals("纯棉T恤", name(list, 0));
        assertEquals(1, server.table("favorites").size());
        controller.pause().stop().destroy();
    }
}
