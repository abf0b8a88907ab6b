/*
 * Checks that the wallet shows the buyer's balance loaded from the server and that its withdraw
 * row opens the withdrawal screen with the stored account holder passed in the realname extra.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WalletActivityTest extends ShopTest {

    @Test
    public void showsTheBalanceAndOpensTheWithdrawalWithTheLastAccount() throws Exception {
        logIn(BUYER);
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity activity = controller.get();
        TextView balance = activity.findViewById(R.id.balance_tv);
        idleUntil(() -> balance.getText().length() > 0);
        // The seeded 500 is shown with two decimals.
        assertEquals("500.00", balance.getText().toString());

        activity.findViewById(R.id.wallet_rl).performClick();
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The realname extra carries the account holder's name seeded for the buyer's earlier
        // withdrawal.
        assertEquals("张小明", withdraw.getStringExtra("realname"));
        controller.pause().stop().destroy();
    }
}
