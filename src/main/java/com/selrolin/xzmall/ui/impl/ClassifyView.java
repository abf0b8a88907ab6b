/*
 * Extends BaseView with one callback that receives a GoodByClassDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.GoodByClassDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface ClassifyView extends BaseView {
    void showGoodsByClass(GoodByClassDto dto);
}
