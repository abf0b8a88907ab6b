/*
 * Lists the user's after-sale requests page by page, using the shared row adapter. requestPage
 * forwards the page number to the action, and showAftersaleList passes each response to showPage.
 * A tap on a row opens AftersaleDetailsActivity for that request's order.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.content.Intent;
import android.view.View;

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
 * refund and status. A row opens its request's details.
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
        // The adapter is the same one the details screen uses for its header, so a row and its
        // details look alike.
        AftersaleListAdapter listAdapter = new AftersaleListAdapter(this);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extra "id" carries the order id, not a request id. The details screen reads
                // "id" and passes it to getAfterSaleInfo.
                AftersaleListDto.DataBean.ResultBean request = (AftersaleListDto.DataBean.ResultBean) adapter.getItem(position);
                startActivity(new Intent(context, AftersaleDetailsActivity.class).putExtra("id", request.getOrderId()));
            }
        });
        return listAdapter;
    }

    @Override
    protected void requestPage(int pageNo) {
        ((AftersaleListAction) baseAction).getAftersaleList(pageNo);
    }

    @Override
    public void showAftersaleList(AftersaleListDto dto) {
        // The has-next flag and this page's rows go to showPage, which decides whether further
        // pages may be loaded.
        showPage(dto.getData().isIsHasNext(), dto.getData().getResult());
    }
}
