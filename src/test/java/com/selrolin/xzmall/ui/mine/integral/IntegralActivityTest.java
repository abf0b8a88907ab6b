package com.selrolin.xzmall.ui.mine.integral;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
        assertEquals("+100", text(list, 0, R.id.tv_integral_point));
        assertEquals("注册奖励", text(list, 1, R.id.tv_integral_remark));
        assertEquals("+900", text(list, 1, R.id.tv_integral_point));
        controller.pause().stop().destroy();
    }
}
