/*
 * Opens the full-screen picture viewer with three picture URLs from the test server and start
 * index 1, then checks that the pager holds all three and sits on page 1, and that tapping a page
 * finishes the activity.
 */
package com.selrolin.xzmall.ui.main.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

public class PicActivityTest extends ShopTest {

    @Test
    public void opensOnThePictureAtTheIndexAndATapCloses() throws Exception {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(
                server.baseUrl() + "files/seed-p1.png", server.baseUrl() + "files/seed-p1b.png", server.baseUrl() + "files/seed-c1.png"));
        ActivityController<PicActivity> controller = Robolectric.buildActivity(PicActivity.class,
                new Intent().putStringArrayListExtra("piclis", pictures).putExtra("index", 1)).setup();
        ViewPager pager = controller.get().findViewById(R.id.vp_pic);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Child 0 is the first page view the pager attached, which need not be the current item.
        pager.getChildAt(0).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
