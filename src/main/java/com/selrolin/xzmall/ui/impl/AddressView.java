/*
 * Extends BaseView with a callback taking a ConsigneeInfoListDto and a separate no-argument
 * callback for the empty case.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.ConsigneeInfoListDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface AddressView extends BaseView {
    void showAddressList(ConsigneeInfoListDto consigneeInfoListDto);
    void onAddressEmpty();
}
