/*
 * Logs the buyer in on LoginActivity with the right password and with a wrong one. Only the right
 * one must finish the screen with a kept login and token.
 */
package com.selrolin.xzmall.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.util.data.MySp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ShopTest {

    /**
     * Unlike ShopTest's logInWith, this one neither waits nor checks; each test waits on its own
     * outcome.
     */
    private ActivityController<LoginActivity> logInWith(String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        logInOn(controller.get(), BUYER, password);
        return controller;
    }

    @Test
    public void logsInAndKeepsTheToken() throws Exception {
        ActivityController<LoginActivity> controller = logInWith("123456");
        idleUntil(controller.get()::isFinishing);

        assertTrue(MySp.isLogin(controller.get()));
        assertNotNull(MySp.getToken(controller.get()));
        controller.pause().stop().destroy();
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        ActivityController<LoginActivity> controller = logInWith("654321");
        // A refusal shows only as the toast, so the test waits for its text.
        idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(MySp.isLogin(controller.get()));
        controller.pause().stop().destroy();
    }
}
