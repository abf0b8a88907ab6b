/*
 * Drives the registration screen as a user reaches it from the log-in screen, then checks the
 * result against the test server's state. register taps the 注册 link and builds RegisterActivity
 * from the intent LoginActivity started. It pauses the log-in screen, types the mobile, asks for a
 * code and waits for the code button to disable. It then submits either the code the server last
 * issued for that mobile or 12345. One test completes registration and logs in with the new
 * account; the other expects the 验证码错误 toast, an unfinished screen and no new user row.
 */
package com.selrolin.xzmall.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ShopTest {
    private static final String NEW_MOBILE = "13900000009";

    /**
     * Package-private and static so RetrievePasswordActivityTest can import it; the cast means the
     * id must name an EditText in the activity's current layout.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** From the log-in screen's 注册 link: the new mobile, the code sent to it (a wrong one is 5 digits), a password. */
    private ActivityController<RegisterActivity> register(ActivityController<LoginActivity> login, boolean rightCode) throws Exception {
        login.get().findViewById(R.id.tv_login_register).performClick();
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login.get()).getNextStartedActivity()).setup();
        // Pausing the log-in controller matches the lifecycle of a screen covered by another one;
        // each test later resumes or destroys it.
        login.pause();
        RegisterActivity activity = controller.get();
        type(activity, R.id.et_sms_mobile, NEW_MOBILE);
        activity.findViewById(R.id.tv_get_code).performClick();
        // The reply starts the button's countdown.
        idleUntil(() -> !activity.findViewById(R.id.tv_get_code).isEnabled());

        // The real code is read only after the wait above, once the server has answered the send
        // request, so lastCode has something to return.
        type(activity, R.id.et_sms_code, rightCode ? server.lastCode(NEW_MOBILE) : "12345");
        type(activity, R.id.et_sms_password, "abc123");
        activity.findViewById(R.id.tv_sms_submit).performClick();
        return controller;
    }

    @Test
    public void registersANewMobileThatThenLogsIn() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<RegisterActivity> controller = register(login, true);
        idleUntil(controller.get()::isFinishing);
        controller.pause().stop().destroy();

        login.resume();
        logInWith(login, NEW_MOBILE, "abc123");
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<RegisterActivity> controller = register(login, false);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(controller.get().isFinishing());
        // Still 3 rows: the refused attempt added no user.
        assertEquals(3, server.table("users").size());
        controller.pause().stop().destroy();
        login.stop().destroy();
    }
}
