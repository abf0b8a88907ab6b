/*
 * Extends BaseView with a single callback that receives an AftersaleDetailsDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AftersaleDetailsDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface AftersaleDetailsView extends BaseView {
    void showAftersaleDetails(AftersaleDetailsDto dto);
}
