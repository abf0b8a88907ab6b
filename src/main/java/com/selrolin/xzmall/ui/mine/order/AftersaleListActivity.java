package com.selrolin.xzmall.ui.mine.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.AftersaleListAction;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.AftersaleListAdapter;
import com.selrolin.xzmall.model.AftersaleListDto;
import com.selrolin.xzmall.ui.impl.AftersaleListView;
import com.selrolin.xzmall.util.base.PagedListActivity;

/**
 * 退款/售后: the user's after-sale requests, newest page first, each with its order's products,
 * refund and status.
 */
public class AftersaleListActivity extends PagedListActivity<AftersaleListDto.DataBean.ResultBean> implements AftersaleListView {

    @Override
    protected BaseAction createBaseAction() {
        return new AftersaleListAction(this);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_after_sale;
    }

    @Override
    protected int emptyTipRes() {
        return R.string.aftersale_empty;
    }

    @Override
    protected BaseQuickAdapter<AftersaleListDto.DataBean.ResultBean, BaseViewHolder> createAdapter() {
        return new AftersaleListAdapter(this);
    }

    @Override
    protected void requestPage(int pageNo) {
        ((AftersaleListAction) baseAction).getAftersaleList(pageNo);
    }

    @Override
    public void showAftersaleList(AftersaleListDto dto) {
        showPage(dto.getData().isIsHasNext(), dto.getData().getResult());
    }
}
