// Stand-in for the old Weibo share SDK's WbShareCallback (com.sina.weibo.sdk.share), which no
// registry serves: told how a share to Weibo ended.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
