/*
 * Extends BaseView with one callback that receives a DetailsDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.DetailsDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface DetailsView extends BaseView {
    void showDetails(DetailsDto dto);
}
