/*
 * Extends BaseView with two callbacks, one receiving a WalletDto and one an EntryDto.
 */
package com.selrolin.xzmall.ui.impl;

import com.selrolin.xzmall.model.EntryDto;
import com.selrolin.xzmall.model.WalletDto;
import com.lgc.garylianglib.util.base.BaseView;

public interface WalletView extends BaseView {
    void showWallet(WalletDto walletDto);
    void showEntry(EntryDto entryDto);
}
