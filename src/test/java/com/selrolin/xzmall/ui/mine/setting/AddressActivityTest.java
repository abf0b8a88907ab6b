/*
 * Checks the address list used both for managing addresses and for picking one. Each test waits
 * for the buyer's two seeded addresses to show. It then taps a row's button or the form, and
 * checks the server's addresses table together with the visible list and form. In picker mode, the
 * confirmation screen starts the list for a result. Tapping a row finishes the list with
 * RESULT_OK, and the test hands that result back to the confirmation, which shows the chosen
 * address.
 */
package com.selrolin.xzmall.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.mine.order.OrderConfirmActivity;
import com.selrolin.xzmall.ui.mine.order.OrderConfirmActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class AddressActivityTest extends ShopTest {

    private ActivityController<AddressActivity> open(Intent intent) throws Exception {
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, intent).setup();
        // Two rows means the buyer's two seeded addresses have loaded; every test starts from that
        // state.
        idleUntil(() -> list(controller).getChildCount() == 2);
        return controller;
    }

    private static RecyclerView list(ActivityController<AddressActivity> controller) {
        return controller.get().findViewById(R.id.rv_address);
    }

    /**
     * row is the on-screen child index. It matches the table index only while every row is shown.
     */
    private static void tap(ActivityController<AddressActivity> controller, int row, int id) {
        list(controller).getChildAt(row).findViewById(id).performClick();
    }

    private static String address(JsonArray addresses, int index, String key) {
        return addresses.get(index).getAsJsonObject().get(key).getAsString();
    }

    /** Fills the form and saves it. */
    private static void save(ActivityController<AddressActivity> controller, String consignee, String phone, String address) {
        AddressActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_consignee)).setText(consignee);
        ((EditText) activity.findViewById(R.id.et_consignee_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_consignee_address)).setText(address);
        activity.findViewById(R.id.tv_address_save).performClick();
    }

    @Test
    public void picksAnAddressForTheOrderConfirmation() throws Exception {
        logIn(BUYER);
        ActivityController<OrderConfirmActivity> confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                OrderConfirmActivityTest.buyTwoPowerBanks()).setup();
        TextView shownAddress = confirm.get().findViewById(R.id.tv_order_address);
        idleUntil(() -> shownAddress.length() > 0);
        IsFastClick.lastClickTime = 0;
        confirm.get().findViewById(R.id.rl_address).performClick();
        // The confirmation starts the address list for a result with request code 200, which the
        // assertions below check.
        ShadowActivity.IntentForResult picker = shadowOf(confirm.get()).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(200, picker.requestCode);

        // Opening the list with the captured intent puts it in picker mode, where tapping a row
        // selects that address.
        ActivityController<AddressActivity> controller = open(picker.intent);
        // Row 1 is the second seeded address, not the default one shown at first.
        list(controller).getChildAt(1).performClick();
        assertTrue(controller.get().isFinishing());
        ShadowActivity shadow = shadowOf(controller.get());
        // Two separate controllers are not linked, so the list's result code and intent are passed
        // to the confirmation by hand. The confirmation applies them as it would a returned
        // result.
        shadowOf(confirm.get()).receiveResult(picker.intent, shadow.getResultCode(), shadow.getResultIntent());

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("广东省广州市天河区体育西路2号", shownAddress.getText().toString());
        controller.pause().stop().destroy();
        confirm.pause().stop().destroy();
    }

    @Test
    public void addsAnAddress() throws Exception {
        logIn(BUYER);
        ActivityController<AddressActivity> controller = open(new Intent());
        // The title bar's right action opens an empty form for a new address.
        controller.get().findViewById(R.id.f_tv_right).performClick();
        save(controller, "李四", "13900000000", "北京市海淀区中关村3号");
        // The list reloads after saving; three rows means the new address is stored and shown.
        idleUntil(() -> list(controller).getChildCount() == 3);

        JsonArray addresses = server.table("addresses");
        // New addresses are appended, so the third row of the table holds the one just saved.
        assertEquals("北京市海淀区中关村3号", address(addresses, 2, "consigneeAddress"));
        assertEquals(View.GONE, controller.get().findViewById(R.id.ll_address_form).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void editsAnAddress() throws Exception {
        logIn(BUYER);
        ActivityController<AddressActivity> controller = open(new Intent());
        // Editing fills the form with the row's current values, which the next line checks before
        // they are overwritten.
        tap(controller, 1, R.id.tv_address_edit);
        assertEquals("广东省广州市天河区体育西路2号", ((EditText) controller.get().findViewById(R.id.et_consignee_address)).getText().toString());
        save(controller, "张小明", "13800000001", "广东省广州市天河区体育西路8号");
        // The wait covers both the stored change and the form being hidden again, because the form
        // closes only after the save succeeds.
        idleUntil(() -> "广东省广州市天河区体育西路8号".equals(address(server.table("addresses"), 1, "consigneeAddress"))
                && controller.get().findViewById(R.id.ll_address_form).getVisibility() == View.GONE);
        controller.pause().stop().destroy();
    }

    @Test
    public void makesAnAddressTheDefault() throws Exception {
        logIn(BUYER);
        ActivityController<AddressActivity> controller = open(new Intent());
        tap(controller, 1, R.id.tv_address_isDefault);
        // Only one address can be the default: making row 1 the default clears the flag on row 0.
        idleUntil(() -> server.table("addresses").get(1).getAsJsonObject().get("isDefault").getAsInt() == 1);

        assertEquals(0, server.table("addresses").get(0).getAsJsonObject().get("isDefault").getAsInt());
        controller.pause().stop().destroy();
    }

    @Test
    public void removingEveryAddressLeavesThePlaceholder() throws Exception {
        logIn(BUYER);
        ActivityController<AddressActivity> controller = open(new Intent());
        // After the first removal the other address moves up to child 0, so the same row index is
        // tapped twice.
        tap(controller, 0, R.id.tv_address_remove);
        idleUntil(() -> list(controller).getChildCount() == 1);
        tap(controller, 0, R.id.tv_address_remove);
        View placeholder = controller.get().findViewById(R.id.ll_nodata);
        idleUntil(() -> placeholder.getVisibility() == View.VISIBLE);

        // Once the last address is gone the table is empty and the no-data placeholder replaces
        // the list.
        assertEquals(0, server.table("addresses").size());
        assertEquals("请添加收货地址", ((TextView) controller.get().findViewById(R.id.tv_placeholder_tip)).getText().toString());
        controller.pause().stop().destroy();
    }
}
