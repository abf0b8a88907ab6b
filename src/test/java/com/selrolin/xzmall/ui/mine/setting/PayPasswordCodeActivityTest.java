/*
 * Drives the pay-password screen through its SMS-code flow against the shared test server, as a
 * user who starts without a pay password. Each test logs that user in, opens the screen, taps the
 * get-code button, and reads the code the server issued back through server.lastCode. The form is
 * then filled with that code or with a different one. The first test checks the stored hash and
 * the local flag after a correct code. The second checks that a wrong code changes neither.
 */
package com.selrolin.xzmall.ui.mine.setting;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.util.data.MySp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PayPasswordCodeActivityTest extends ShopTest {
    /**
     * The assertions read row 1 of the users table, so this account is expected to be that seeded
     * row.
     */
    private static final String NEW_USER = "13800000002";

    private ActivityController<PayPasswordCodeActivity> openForNewUser() throws Exception {
        logIn(NEW_USER);
        return Robolectric.buildActivity(PayPasswordCodeActivity.class).setup();
    }

    @Test
    public void setsThePayPasswordWithTheSmsCode() throws Exception {
        ActivityController<PayPasswordCodeActivity> controller = openForNewUser();
        PayPasswordCodeActivity activity = controller.get();
        activity.findViewById(R.id.tv_pay_password_get_code).performClick();
        // The code only exists once the server has handled the request, so the form cannot be
        // filled until lastCode stops returning null.
        idleUntil(() -> server.lastCode(NEW_USER) != null);

        ((EditText) activity.findViewById(R.id.et_pay_password_code)).setText(server.lastCode(NEW_USER));
        ((EditText) activity.findViewById(R.id.et_pay_password)).setText("135790");
        activity.findViewById(R.id.tv_pay_password_submit).performClick();
        idleUntil(activity::isFinishing);

        // The server row holds the MD5 value of the password rather than the plain digits, so the
        // expected value is hashed the same way.
        assertEquals(MD5Utils.getMd5Value("135790"), server.table("users").get(1).getAsJsonObject().get("payPassword").getAsString());
        assertEquals(1, MySp.getPayPasswordFlag(activity));
        controller.pause().stop().destroy();
    }

    @Test
    public void aWrongSmsCodeSetsNothing() throws Exception {
        ActivityController<PayPasswordCodeActivity> controller = openForNewUser();
        PayPasswordCodeActivity activity = controller.get();
        activity.findViewById(R.id.tv_pay_password_get_code).performClick();
        idleUntil(() -> server.lastCode(NEW_USER) != null);

        // Picks a six-digit code that differs from the issued one: if the server happened to issue
        // 000000, then 111111 is sent instead.
        String wrong = server.lastCode(NEW_USER).equals("000000") ? "111111" : "000000";
        ((EditText) activity.findViewById(R.id.et_pay_password_code)).setText(wrong);
        ((EditText) activity.findViewById(R.id.et_pay_password)).setText("135790");
        activity.findViewById(R.id.tv_pay_password_submit).performClick();
        // The screen stays open on a rejected code, so the test takes the cleared code field as
        // the sign that the answer was handled.
        idleUntil(() -> ((EditText) activity.findViewById(R.id.et_pay_password_code)).length() == 0);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The user's payPassword keeps its seeded empty value, and the local flag below stays 0.
        assertEquals("", server.table("users").get(1).getAsJsonObject().get("payPassword").getAsString());
        assertEquals(0, MySp.getPayPasswordFlag(activity));
        controller.pause().stop().destroy();
    }
}
