/*
 * Extends BaseView with callbacks that receive a UserDto and an AvatarDto, plus a no-data signal
 * after a user update.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AvatarDto;
import com.selrolin.xzmall.model.UserDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface UserView extends BaseView {
    void showUserInfo(UserDto userDto);
    void showAvatar(AvatarDto avatarDto);
    void onUserUpdated();
}
