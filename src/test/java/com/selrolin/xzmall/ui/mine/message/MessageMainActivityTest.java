/*
 * Checks the message screens. MessageMainActivity shows a reward tab and a system tab through its
 * rewardFragment and systemFragment, and each tab lists its own messages. Its system tab pages
 * with load-more and asks for a failed page again, and a row opens MessageInfoActivity with the
 * message id. MessageInfoActivity shows a message's content and records the reader in the server's
 * "messages" table, and shows a placeholder for an unknown id; in both cases no loading dialog may
 * be left open.
 */
package com.selrolin.xzmall.ui.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.util.Constanst;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessageMainActivityTest extends ShopTest {

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_message_title)).getText().toString();
    }

    @Test
    public void eachTabListsItsOwnMessagesAndOneOpensItsDetail() throws Exception {
        logIn(BUYER);
        ActivityController<MessageMainActivity> controller = Robolectric.buildActivity(MessageMainActivity.class).setup();
        MessageMainActivity activity = controller.get();
        // The pager gets its pages half a second after the screen opens.
        idleUntil(() -> activity.rewardFragment.recyclerView != null && activity.rewardFragment.recyclerView.getChildCount() == 1);
        assertEquals("邀请奖励", title(activity.rewardFragment.recyclerView, 0));
        // The system page's list is taken before switching to it, so it already exists even though
        // it has not loaded yet.
        RecyclerView system = activity.systemFragment.recyclerView;

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The system tab holds two messages.
        idleUntil(() -> system.getChildCount() == 2);
        assertEquals("新人福利", title(system, 0));
        assertEquals("系统维护通知", title(system, 1));

        system.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The second system message has id 2, which is passed on as the "id" extra.
        assertEquals(2, opened.getIntExtra("id", 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void loadingMoreAddsTheNextPageBelowTheFirstAndAFailedOneComesWithTheNextPull() throws Exception {
        logIn(BUYER);
        // One message per page, so the two system messages need a second, paged request; 10 is
        // restored in finally.
        Constanst.pageSize = 1;
        try {
            ActivityController<MessageMainActivity> controller = Robolectric.buildActivity(MessageMainActivity.class).setup();
            MessageMainActivity activity = controller.get();
            // Waits only for the system page's list to exist, so the reference taken after
            // switching tabs is not null.
            idleUntil(() -> activity.systemFragment.recyclerView != null);
            ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
            RecyclerView system = activity.systemFragment.recyclerView;
            idleUntil(() -> system.getChildCount() == 1);

            // Keeping the port lets the server come back on the same address after the failed
            // load-more.
            int port = server.port();
            server.stop();
            activity.systemFragment.refreshLayout.startLoadMore();
            idleUntil(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            server.start(port);
            activity.systemFragment.refreshLayout.startLoadMore();
            idleUntil(() -> system.getChildCount() == 2);
            // The first page's row stays first and the retried page's row is added below it, not
            // in its place.
            assertEquals("新人福利", title(system, 0));
            assertEquals("系统维护通知", title(system, 1));
            controller.pause().stop().destroy();
        } finally {
            Constanst.pageSize = 10;
        }
    }

    @Test
    public void opensAMessageAndMarksItRead() throws Exception {
        logIn(BUYER);
        ActivityController<MessageInfoActivity> controller = Robolectric.buildActivity(MessageInfoActivity.class,
                new Intent().putExtra("id", 2)).setup();
        TextView content = controller.get().findViewById(R.id.xrich_txt);
        // The content arrives after loading, so the wait is on the text becoming non-empty.
        idleUntil(() -> content.getText().length() > 0);

        // trim() removes whitespace that the rendered rich text may carry around the message body.
        assertEquals("本周日凌晨2点至4点系统维护，期间暂停下单。", content.getText().toString().trim());
        // Opening the message is expected to set the server row's readBy to the list [1].
        assertEquals("[1]", server.table("messages").get(1).getAsJsonObject().get("readBy").toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aMessageOfNobodyShowsTheRefusal() throws Exception {
        logIn(BUYER);
        ActivityController<MessageInfoActivity> controller = Robolectric.buildActivity(MessageInfoActivity.class,
                new Intent().putExtra("id", 99)).setup();
        View placeholder = controller.get().findViewById(R.id.ll_nonetwork);
        idleUntil(() -> placeholder.getVisibility() == View.VISIBLE);

        assertEquals("消息不存在", ((TextView) controller.get().findViewById(R.id.tv_placeholder_tip)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }
}
