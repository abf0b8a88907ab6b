/*
 * Extends BaseView with two callbacks taking the same MessageDto type, one for a first load and
 * one for more messages.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.MessageDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface MessageView extends BaseView {
    void showMessages(MessageDto messageDto);

    void showMoreMessages(MessageDto messageDto);
}
