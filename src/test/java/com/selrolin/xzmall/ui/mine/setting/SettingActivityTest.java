package com.selrolin.xzmall.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.util.data.MySp;
import com.selrolin.xzmall.wxapi.WeChatApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends ShopTest {

    @Test
    public void logoutEndsTheLoginAndClearsIt() throws Exception {
        logIn(BUYER);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        activity.findViewById(R.id.tv_setting_logout).performClick();
        // Logout finishes the screen, so waiting on isFinishing makes sure the preferences have
        // been written before they are read.
        idleUntil(activity::isFinishing);

        assertFalse(MySp.isLogin(activity));
        assertNull(MySp.getToken(activity));
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void aboutUsAndTheAgreementOpenTheTextPageOfTheirType() {
        // No login is needed here, because both rows only start an activity and make no request.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        activity.findViewById(R.id.tv_setting_about).performClick();
        // getNextStartedActivity hands out started intents in order, so each one is taken right
        // after its own click.
        Intent about = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.tv_setting_agreement).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // The -1 default makes a missing extra fail the test. About is expected to carry type 0
        // and the agreement type 1.
        assertEquals(0, about.getIntExtra("type", -1));
        assertEquals(1, agreement.getIntExtra("type", -1));
        controller.pause().stop().destroy();
    }

    @Test
    public void theCheckForUpdatesComparesTheServersVersionWithTheApps() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        controller.get().findViewById(R.id.tv_setting_update).performClick();
        // The server's newest version is the app's own (1).
        idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop().destroy();
    }

    @Test
    public void bindsWeChatWithItsCodeAndUnbindsIt() throws Exception {
        logIn(BUYER);
        WeChatApp.install();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        activity.findViewById(R.id.tv_setting_wechat).performClick();
        // WeChat comes to the front, and answers.
        controller.pause();
        // Pausing before authorize and resuming after it mirrors WeChat taking the front and then
        // handing control back, which is when the screen is expected to send the code to the
        // server.
        WeChatApp.authorize(shadowOf(activity).getNextStartedActivity(), "wx-code-9");
        controller.resume();
        idleUntil(() -> "微信绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the authorization code as the buyer's wechat field.
        assertEquals("wx-code-9", buyer().get("wechat").getAsString());

        activity.findViewById(R.id.tv_setting_unbind_wechat).performClick();
        idleUntil(() -> "已解除微信绑定".equals(ShadowToast.getTextOfLatestToast()));
        // Unbinding leaves the field present but empty; getAsString would fail on a removed field.
        assertEquals("", buyer().get("wechat").getAsString());
        controller.pause().stop().destroy();
    }

    /**
     * BUYER is seeded as row 0 of the users table.
     */
    private JsonObject buyer() {
        return server.table("users").get(0).getAsJsonObject();
    }

    @Test
    public void bindingWeChatTellsThatWeChatIsMissing() throws Exception {
        logIn(BUYER);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        controller.get().findViewById(R.id.tv_setting_wechat).performClick();

        // showedToast matches any toast shown so far, not only the latest, and no waiting is
        // needed because the check happens on the tap itself.
        assertTrue(ShadowToast.showedToast("您还没有安装微信客户端"));
        controller.pause().stop().destroy();
    }
}
