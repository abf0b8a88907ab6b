/*
 * Checks binding an invite code for the seed user that has none. After the login, the screen
 * already shows that user's mobile. An SMS code is requested and read back from the server, and
 * then the given invite code is submitted. Another user's code is stored, while the user's own
 * code is refused and the stored code stays empty.
 */
package com.selrolin.xzmall.ui.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class InviteCodeActivityTest extends ShopTest {
    /**
     * Row 1 of users, whose own invite code is XZ0002 and whose inviteCode is empty.
     */
    private static final String NEW_USER = "13800000002";

    /** Opens the screen for the user without an invite code, and fills in the SMS code it gets sent. */
    private ActivityController<InviteCodeActivity> openWithSmsCode(String inviteCode) throws Exception {
        logIn(NEW_USER);
        ActivityController<InviteCodeActivity> controller = Robolectric.buildActivity(InviteCodeActivity.class).setup();
        InviteCodeActivity activity = controller.get();
        assertEquals(NEW_USER, ((EditText) activity.findViewById(R.id.et_invite_mobile)).getText().toString());
        activity.findViewById(R.id.tv_invite_get_code).performClick();
        // The wait is on the server holding a code for the mobile, because the next line reads
        // that code.
        idleUntil(() -> server.lastCode(NEW_USER) != null);
        ((EditText) activity.findViewById(R.id.et_invite_sms_code)).setText(server.lastCode(NEW_USER));
        ((EditText) activity.findViewById(R.id.et_invite_code)).setText(inviteCode);
        // The submit is only clicked here; each test waits on its own outcome.
        activity.findViewById(R.id.tv_invite_submit).performClick();
        return controller;
    }

    @Test
    public void bindsTheInviteCodeAndKeepsTheNewLogin() throws Exception {
        ActivityController<InviteCodeActivity> controller = openWithSmsCode("XZ0001");
        idleUntil(controller.get()::isFinishing);

        // XZ0001 is the buyer's code, the one the friends tab shows.
        assertEquals("XZ0001", server.table("users").get(1).getAsJsonObject().get("inviteCode").getAsString());
        assertEquals("邀请码绑定成功", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void theUsersOwnCodeIsRefused() throws Exception {
        ActivityController<InviteCodeActivity> controller = openWithSmsCode("XZ0002");
        idleUntil(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", server.table("users").get(1).getAsJsonObject().get("inviteCode").getAsString());
        controller.pause().stop().destroy();
    }
}
