/*
 * Extends BaseView with one callback for a UserDto and one for an OrderCountDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.OrderCountDto;
import com.selrolin.xzmall.model.UserDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface MineView extends BaseView {
    void showUser(UserDto userDto);
    void showOrderCount(OrderCountDto orderCountDto);
}
