/*
 * Extends BaseView with one callback that receives a ShareFriendDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.ShareFriendDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface ShareView extends BaseView {
    void showShareFriend(ShareFriendDto shareFriendDto);
}
