/*
 * Checks that the contact screen loads the shop's phone, messaging account and working hours. It
 * also checks that tapping the phone starts a dial intent for that number.
 */
package com.selrolin.xzmall.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ContactUsActivityTest extends ShopTest {

    @Test
    public void showsTheShopsContactsAndDialsItsPhone() throws Exception {
        // No login is needed for the contact details.
        ActivityController<ContactUsActivity> controller = Robolectric.buildActivity(ContactUsActivity.class).setup();
        ContactUsActivity activity = controller.get();
        TextView phone = activity.findViewById(R.id.tv_contact_phone);
        // The texts come from a request, so the test waits until the phone line is filled.
        idleUntil(() -> phone.getText().length() > 0);

        assertEquals("客服电话：400-800-1234", phone.getText().toString());
        assertEquals("客服微信：xzmall_kefu", ((TextView) activity.findViewById(R.id.tv_contact_wechat)).getText().toString());
        assertEquals("工作时间：周一至周日 9:00-21:00", ((TextView) activity.findViewById(R.id.tv_contact_work_time)).getText().toString());
        phone.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The dial action only fills in the dialer and does not place the call. The number in the
        // tel: URI is the phone text without its label.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        controller.pause().stop().destroy();
    }
}
