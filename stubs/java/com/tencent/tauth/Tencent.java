// Stand-in for the QQ SDK's Tencent (com.tencent.tauth), which no registry serves: QQ is not
// there, so every share ends in an error saying so.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Shares the page the params describe to a QQ friend: with no QQ app, an error. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "您还没有安装QQ客户端"));
    }
}
