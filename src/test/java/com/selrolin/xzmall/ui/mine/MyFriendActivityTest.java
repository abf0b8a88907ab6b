/*
 * Checks MyFriendActivity for two logged-in users. The buyer sees one friend row with its name and
 * a join time suffixed by a label, while the user with no friends sees the no-data block and its
 * tip.
 */
package com.selrolin.xzmall.ui.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyFriendActivityTest extends ShopTest {

    @Test
    public void listsTheUsersWhoJoinedWithTheInviteCode() throws Exception {
        logIn(BUYER);
        ActivityController<MyFriendActivity> controller = Robolectric.buildActivity(MyFriendActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 1);

        assertEquals("小红", ((TextView) list.getChildAt(0).findViewById(R.id.tv_friend_name)).getText().toString());
        // The join time is expected as yyyy-MM-dd HH:mm:ss followed by a space and a suffix.
        assertEquals("2024-02-10 15:30:00 加入", ((TextView) list.getChildAt(0).findViewById(R.id.tv_friend_time)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aUserWithoutFriendsSeesTheTip() throws Exception {
        // Logs in as a phone number that has no friends in the data.
        logIn("13800000002");
        ActivityController<MyFriendActivity> controller = Robolectric.buildActivity(MyFriendActivity.class).setup();
        View noData = controller.get().findViewById(R.id.ll_nodata);
        // An empty list has no rows to count, so the wait is on the no-data block becoming
        // visible.
        idleUntil(() -> noData.getVisibility() == View.VISIBLE);

        assertEquals("暂无好友", ((TextView) controller.get().findViewById(R.id.tv_placeholder_tip)).getText().toString());
        controller.pause().stop().destroy();
    }
}
