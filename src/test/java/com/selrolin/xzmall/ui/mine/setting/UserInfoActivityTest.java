/*
 * Covers the user profile screen, which loads the logged-in user from the server and shows their
 * fields. Tapping a row either opens an editor with the current value or, for the avatar, opens a
 * dialog offering camera or gallery. Several tests check that the user still loads on a later
 * visit or after the activity is recreated while the camera is in front. Others check the
 * permission handling: a storage permission request for the gallery, and an empty permission
 * answer counted as a refusal. openAndPick holds the shared setup of logging in, waiting for the
 * load, and choosing a photo source.
 */
package com.selrolin.xzmall.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.login.InviteCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class UserInfoActivityTest extends ShopTest {

    /**
     * Reads a TextView's current text by id; an empty string means the profile has not loaded yet.
     */
    private static String text(UserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndOpensTheNicknameEditor() throws Exception {
        logIn(BUYER);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity activity = controller.get();
        // The fields are filled from a network answer, so an empty nickname means the load is
        // still pending.
        idleUntil(() -> text(activity, R.id.tv_nickname).length() > 0);

        assertEquals("小明", text(activity, R.id.tv_nickname));
        assertEquals("男", text(activity, R.id.tv_sex));
        assertEquals("广东省 深圳市", text(activity, R.id.tv_city));
        assertEquals("买买买", text(activity, R.id.tv_signature));
        activity.findViewById(R.id.rl_nickname).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignatureActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("小明", editor.getStringExtra("signature"));
        // The nickname row hands the editor type 2, the same value the editor test uses for
        // nicknames.
        assertEquals(2, editor.getIntExtra("type", 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void afterAPhotoWasPickedTheNextVisitLoadsTheUserAgain() throws Exception {
        logIn(BUYER);
        ActivityController<UserInfoActivity> first = Robolectric.buildActivity(UserInfoActivity.class).setup();
        idleUntil(() -> text(first.get(), R.id.tv_nickname).length() > 0);
        first.get().findViewById(R.id.rl_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv).performClick();
        first.pause().resume().pause().stop().destroy(); // back from the gallery without a pick, then away

        // A fresh screen after an abandoned photo pick must still fetch and show the user; the
        // wait fails if it never fills the nickname.
        ActivityController<UserInfoActivity> second = Robolectric.buildActivity(UserInfoActivity.class).setup();
        idleUntil(() -> "小明".equals(text(second.get(), R.id.tv_nickname)));
        second.pause().stop().destroy();
    }

    @Test
    public void aUserWithoutInviteCodeIsOfferedToEnterOne() throws Exception {
        logIn("13800000002");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity activity = controller.get();
        // This account's nickname field shows the phone number, so that text is the sign that
        // loading is done.
        idleUntil(() -> "13800000002".equals(text(activity, R.id.tv_nickname)));

        activity.findViewById(R.id.rl_invite_code).performClick();
        // An empty invite code makes the row open the invite-code entry screen.
        assertEquals(InviteCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** Opens the screen and taps the avatar row's camera (camera_tv) or gallery (photo_tv) choice. */
    private ActivityController<UserInfoActivity> openAndPick(int choice) throws Exception {
        logIn(BUYER);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        idleUntil(() -> text(controller.get(), R.id.tv_nickname).length() > 0);
        controller.get().findViewById(R.id.rl_head).performClick();
        // The avatar row shows its choices in a dialog, which is taken as the latest dialog
        // Robolectric has recorded.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return controller;
    }

    @Test
    public void theGalleryAsksForTheStorageItWritesToAndAnInterruptedAskIsARefusal() throws Exception {
        ActivityController<UserInfoActivity> controller = openAndPick(R.id.photo_tv);
        UserInfoActivity activity = controller.get();
        // The gallery choice must ask for write access to storage among the requested permissions.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Android answers an interrupted request with empty arrays.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        // Empty permission and result arrays must be treated as a denial, which shows the
        // photo_permission text.
        assertEquals(activity.getString(R.string.photo_permission), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void recreatedBehindTheCameraTheScreenLoadsTheUserAndACancelledCameraOpensNoCrop() throws Exception {
        // With CAMERA granted up front, the camera choice starts the capture intent directly
        // instead of asking for permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<UserInfoActivity> controller = openAndPick(R.id.camera_tv);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
        // The phone is turned while the camera is in front, so the screen comes back as a new one.
        controller.recreate();
        // recreate swaps in a new instance, so the activity is fetched again instead of reusing
        // the old reference.
        UserInfoActivity activity = controller.get();
        idleUntil(() -> "小明".equals(text(activity, R.id.tv_nickname)));

        // A cancelled capture comes back with null data, and the screen must start no crop
        // activity for it.
        activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        controller.pause().stop().destroy();
    }
}
