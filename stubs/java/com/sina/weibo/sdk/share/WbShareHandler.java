// Stand-in for the old Weibo share SDK's WbShareHandler: the Weibo app is not there, so no share
// reaches it and every result it is asked to read is a failure.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

public class WbShareHandler {

    public WbShareHandler(Activity activity) {
    }

    /** Sends a text, picture and link to Weibo: with no Weibo app, nothing is sent. */
    public void shareMessage(String text, String imageUrl, String url) {
    }

    /** Reads the result Weibo sent back in the intent: with no Weibo app, a failure. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        callback.onWbShareFail();
    }
}
