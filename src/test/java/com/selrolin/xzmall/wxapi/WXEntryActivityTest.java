package com.selrolin.xzmall.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lgc.garylianglib.util.data.IsFastClick;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.ShopTest;
import com.selrolin.xzmall.ui.main.shop.ShopDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WXEntryActivityTest extends ShopTest {

    @Test
    public void aShareAnswerReachesTheSharingScreen() throws Exception {
        WeChatApp.install();
        // The click-debounce time is static and survives earlier tests, so it is reset to keep the
        // share tap from being dropped as too fast.
        IsFastClick.lastClickTime = 0;
        ActivityController<ShopDetailActivity> detail = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("id", 1)).setup();
        idleUntil(() -> ((TextView) detail.get().findViewById(R.id.name_tv)).length() > 0);
        detail.get().findViewById(R.id.tv_share_car).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        // The cover is fetched, then the share goes to WeChat.
        idleUntil(() -> shadowOf(detail.get()).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(detail.get()).getNextStartedActivity().getComponent().getPackageName());

        detail.pause();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The answer is delivered while the detail screen is paused, as when WeChat is in front;
        // the toast is checked after resuming.
        WeChatApp.answer(resp);
        detail.resume();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        detail.pause().stop().destroy();
    }

    @Test
    public void aCancelledAuthorizationEndsWithAToast() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // STATE_LOGIN marks the answer as belonging to the login authorization rather than to
        // binding.
        resp.state = WXEntryActivity.STATE_LOGIN;
        ActivityController<WXEntryActivity> entry = WeChatApp.answer(resp);

        assertEquals("已取消微信授权", ShadowToast.getTextOfLatestToast());
        // A cancelled authorization only shows the toast and must not go on to another screen.
        assertNull(shadowOf(entry.get()).getNextStartedActivity());
        entry.pause().stop().destroy();
    }
}
