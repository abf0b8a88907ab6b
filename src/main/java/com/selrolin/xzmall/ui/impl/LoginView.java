/*
 * Extends BaseView with login success and failure callbacks plus an error carrying a numeric code.
 */
package com.selrolin.xzmall.ui.impl;

import com.lgc.garylianglib.util.base.BaseView;

public interface LoginView extends BaseView {
    void onLoginSuccess();
    void onLoginFailed();

    void showErrorWithCode(String errorMessage, int errorCode);
}
