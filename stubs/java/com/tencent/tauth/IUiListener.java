// Stand-in for the QQ SDK's IUiListener (com.tencent.tauth): told how a request to QQ ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
