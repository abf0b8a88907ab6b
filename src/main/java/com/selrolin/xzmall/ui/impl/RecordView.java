/*
 * Extends BaseView with one callback that receives a RecordDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.RecordDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface RecordView extends BaseView {
    void showRecords(RecordDto recordDto);
}
