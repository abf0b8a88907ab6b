package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.UpdateDto;
import com.lgc.garylianglib.util.base.BaseView;

/**
 * Declares both logout and onWechatUnbound; they are separate methods to implement.
 */
public interface SettingView extends BaseView {
    void showUpdate(UpdateDto updateDto);
    void onWechatBound();
    void onWechatUnbound();

    void logout();
}
