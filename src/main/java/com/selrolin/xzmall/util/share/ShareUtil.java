package com.selrolin.xzmall.util.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.util.config.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares a link to WeChat, to a friend or to Moments. WeChat hands its result back to the app,
 * which posts it on EventBus as a SendMessageToWX.Resp; while registered, this tells the listener.
 */
public class ShareUtil {
    private static final int THUMB_SIZE = 120;

    private final Activity activity;
    private OnResponseListener listener;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public interface OnResponseListener {
        void onSuccess();

        void onCancel();

        void onFail(String message);
    }

    public void setOnResponseListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** The text that goes with a shared link: the friend invitation's, or a product's. */
    static String shareText(Context context, boolean invite) {
        return context.getString(invite ? R.string.share_text_invite : R.string.share_text_product);
    }

    /**
     * Shares the link with the bitmap as its picture, to Moments (type 1) or a friend (type 2).
     * The picture was already loaded from imageUrl, so WeChat gets the bitmap.
     */
    public void share(int type, Bitmap bitmap, String url, String imageUrl, boolean invite) {
        IWXAPI api = MyApp.getWxApi();
        if (!api.isWXAppInstalled()) {
            listener.onFail(activity.getString(R.string.main_pay_tip_4));
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = activity.getString(R.string.app_name);
        message.description = shareText(activity, invite);
        if (bitmap != null) message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) listener.onFail(activity.getString(R.string.main_tip_12));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResp(SendMessageToWX.Resp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onFail(resp.errStr != null ? resp.errStr : activity.getString(R.string.main_tip_12));
        }
    }
}
