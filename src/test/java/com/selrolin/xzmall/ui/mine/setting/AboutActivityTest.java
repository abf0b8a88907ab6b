/*
 * Checks the text screen that shows one of the shop's server-held documents, chosen by the "type"
 * extra. Type 0 gets the title from setting_tip_70 and loads text containing the shop's
 * description. Type 1 gets the agreement title; with the server stopped, it hides the refresh
 * layout and shows the network error in the placeholder. Neither test logs in.
 */
package com.selrolin.xzmall.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AboutActivityTest extends ShopTest {

    private ActivityController<AboutActivity> open(int type) {
        // The intent names its component explicitly, as an intent from another screen would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AboutActivity.class, intent).setup();
    }

    @Test
    public void showsTheShopsTextUnderItsTitle() throws Exception {
        ActivityController<AboutActivity> controller = open(0);
        AboutActivity activity = controller.get();
        TextView text = activity.findViewById(R.id.xrich_txt);
        // The body arrives asynchronously, so the test waits until the text view is no longer
        // empty.
        idleUntil(() -> text.getText().length() > 0);

        assertEquals(activity.getString(R.string.setting_tip_70), ((TextView) activity.findViewById(R.id.f_title_tv)).getText().toString());
        assertTrue(text.getText().toString().contains("xzmall 商城是一款会员制购物应用"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedRequestShowsItsReasonInThePlaceholder() throws Exception {
        server.stop();
        // The title is chosen from the type alone, so it is set even when the request fails.
        ActivityController<AboutActivity> controller = open(1);
        AboutActivity activity = controller.get();
        View placeholder = activity.findViewById(R.id.ll_nonetwork);
        idleUntil(() -> placeholder.getVisibility() == View.VISIBLE);

        assertEquals(activity.getString(R.string.agreement), ((TextView) activity.findViewById(R.id.f_title_tv)).getText().toString());
        // On failure the refreshable content is hidden and the placeholder takes its place.
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals("网络连接失败，请检查网络", ((TextView) activity.findViewById(R.id.tv_placeholder_tip)).getText().toString());
        controller.pause().stop().destroy();
    }
}
