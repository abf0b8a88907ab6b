/*
 * Checks IntegralActivity's points history: two rows with signed amounts, a load-more that fails
 * while the server is stopped and is asked again by the next pull, and, offline, no loading dialog
 * left showing. The paging test sets the static Constanst.pageSize to 1 and puts 10 back in
 * finally, because the static value would otherwise carry into later tests.
 */
package com.selrolin.xzmall.ui.mine.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.util.Constanst;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IntegralActivityTest extends ShopTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePointsEarnedAndSpent() throws Exception {
        logIn(BUYER);
        ActivityController<IntegralActivity> controller = Robolectric.buildActivity(IntegralActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);

        assertEquals("邀请好友奖励", text(list, 0, R.id.tv_integral_remark));
        // Points are shown with an explicit plus sign.
        assertEquals("+100", text(list, 0, R.id.tv_integral_point));
        assertEquals("注册奖励", text(list, 1, R.id.tv_integral_remark));
        assertEquals("+900", text(list, 1, R.id.tv_integral_point));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainByTheNextPull() throws Exception {
        logIn(BUYER);
        // With one row per page, the first screen shows one row and the second needs a load-more.
        Constanst.pageSize = 1;
        try {
            ActivityController<IntegralActivity> controller = Robolectric.buildActivity(IntegralActivity.class).setup();
            RecyclerView list = controller.get().recyclerView;
            idleUntil(() -> list.getChildCount() == 1);
            // The port is kept so that the server can come back on the same address the app has
            // been using.
            int port = server.port();
            server.stop();
            controller.get().refreshLayout.startLoadMore();
            // The failed pull is expected to end in the network-failure toast rather than in an
            // error.
            idleUntil(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));

            server.start(port);
            controller.get().refreshLayout.startLoadMore();
            // The retry must ask for the same page again: the new row is the second entry of the
            // full list, so no page is skipped.
            idleUntil(() -> list.getChildCount() == 2);
            assertEquals("注册奖励", text(list, 1, R.id.tv_integral_remark));
            controller.pause().stop().destroy();
        } finally {
            // Restores the default page size even when an assert above fails.
            Constanst.pageSize = 10;
        }
    }

    @Test
    public void offlineTheLoadingDialogCloses() throws Exception {
        logIn(BUYER);
        // The network is turned off before the activity starts, so its very first load is made
        // offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ActivityController<IntegralActivity> controller = Robolectric.buildActivity(IntegralActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }
}
