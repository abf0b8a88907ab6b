/*
 * Checks that EntryActivity lists the buyer's single pending reward, reading the remark, time and
 * amount of that row through the text helper.
 */
package com.selrolin.xzmall.ui.mine.entry;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class EntryActivityTest extends ShopTest {

    /**
     * Reads a TextView's text by id from inside one row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFrozenRewards() throws Exception {
        logIn(BUYER);
        ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 1);

        View row = list.getChildAt(0);
        assertEquals("好友订单奖励（待结算）", text(row, R.id.tv_integral_remark));
        assertEquals("2024-03-06 11:00:00", text(row, R.id.tv_integral_time));
        // The amount is expected as cash with a currency sign and two decimals, not as a signed
        // point count.
        assertEquals("￥30.00", text(row, R.id.tv_integral_point));
        controller.pause().stop().destroy();
    }
}
