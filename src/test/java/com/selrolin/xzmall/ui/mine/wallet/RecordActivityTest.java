/*
 * Tests the record screen's withdrawal list and its account-details tab against the test server.
 * One test builds real history through the other screens: it pays an unpaid order from the
 * balance, then withdraws 50 with an SMS code, and checks that both appear newest first before
 * loading more. Paging is forced by lowering the static Constanst.pageSize, which is put back to
 * 10 in finally because every test shares it. The last test stops the server during a load-more
 * and checks that the next pull asks for the same page again.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.mine.order.OrderDetailsActivity;
import com.selrolin.xzmall.util.Constanst;
import com.selrolin.xzmall.util.dialog.OrderPayDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecordActivityTest extends ShopTest {

    /**
     * getChildAt counts laid-out rows from the top, so row is a visible position rather than an
     * adapter index.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheWithdrawals() throws Exception {
        logIn(BUYER);
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // The seed holds exactly one withdrawal for the buyer.
        idleUntil(() -> list.getChildCount() == 1);

        View row = list.getChildAt(0);
        assertEquals("提现记录", ((TextView) controller.get().findViewById(R.id.f_title_tv)).getText().toString());
        assertEquals("提现成功", ((TextView) row.findViewById(R.id.withdraw_status_tv)).getText().toString());
        assertEquals("100.00", ((TextView) row.findViewById(R.id.tv_withdraw_amount)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void theAccountDetailsShowABalancePaymentAndAWithdrawalAndLoadMore() throws Exception {
        logIn(BUYER);
        JsonObject unpaid = null;
        for (JsonElement order : server.table("orders")) {
            // Keeps the last order with status 1, so whichever unpaid order comes last in the seed
            // is the one paid.
            unpaid = order.getAsJsonObject().get("status").getAsInt() == 1 ? order.getAsJsonObject() : unpaid;
        }
        // Pays the unpaid order from the balance on its detail screen.
        ActivityController<OrderDetailsActivity> order = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("id", unpaid.get("id").getAsInt())).setup();
        TextView number = order.get().findViewById(R.id.tv_order_number);
        idleUntil(() -> number.getText().length() > 0);
        // This button opens the pay dialog, which appears only after the order detail has loaded.
        order.get().findViewById(R.id.tv_order_shop).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderPayDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_balance).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("666666");
        // Typing the password is what submits the balance payment; a started activity marks that
        // the payment went through.
        idleUntil(() -> shadowOf(order.get()).peekNextStartedActivity() != null);
        order.pause().stop().destroy();

        // Withdraws 50 from the wallet.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        TextView balance = wallet.get().findViewById(R.id.balance_tv);
        // 405.00 is the seeded 500 minus the 95.00 order payment that appears later as a detail
        // row.
        idleUntil(() -> "405.00".equals(balance.getText().toString()));
        wallet.get().findViewById(R.id.wallet_rl).performClick();
        // The withdrawal screen is built from the intent the wallet actually started, so it gets
        // the same extras as in the app.
        ActivityController<WithdrawActivity> withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup();
        ((EditText) withdraw.get().findViewById(R.id.money_tv)).setText("50");
        withdraw.get().findViewById(R.id.code_tv).performClick();
        idleUntil(() -> server.lastCode(BUYER) != null);
        ((EditText) withdraw.get().findViewById(R.id.et_code)).setText(server.lastCode(BUYER));
        withdraw.get().findViewById(R.id.withdraw_tv).performClick();
        idleUntil(withdraw.get()::isFinishing);
        withdraw.pause().stop().destroy();

        // With two entries per page the first page holds only the two new entries, so load-more
        // has to fetch the older ones.
        Constanst.pageSize = 2;
        try {
            wallet.get().findViewById(R.id.record_wallet_rl).performClick();
            ActivityController<RecordActivity> records = Robolectric.buildActivity(RecordActivity.class,
                    shadowOf(wallet.get()).getNextStartedActivity()).setup();
            ((TabLayout) records.get().findViewById(R.id.tab_record)).getTabAt(1).select();
            DetailsFragment details = null;
            // Keeps the last DetailsFragment the fragment manager holds, in case other fragments
            // come before it.
            for (Fragment page : records.get().getSupportFragmentManager().getFragments()) {
                details = page instanceof DetailsFragment ? (DetailsFragment) page : details;
            }
            RecyclerView list = details.recyclerView;
            idleUntil(() -> list.getChildCount() == 2);
            // Newest first: the 50 withdrawal comes before the 95 order payment, and the payment's
            // remark includes the order number.
            assertEquals("提现", text(list, 0, R.id.tv_integral_remark));
            assertEquals("-50.00", text(list, 0, R.id.tv_integral_point));
            assertEquals("订单支付 " + unpaid.get("orderNo").getAsString(), text(list, 1, R.id.tv_integral_remark));
            assertEquals("-95.00", text(list, 1, R.id.tv_integral_point));

            details.refreshLayout.startLoadMore();
            idleUntil(() -> list.getChildCount() == 4);
            // The second page adds two rows, and the older of them is a seeded reward of 600.00
            // credited to the account.
            assertEquals("推荐奖励", text(list, 3, R.id.tv_integral_remark));
            assertEquals("+600.00", text(list, 3, R.id.tv_integral_point));
            records.pause().stop().destroy();
        } finally {
            Constanst.pageSize = 10;
        }
        wallet.pause().stop().destroy();
    }

    /** A withdrawal of 20.00 the buyer made after the seed's one. */
    private void addNewerWithdrawal() {
        JsonObject newer = server.table("withdrawals").get(0).getAsJsonObject().deepCopy();
        newer.addProperty("id", 2);
        newer.addProperty("amount", 20.0);
        newer.addProperty("createTime", "2024-03-01 10:00:00");
        server.table("withdrawals").add(newer);
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainByTheNextPull() throws Exception {
        logIn(BUYER);
        addNewerWithdrawal();
        // One row per page: the first page shows only the newer 20.00 entry, and the seed's 100.00
        // must arrive through load-more.
        Constanst.pageSize = 1;
        try {
            ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class).setup();
            RecyclerView list = controller.get().findViewById(R.id.recyclerView);
            SmartRefreshLayout pull = controller.get().findViewById(R.id.refreshLayout);
            idleUntil(() -> list.getChildCount() == 1);
            // The same port is needed on restart, because the app keeps the server address it was
            // given.
            int port = server.port();
            server.stop();
            pull.startLoadMore();
            // While the server is stopped, load-more fails with the network error toast.
            idleUntil(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));

            server.start(port); // afresh from the seed
            // The restarted server holds only the seed, so the newer row is added again to keep
            // page 2 pointing at the 100.00 entry.
            addNewerWithdrawal();
            pull.startLoadMore();
            idleUntil(() -> list.getChildCount() == 2);
            // Two rows with 100.00 second show that the failed page 2 was asked for again rather
            // than skipped.
            assertEquals("100.00", text(list, 1, R.id.tv_withdraw_amount));
            controller.pause().stop().destroy();
        } finally {
            Constanst.pageSize = 10;
        }
    }
}
