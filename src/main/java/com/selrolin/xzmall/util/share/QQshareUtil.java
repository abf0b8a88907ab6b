/*
 * Builds a bundle with the title, summary, link, picture URL and app name, and passes it to the
 * Tencent SDK. The SDK's listener turns completion, error and cancel into toasts. The summary
 * comes from ShareUtil.shareText, which picks the invitation text or the product text depending on
 * invite.
 */
package com.selrolin.xzmall.util.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.selrolin.xzmall.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/** Shares a link to a QQ friend and shows how it ended. */
public class QQshareUtil {
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private final Activity activity;
    private final Tencent tencent;

    public QQshareUtil(Context context, Activity activity) {
        this.activity = activity;
        // One Tencent instance, created with the QQ app id and the given context, serves every
        // shareToQQ call made on this helper.
        tencent = Tencent.createInstance(QQ_APP_ID, context);
    }

    public void shareToQQ(String title, String url, String imageUrl, boolean invite) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", ShareUtil.shareText(activity, invite));
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", activity.getString(R.string.app_name));
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                ToastUtils.show(activity.getString(R.string.main_tip_11));
            }

            @Override
            public void onError(UiError error) {
                // The SDK's own error message is shown as it is given.
                ToastUtils.show(error.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtils.show(activity.getString(R.string.main_tip_13));
            }
        });
    }
}
