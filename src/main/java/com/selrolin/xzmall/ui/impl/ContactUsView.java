/*
 * Extends BaseView with one callback that receives a ContactUsDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.ContactUsDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface ContactUsView extends BaseView {
    void showContactUs(ContactUsDto dto);
}
