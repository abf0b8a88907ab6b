/*
 * Declares showAbout, through which an implementer of this BaseView receives an AbousDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.AbousDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface AboutView extends BaseView {
    void showAbout(AbousDto dto);
}
