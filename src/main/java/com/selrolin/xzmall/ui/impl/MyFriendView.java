/*
 * Extends BaseView with one callback that receives a MyFriendsDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.MyFriendsDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface MyFriendView extends BaseView {
    void showMyFriends(MyFriendsDto myFriendsDto);
}
