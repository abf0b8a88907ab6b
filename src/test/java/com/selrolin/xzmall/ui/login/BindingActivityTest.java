/*
 * Checks logging in with WeChat. The WeChat button on LoginActivity finishes that screen, and the
 * intent it started goes to WeChatApp.authorize with the code wx-code-1. The WXEntryActivity that
 * receives it starts BindingActivity, which binds a mobile through an SMS code and logs the user
 * in. Without WeChatApp.install, the button only shows a toast and the login screen stays.
 */
package com.selrolin.xzmall.ui.login;

import static com.selrolin.xzmall.ui.login.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.util.data.MySp;
import com.selrolin.xzmall.wxapi.WXEntryActivity;
import com.selrolin.xzmall.wxapi.WeChatApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BindingActivityTest extends ShopTest {
    /** The seed user that no WeChat is bound to yet. */
    private static final String MOBILE = "13800000002";

    @Test
    public void aWeChatLogInBindsTheMobileAndEndsLoggedIn() throws Exception {
        // Without this call the button takes the path of the second test.
        WeChatApp.install();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.tv_login_wechat).performClick();
        // The login screen finishes right after sending the request, before any answer comes.
        assertTrue(login.get().isFinishing());

        ActivityController<WXEntryActivity> entry = WeChatApp.authorize(shadowOf(login.get()).getNextStartedActivity(), "wx-code-1");
        login.pause().stop().destroy();
        // BindingActivity is built from the intent WXEntryActivity started, which carries the code
        // as its wechat extra.
        ActivityController<BindingActivity> controller = Robolectric.buildActivity(BindingActivity.class,
                shadowOf(entry.get()).getNextStartedActivity()).setup();
        entry.pause().stop().destroy();
        BindingActivity activity = controller.get();
        type(activity, R.id.et_sms_mobile, MOBILE);
        activity.findViewById(R.id.tv_get_code).performClick();
        // The code button disabling itself is taken as the sign that the code was sent.
        idleUntil(() -> !activity.findViewById(R.id.tv_get_code).isEnabled());
        // server.lastCode gives the code the server sent to that mobile, so the real one is typed.
        type(activity, R.id.et_sms_code, server.lastCode(MOBILE));
        activity.findViewById(R.id.tv_sms_submit).performClick();
        idleUntil(activity::isFinishing);

        assertTrue(MySp.isLogin(activity));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Row 1 of users is MOBILE's record, and the WeChat code is stored on it under wechat.
        assertEquals("wx-code-1", server.table("users").get(1).getAsJsonObject().get("wechat").getAsString());
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutWeChatTheLogInSaysSo() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.tv_login_wechat).performClick();

        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(login.get().isFinishing());
        login.pause().stop().destroy();
    }
}
