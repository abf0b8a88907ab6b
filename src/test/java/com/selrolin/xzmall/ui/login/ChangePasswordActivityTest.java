/*
 * Follows the logged-in buyer to the password change screen through the app's own screens,
 * building each one from the intent the one before it started. A right SMS code must change the
 * password, and a wrong one must leave it as it was.
 */
package com.selrolin.xzmall.ui.login;

import static com.selrolin.xzmall.ui.login.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lgc.garylianglib.util.data.MD5Utils;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.MainActivity;
import com.selrolin.xzmall.ui.mine.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordActivityTest extends ShopTest {

    /** The logged-in buyer's way there: the mine tab, once it shows the user, 设置, then 修改密码; the code is sent. */
    private ActivityController<ChangePasswordActivity> openAndSendCode() throws Exception {
        logIn(BUYER);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.main_tab_bar)).getChildAt(4).performClick();
        // Waits for the buyer's name, so the tab has the logged-in user before 设置 is tapped.
        idleUntil(() -> "小明".equals(((TextView) main.get().findViewById(R.id.user_name_tv)).getText().toString()));
        main.get().findViewById(R.id.setting_tv).performClick();
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        // Each screen is destroyed once the next has been built from it, so only the change screen
        // stays alive.
        main.pause().stop().destroy();
        setting.get().findViewById(R.id.tv_setting_change_password).performClick();
        ActivityController<ChangePasswordActivity> controller = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(setting.get()).getNextStartedActivity()).setup();
        setting.pause().stop().destroy();

        ChangePasswordActivity activity = controller.get();
        // The screen shows the logged-in user's mobile, so the code goes to BUYER without it being
        // typed.
        assertEquals("验证码将发送至" + BUYER, ((TextView) activity.findViewById(R.id.tv_change_password_phone)).getText().toString());
        activity.findViewById(R.id.tv_get_code).performClick();
        idleUntil(() -> !activity.findViewById(R.id.tv_get_code).isEnabled());
        // The new password 246810 is typed here; each test then supplies its own code.
        type(activity, R.id.et_sms_password, "246810");
        return controller;
    }

    @Test
    public void changesThePasswordThatThenLogsIn() throws Exception {
        ActivityController<ChangePasswordActivity> controller = openAndSendCode();
        // The last code the server sent to BUYER is the one that must be accepted.
        type(controller.get(), R.id.et_sms_code, server.lastCode(BUYER));
        controller.get().findViewById(R.id.tv_sms_submit).performClick();
        idleUntil(controller.get()::isFinishing);
        controller.pause().stop().destroy();

        // Logging in with 246810 shows that the server now stores the new password; logInWith
        // asserts that the screen closes logged in.
        logInWith(Robolectric.buildActivity(LoginActivity.class).setup(), BUYER, "246810");
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        ActivityController<ChangePasswordActivity> controller = openAndSendCode();
        // Any code other than the last one sent is refused.
        type(controller.get(), R.id.et_sms_code, "12345");
        controller.get().findViewById(R.id.tv_sms_submit).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The stored password is still the MD5 of 123456, the form in which the server keeps
        // passwords.
        assertEquals(MD5Utils.getMd5Value("123456"), server.table("users").get(0).getAsJsonObject().get("password").getAsString());
        controller.pause().stop().destroy();
    }
}
