/*
 * Tests the comment list of one product, chosen by the shopId extra. Rows show the commenter and
 * text, and a picture strip appears only for comments that have pictures. Tapping a picture opens
 * PicActivity with the list of picture URLs and the tapped index. A product with no comments shows
 * the ll_nodata placeholder with 暂无评价 instead.
 */
package com.selrolin.xzmall.ui.main.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class EvaluateActivityTest extends ShopTest {

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_shop_name_tv)).getText().toString();
    }

    @Test
    public void listsTheProductsCommentsAndOpensACommentsPicture() throws Exception {
        logIn(BUYER);
        ActivityController<EvaluateActivity> controller = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("shopId", 1)).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // Waits for both comments of product 1 to be laid out, since rows are read by child index.
        idleUntil(() -> list.getChildCount() == 2);

        assertEquals("小明", name(list, 0));
        assertEquals("小红", name(list, 1));
        assertEquals("音质很好，降噪明显。", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // Row 0 has no pictures, so fl_ico is GONE; row 1's first image is tapped next.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.fl_ico).getVisibility());

        ((ViewGroup) list.getChildAt(1).findViewById(R.id.fl_ico)).getChildAt(0).performClick();
        // The started intent is taken from the application's shadow rather than the activity's.
        Intent picture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(0, picture.getIntExtra("index", -1));
        // piclis holds full URLs, so only the ending is compared; index 0 marks the tapped
        // picture.
        assertTrue(picture.getStringArrayListExtra("piclis").get(0).endsWith("files/seed-c1.png"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aProductWithoutCommentsSaysSo() throws Exception {
        ActivityController<EvaluateActivity> controller = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("shopId", 2)).setup();
        View placeholder = controller.get().findViewById(R.id.ll_nodata);
        // The placeholder appears only after the empty reply arrives, so the test waits for it
        // rather than checking at once.
        idleUntil(() -> placeholder.getVisibility() == View.VISIBLE);

        assertEquals("暂无评价", ((TextView) controller.get().findViewById(R.id.tv_placeholder_tip)).getText().toString());
        controller.pause().stop().destroy();
    }
}
