package com.selrolin.xzmall.util.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.share.WbShareHandler;

/** Shares a link to Weibo; the screen hands Weibo's reply to wbShareHandler to learn how it ended. */
public class ShareMicroblogUtil {
    public WbShareHandler wbShareHandler;
    private final Context context;

    public ShareMicroblogUtil(Context context, Activity activity) {
        this.context = context;
        wbShareHandler = new WbShareHandler(activity);
    }

    /** Shares the link, with the text (the default share text when empty) and the picture if asked. */
    public void shareToWeibo(boolean hasText, boolean hasImage, String text, String imageUrl, String url, boolean invite) {
        String message = TextUtils.isEmpty(text) ? ShareUtil.shareText(context, invite) : text;
        wbShareHandler.shareMessage(hasText ? message : null, hasImage ? imageUrl : null, url);
    }
}
