/*
 * Checks sending feedback from the settings screen. The feedback screen is opened with the intent
 * the settings row starts. The test picks a type from a popup list, adds two photos, writes the
 * text and submits. It then checks the stored feedback row and the thank-you toast. A second test
 * shows that empty text is refused locally, before any request.
 */
package com.selrolin.xzmall.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FeedbackActivityTest extends ShopTest {

    /** Opens the feedback screen from its row in the settings. */
    private ActivityController<FeedbackActivity> open() {
        // Building the settings screen and tapping its row yields the intent the app itself uses
        // to open feedback. The settings screen is then torn down before the feedback screen
        // starts.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.tv_setting_feedback).performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        settings.pause().stop().destroy();
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
    }

    @Test
    public void sendsTheTypeTheTextAndTwoPhotos() throws Exception {
        logIn(BUYER);
        ActivityController<FeedbackActivity> controller = open();
        FeedbackActivity activity = controller.get();

        activity.findViewById(R.id.tv_feedback_type).performClick();
        // The type choices are shown in a popup window, so the list is found through the
        // application's latest popup and not the activity's views.
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_feedback_type);
        idleUntil(() -> types.getChildCount() == 4);
        // The third choice, at index 2, is stored by the server as type 3.
        types.getChildAt(2).performClick();
        assertEquals("问题求助", ((TextView) activity.findViewById(R.id.tv_feedback_type)).getText().toString());

        addPhoto(activity);
        addPhoto(activity);

        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("希望增加夜间模式");
        activity.findViewById(R.id.tv_submit).performClick();
        idleUntil(activity::isFinishing);

        // The feedbacks table starts empty, so this is the row just submitted.
        JsonObject feedback = server.table("feedbacks").get(0).getAsJsonObject();
        assertEquals(3, feedback.get("type").getAsInt());
        assertEquals("希望增加夜间模式", feedback.get("content").getAsString());
        // The photo addresses are sent as one comma-separated string, so two photos give two
        // parts.
        assertEquals(2, feedback.get("srcs").getAsString().split(",").length);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void anEmptyTextIsRefusedBeforeAnyRequest() throws Exception {
        logIn(BUYER);
        ActivityController<FeedbackActivity> controller = open();
        // No text has been entered, so this submit hits the empty-content check.
        controller.get().findViewById(R.id.tv_submit).performClick();

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
        // The table is still empty, which shows the check stops the submission before any request
        // reaches the server.
        assertEquals(0, server.table("feedbacks").size());
        controller.pause().stop().destroy();
    }
}
