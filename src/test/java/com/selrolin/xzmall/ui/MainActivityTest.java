package com.selrolin.xzmall.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends ShopTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the app's home and its fifth tab, the mine tab. */
    private static ActivityController<MainActivity> openMineTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.main_tab_bar)).getChildAt(4).performClick();
        return controller;
    }

    @Test
    public void theMineTabShowsTheLoggedInUser() throws Exception {
        logIn(BUYER);
        ActivityController<MainActivity> controller = openMineTab();
        MainActivity activity = controller.get();
        idleUntil(() -> "小明".equals(text(activity, R.id.user_name_tv)));

        assertEquals("银卡会员", text(activity, R.id.position_tv));
        assertEquals("500.00", text(activity, R.id.wallet_tv));
        assertEquals("1000", text(activity, R.id.integral_tv));
        assertEquals("30.00", text(activity, R.id.entry_tv));
        controller.pause().stop().destroy();
    }

    @Test
    public void loggedOutTheMineTabLeadsToTheLogin() {
        ActivityController<MainActivity> controller = openMineTab();
        MainActivity activity = controller.get();

        assertEquals("登录/注册", text(activity, R.id.user_name_tv));
        activity.findViewById(R.id.my_wallet_ll).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
