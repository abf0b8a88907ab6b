package com.selrolin.xzmall.ui.mine.wallet;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RecordActivityTest extends ShopTest {

    @Test
    public void listsTheWithdrawals() throws Exception {
        logIn(BUYER);
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 1);

        View row = list.getChildAt(0);
        assertEquals("提现记录", ((TextView) controller.get().findViewById(R.id.f_title_tv)).getText().toString());
        assertEquals("提现成功", ((TextView) row.findViewById(R.id.withdraw_status_tv)).getText().toString());
        assertEquals("100.00", ((TextView) row.findViewById(R.id.tv_withdraw_amount)).getText().toString());
        controller.pause().stop().destroy();
    }
}
