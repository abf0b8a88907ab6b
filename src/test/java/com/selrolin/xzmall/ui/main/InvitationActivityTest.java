/*
 * Covers the community screens: reaching them from MainActivity's tab bar, InvitationActivity's
 * topic list, ThemDetailActivity's topics with nested reply lists, and PublishActivity's topic
 * picker popup. Each screen is built from the intent the previous one started. Navigation is
 * checked by the started component's class name rather than by running the next activity. The
 * first test logs BUYER in first; the other two build their activity directly with no intent.
 */
package com.selrolin.xzmall.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.MainActivity;
import com.selrolin.xzmall.ui.mine.mypost.MyPostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class InvitationActivityTest extends ShopTest {

    /**
     * Idles the main looper after the click so that the next tap through this helper is not
     * swallowed, and returns the intent the tap started, or null if none was started.
     */
    private static Intent tapOnTheMineTab(MainActivity home, int row) {
        home.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theMineTabOpensMyPostsAndTheSquareWhichListsItsTopicsAndOpensTheirDetailAndPublishing() throws Exception {
        logIn(BUYER);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) home.get().findViewById(R.id.main_tab_bar)).getChildAt(4).performClick();
        assertEquals(MyPostActivity.class.getName(), tapOnTheMineTab(home.get(), R.id.rl_my_post).getComponent().getClassName());
        ActivityController<InvitationActivity> controller = Robolectric.buildActivity(InvitationActivity.class,
                tapOnTheMineTab(home.get(), R.id.rl_community)).setup();
        InvitationActivity activity = controller.get();
        RecyclerView topics = activity.findViewById(R.id.recyclerView);

        // Three topics are expected, and row 0 must show 小鹿 with this content; rows are read as
        // laid-out children, so the list must already be attached.
        assertEquals(3, topics.getAdapter().getItemCount());
        assertEquals("小鹿", ((TextView) topics.getChildAt(0).findViewById(R.id.tv_community_name)).getText().toString());
        assertEquals("刚收到的大米，颗粒饱满，煮出来很香。",
                ((TextView) topics.getChildAt(0).findViewById(R.id.tv_community_content)).getText().toString());

        // Tapping row 1 opens ThemDetailActivity, and the title bar's f_tv_right opens
        // PublishActivity.
        topics.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemDetailActivity.class.getName(), opened.getComponent().getClassName());
        activity.findViewById(R.id.f_tv_right).performClick();
        assertEquals(PublishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void theTopicDetailShowsTheTopicsWithTheirReplies() throws Exception {
        ActivityController<ThemDetailActivity> controller = Robolectric.buildActivity(ThemDetailActivity.class).setup();
        ThemDetailActivity activity = controller.get();
        RecyclerView topics = activity.findViewById(R.id.recyclerView);

        assertEquals("话题详情", ((TextView) activity.findViewById(R.id.f_title_tv)).getText().toString());
        assertEquals(3, topics.getAdapter().getItemCount());
        // Each topic row holds its own reply_rv; the first one lists 3 replies.
        RecyclerView replies = topics.getChildAt(0).findViewById(R.id.reply_rv);
        assertEquals(3, replies.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void thePublishTopicListDropsDownAsWideAsItsRow() throws Exception {
        ActivityController<PublishActivity> controller = Robolectric.buildActivity(PublishActivity.class).setup();
        View row = controller.get().findViewById(R.id.them_rl);
        row.performClick();

        // The popup is the latest one the row tap showed; the width > 0 check keeps the
        // equal-width assertion from passing on two zeros.
        PopupWindow topics = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(row.getWidth() > 0);
        assertEquals(row.getWidth(), topics.getWidth());
        controller.pause().stop().destroy();
    }
}
