/*
 * Checks the review screen end to end against the shop test server. A logged-in buyer opens the
 * review of a seeded order in status 4, waits for its product row, adds a photo, sets a score and
 * text, and submits. The test then checks both ends: the order moves to status 5, and the server's
 * newest comments row holds that text, that score and one image.
 */
package com.selrolin.xzmall.ui.mine.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CommentsActivityTest extends ShopTest {

    @Test
    public void reviewsAReceivedOrderWithAPhoto() throws Exception {
        logIn(BUYER);
        // The review screen is keyed only by the order id passed in the "id" extra.
        JsonObject received = OrderActivityTest.order(server, 4);
        ActivityController<CommentsActivity> controller = Robolectric.buildActivity(CommentsActivity.class,
                new Intent().putExtra("id", received.get("id").getAsInt())).setup();
        CommentsActivity activity = controller.get();
        RecyclerView shops = activity.findViewById(R.id.rv_comment_shop);
        // The product list fills in asynchronously. One child means the order's single product row
        // has been bound.
        idleUntil(() -> shops.getChildCount() == 1);
        assertEquals("蓝牙耳机 X1", ((TextView) shops.getChildAt(0).findViewById(R.id.tv_order_shop_name)).getText().toString());

        // A photo picked in the gallery is uploaded and shown before the add button.
        addPhoto(activity);

        ((RatingBar) activity.findViewById(R.id.rb_score)).setRating(4);
        ((EditText) activity.findViewById(R.id.et_comment)).setText("音质不错");
        activity.findViewById(R.id.tv_submit).performClick();
        // Submitting finishes the activity only after the server call returns, so waiting for
        // isFinishing also waits for the request.
        idleUntil(activity::isFinishing);

        // received is the server's own seed object, not a copy fetched again. Its status is read
        // after the server has updated that same object in place.
        assertEquals(5, received.get("status").getAsInt());
        JsonArray comments = server.table("comments");
        // The last row is the one just added, because the server appends each new comment to the
        // table.
        JsonObject comment = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("音质不错", comment.get("content").getAsString());
        assertEquals(4, comment.get("score").getAsInt());
        assertEquals(1, comment.getAsJsonArray("commentImages").size());
        // Tearing the activity down keeps it from carrying state into the next test.
        controller.pause().stop().destroy();
    }
}
