/*
 * Checks the flash-sale screen: a ViewPager of SecondsKillFragment pages beside a list of sessions
 * in rv_session. The screen opens on page 1, whose list starts with 蓝牙无线耳机. Tapping the first
 * session moves the pager to page 0, whose rows show the tv_seconds_kill_end mark. firstItem reads
 * the first product name from the current page's list.
 */
package com.selrolin.xzmall.ui.main.secondskill;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SecondsKillActivityTest extends ShopTest {

    /** The name of the first item that the pager's current page lists. */
    private static String firstItem(ViewPager pager) {
        // The casts expect a FragmentPagerAdapter whose items are SecondsKillFragment, and the
        // fragment's view must already exist, which the wait on the pager's children ensures.
        SecondsKillFragment page = (SecondsKillFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_shop_name)).getText().toString();
    }

    @Test
    public void opensOnTheRunningSessionAndSwitchesToAnother() throws Exception {
        ActivityController<SecondsKillActivity> controller = Robolectric.buildActivity(SecondsKillActivity.class).setup();
        SecondsKillActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.my_pager);
        RecyclerView sessions = activity.findViewById(R.id.rv_session);
        // Sessions arrive from the server, so the test waits until the adapter is set and a page
        // has been added.
        idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);

        assertEquals(1, pager.getCurrentItem());
        assertEquals("蓝牙无线耳机", firstItem(pager));

        // Tapping session 0 moves the pager to page 0, checked by the wait below before its first
        // item is read.
        sessions.getChildAt(0).performClick();
        idleUntil(() -> pager.getCurrentItem() == 0);
        assertEquals("云南高山小粒咖啡豆 454g", firstItem(pager));
        View ended = pager.getChildAt(0).findViewById(R.id.tv_seconds_kill_end);
        assertEquals(View.VISIBLE, ended.getVisibility());
        controller.pause().stop().destroy();
    }
}
