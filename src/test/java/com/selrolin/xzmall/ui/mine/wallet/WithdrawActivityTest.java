/*
 * Tests the withdrawal screen's SMS-code application against the test server. The withdraw and
 * apply helpers open the screen with the wallet's extras, either tap withdraw-all or type an
 * amount, fetch the code the server issued, and submit. The tests then check the balance stored in
 * row 0 of the users table, the refusal of an amount above the balance, and that a second visit
 * from the wallet offers the balance left after the first withdrawal.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WithdrawActivityTest extends ShopTest {

    /** Opens the screen as the wallet does, asks for the SMS code, and applies for the amount (null: all of it). */
    private ActivityController<WithdrawActivity> withdraw(String amount) throws Exception {
        logIn(BUYER);
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("alipayAccount", "13800000001").putExtra("realname", "张小明")).setup();
        // The available amount is shown with the double's plain toString form, 500.0, unlike the
        // two decimals used on the wallet.
        assertEquals("可提现余额：500.0元", offered(controller.get()));
        apply(controller.get(), amount);
        return controller;
    }

    private void apply(WithdrawActivity activity, String amount) throws Exception {
        // A null amount takes the withdraw-all path, which fills the field from the balance.
        if (amount == null) {
            activity.findViewById(R.id.all_withdraw_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
        } else {
            ((EditText) activity.findViewById(R.id.money_tv)).setText(amount);
        }
        activity.findViewById(R.id.code_tv).performClick();
        // The code exists only after the server handles the request, so the field waits for
        // lastCode.
        idleUntil(() -> server.lastCode(BUYER) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.lastCode(BUYER));
        // The submit is not awaited here; each caller waits for its own outcome, finishing or a
        // toast.
        activity.findViewById(R.id.withdraw_tv).performClick();
    }

    private static String offered(WithdrawActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString();
    }

    private double balance() {
        return server.table("users").get(0).getAsJsonObject().get("amount").getAsDouble();
    }

    @Test
    public void withdrawsTheWholeBalanceWithTheSmsCode() throws Exception {
        ActivityController<WithdrawActivity> controller = withdraw(null);
        WithdrawActivity activity = controller.get();
        idleUntil(activity::isFinishing);

        // Withdrawing everything leaves 0 within the 0.001 tolerance used for doubles.
        assertEquals(0.0, balance(), 0.001);
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgressActivity.class.getName(), progress.getComponent().getClassName());
        // The progress screen receives the full 500 that was withdrawn.
        assertEquals(500.0, progress.getDoubleExtra("amount", 0), 0.001);
        controller.pause().stop().destroy();
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        ActivityController<WithdrawActivity> controller = withdraw("600");
        // 600 is more than the 500 balance, so the server refuses it and the balance stays
        // untouched.
        idleUntil(() -> "提现金额超过可用余额".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(500.0, balance(), 0.001);
        controller.pause().stop().destroy();
    }

    @Test
    public void aSecondWithdrawalFromTheWalletOffersTheNewBalance() throws Exception {
        logIn(BUYER);
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        TextView balance = wallet.get().findViewById(R.id.balance_tv);
        idleUntil(() -> "500.00".equals(balance.getText().toString()));
        wallet.get().findViewById(R.id.wallet_rl).performClick();
        // Pausing mirrors the wallet going behind the withdrawal screen, so resume later behaves
        // as a return to it.
        wallet.pause();
        ActivityController<WithdrawActivity> first = Robolectric.buildActivity(WithdrawActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup();
        apply(first.get(), "150");
        idleUntil(first.get()::isFinishing);
        first.pause().stop().destroy();

        wallet.resume();
        // On return the wallet shows 500 minus the 150 just withdrawn, 350.00.
        idleUntil(() -> "350.00".equals(balance.getText().toString()));
        // As in apply, the looper must run before ButterKnife accepts another click on the wallet.
        shadowOf(Looper.getMainLooper()).idle();
        wallet.get().findViewById(R.id.wallet_rl).performClick();
        ActivityController<WithdrawActivity> second = Robolectric.buildActivity(WithdrawActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup();
        // The second screen must be offered the reloaded 350.0, not the 500 the wallet showed
        // first.
        assertEquals("可提现余额：350.0元", offered(second.get()));
        second.pause().stop().destroy();
        wallet.pause().stop().destroy();
    }
}
