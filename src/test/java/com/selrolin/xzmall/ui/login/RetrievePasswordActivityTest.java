/*
 * Tests the forgotten-password screen reached from the log-in screen's link, reusing
 * RegisterActivityTest.type to fill its fields. openFrom taps the link, builds the screen from the
 * started intent and pauses the log-in screen, leaving the caller to resume or destroy it. The
 * first test resets BUYER's password with the code the server sent, then shows the old password
 * refused and the new one accepted. The second submits without a password and checks that nothing
 * reached the server.
 */
package com.selrolin.xzmall.ui.login;

import static com.selrolin.xzmall.ui.login.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RetrievePasswordActivityTest extends ShopTest {

    private static ActivityController<RetrievePasswordActivity> openFrom(ActivityController<LoginActivity> login) {
        login.get().findViewById(R.id.tv_login_forget_password).performClick();
        ActivityController<RetrievePasswordActivity> controller = Robolectric.buildActivity(RetrievePasswordActivity.class,
                shadowOf(login.get()).getNextStartedActivity()).setup();
        login.pause();
        return controller;
    }

    @Test
    public void resetsThePasswordAndOnlyTheNewOneLogsIn() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<RetrievePasswordActivity> controller = openFrom(login);
        RetrievePasswordActivity activity = controller.get();
        type(activity, R.id.et_sms_mobile, BUYER);
        TextView codeButton = activity.findViewById(R.id.tv_get_code);
        codeButton.performClick();
        idleUntil(() -> !codeButton.isEnabled());
        // The button text ending in 秒后重新获取 shows the countdown started, so the code request was
        // answered.
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));

        type(activity, R.id.et_sms_code, server.lastCode(BUYER));
        type(activity, R.id.et_sms_password, "654321");
        activity.findViewById(R.id.tv_sms_submit).performClick();
        idleUntil(activity::isFinishing);
        controller.pause().stop().destroy();

        login.resume();
        // The old password 123456 must now fail, shown by the 手机号或密码错误 toast, before the new one
        // is tried with logInWith.
        logInOn(login.get(), BUYER, "123456");
        idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logInWith(login, BUYER, "654321");
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<RetrievePasswordActivity> controller = openFrom(login);
        type(controller.get(), R.id.et_sms_mobile, BUYER);
        type(controller.get(), R.id.et_sms_code, "123456");
        controller.get().findViewById(R.id.tv_sms_submit).performClick();

        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // No code was requested in this test, so a null lastCode shows the form stopped before
        // sending anything.
        assertNull(server.lastCode(BUYER));
        // The first users row still holds the MD5 of 123456, so the stored password was not
        // replaced.
        assertEquals(MD5Utils.getMd5Value("123456"), server.table("users").get(0).getAsJsonObject().get("password").getAsString());
        controller.pause().stop().destroy();
        login.stop().destroy();
    }
}
