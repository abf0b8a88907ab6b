/*
 * Extends BaseView with one callback that receives an IntegralDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.IntegralDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface IntegralView extends BaseView {
    void showIntegral(IntegralDto integralDto);

}
