/*
 * Checks that the withdrawal progress screen shows the amount passed as a double extra, with two
 * decimals, and that its done button closes it.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ProgressActivityTest extends ShopTest {

    @Test
    public void showsTheWithdrawalUnderReviewUntilDone() {
        ActivityController<ProgressActivity> controller = Robolectric.buildActivity(ProgressActivity.class,
                new Intent().putExtra("amount", 120.0)).setup();
        ProgressActivity activity = controller.get();

        // 120.0 is shown as 120.00 with the currency label around it.
        assertEquals("提现金额：120.00元", ((TextView) activity.findViewById(R.id.tv_progress_amount)).getText().toString());
        activity.findViewById(R.id.tv_progress_done).performClick();
        // The check runs straight after the click, so the screen is expected to finish
        // synchronously.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
