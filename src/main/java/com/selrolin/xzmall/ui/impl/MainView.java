/*
 * Extends BaseView with three separate callbacks, each receiving one object: an OrderCountDto, an
 * UpdateDto and a MainDto; the interface sets no order among them.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.MainDto;
import com.selrolin.xzmall.model.OrderCountDto;
import com.selrolin.xzmall.model.UpdateDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface MainView extends BaseView {
    void showOrderCount(OrderCountDto orderCountDto);

    void showUpdate(UpdateDto updateDto);
    void showMain(MainDto mainDto);
}
