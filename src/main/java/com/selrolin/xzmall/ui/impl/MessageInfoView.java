/*
 * Extends BaseView with one callback that receives a MessageInfoDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.MessageInfoDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface MessageInfoView extends BaseView {

    void showMessageInfo(MessageInfoDto messageInfoDto);
}
