/*
 * Tests the one-line text editor screen, which receives its starting text in the signature extra
 * and the field to edit in the type extra. With type 2 it acts as the nickname editor: it titles
 * itself that way, prefills the current nickname, and saves the edit to the server row. With type
 * 1 and no text, saving must refuse with a toast and leave the stored signature at its seed value.
 */
package com.selrolin.xzmall.ui.mine.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SignatureActivityTest extends ShopTest {

    private ActivityController<SignatureActivity> open(String text, int type) {
        // Builds the intent the calling screens use, so setup sees the same extras it would in the
        // app.
        return Robolectric.buildActivity(SignatureActivity.class,
                new Intent().putExtra("signature", text).putExtra("type", type)).setup();
    }

    @Test
    public void savesTheNewNickname() throws Exception {
        logIn(BUYER);
        ActivityController<SignatureActivity> controller = open("小明", 2);
        SignatureActivity activity = controller.get();
        assertEquals("修改昵称", ((TextView) activity.findViewById(R.id.f_title_tv)).getText().toString());
        EditText text = activity.findViewById(R.id.et_signature);
        assertEquals("小明", text.getText().toString());

        text.setText("大明");
        // f_tv_right is the title bar's right-hand action, which acts as save here.
        activity.findViewById(R.id.f_tv_right).performClick();
        // A successful save closes the editor, so the server row is only read after that.
        idleUntil(activity::isFinishing);

        assertEquals("大明", server.table("users").get(0).getAsJsonObject().get("nickname").getAsString());
        controller.pause().stop().destroy();
    }

    @Test
    public void anEmptySignatureIsNotSent() {
        // A null signature leaves the field empty, and saving without typing must be caught on the
        // screen itself.
        ActivityController<SignatureActivity> controller = open(null, 1);
        controller.get().findViewById(R.id.f_tv_right).performClick();

        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals("买买买", server.table("users").get(0).getAsJsonObject().get("signature").getAsString());
        controller.pause().stop().destroy();
    }
}
