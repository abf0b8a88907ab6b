/*
 * Shows the user's frozen reward amounts as a paged list, with each entry's remark, time and
 * amount. PagedListActivity asks for a page through requestPage, which calls the wallet action's
 * getFrozenAmount. When a response reaches showEntry, its has-next flag and rows go to showPage.
 */
package com.selrolin.xzmall.ui.mine.entry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.WalletAction;
import com.selrolin.xzmall.model.EntryDto;
import com.selrolin.xzmall.model.WalletDto;
import com.selrolin.xzmall.ui.impl.WalletView;
import com.selrolin.xzmall.util.base.PagedListActivity;

/**
 * 推荐奖励: the rewards still frozen (the mine tab's total), each with what it is for and when.
 */
public class EntryActivity extends PagedListActivity<EntryDto.DataBean.ResultBean> implements WalletView {

    @Override
    protected BaseAction createBaseAction() {
        return new WalletAction(this, this);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_entry;
    }

    @Override
    protected int emptyTipRes() {
        return R.string.entry_empty;
    }

    /**
     * pageNo comes from PagedListActivity, so this method only forwards it to the wallet action.
     */
    @Override
    protected void requestPage(int pageNo) {
        ((WalletAction) baseAction).getFrozenAmount(pageNo);
    }

    @Override
    protected BaseQuickAdapter<EntryDto.DataBean.ResultBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<EntryDto.DataBean.ResultBean, BaseViewHolder>(R.layout.item_integral) {
            @Override
            protected void convert(BaseViewHolder helper, EntryDto.DataBean.ResultBean item) {
                helper.setText(R.id.tv_integral_remark, item.getRemark());
                helper.setText(R.id.tv_integral_time, item.getCreateTime());
                // The amount is passed through PriceUtils.formatPrice and shown after a ￥ sign, in
                // the same row layout the points list uses.
                helper.setText(R.id.tv_integral_point, "￥" + PriceUtils.formatPrice(item.getAmount()));
            }
        };
    }

    @Override
    public void showEntry(EntryDto entryDto) {
        // showPage gets the response's has-next flag, which decides whether a further page may be
        // asked for, and the rows of this page.
        showPage(entryDto.getData().isIsHasNext(), entryDto.getData().getResult());
    }

    /** This screen asks for no balance. */
    @Override
    public void showWallet(WalletDto walletDto) {
    }
}
