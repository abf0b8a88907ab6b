/*
 * Checks that the task screen shows the membership level and the star and brick counts of the user
 * passed in its data extra. The test asserts right after setup, with no login and no waiting, so
 * it expects these values to come from the extra alone.
 */
package com.selrolin.xzmall.ui.mine.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.model.UserDto;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TaskActivityTest extends ShopTest {

    @Test
    public void showsTheLevelAndTaskCountsOfTheUserItIsGiven() {
        // The user as person/userInfo answers it, which the mine tab hands on.
        UserDto.DataBean user = new Gson().fromJson(server.table("users").get(0), UserDto.DataBean.class);
        ActivityController<TaskActivity> controller = Robolectric.buildActivity(TaskActivity.class,
                new Intent().putExtra("data", user)).setup();
        TaskActivity activity = controller.get();

        assertEquals("会员等级：银卡会员", ((TextView) activity.findViewById(R.id.tv_task_level)).getText().toString());
        // The star and brick counts are shown as bare numbers from the seeded user, 3 and 12.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_task_star)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_task_brick)).getText().toString());
        controller.pause().stop().destroy();
    }
}
