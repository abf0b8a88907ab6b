/*
 * Lists a product's comments page by page. requestPage passes the product id from extra "shopId"
 * and the page number to EvaluateAction, and the reply arrives in showComments, which passes it on
 * to showPage.
 */
package com.selrolin.xzmall.ui.main.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.EvaluateAction;
import com.selrolin.xzmall.adapter.UserEvaluateAdapter;
import com.selrolin.xzmall.model.CommentDto;
import com.selrolin.xzmall.ui.impl.EvaluateView;
import com.selrolin.xzmall.util.base.PagedListActivity;

/**
 * 商品评价: every comment on the product of extra "shopId", a page at a time.
 */
public class EvaluateActivity extends PagedListActivity<CommentDto.DataBean.ResultBean> implements EvaluateView {

    @Override
    protected BaseAction createBaseAction() {
        return new EvaluateAction(this);
    }

    @Override
    protected int titleRes() {
        return R.string.evaluate_title;
    }

    @Override
    protected int emptyTipRes() {
        return R.string.shop_tab_12;
    }

    @Override
    protected BaseQuickAdapter<CommentDto.DataBean.ResultBean, BaseViewHolder> createAdapter() {
        return new UserEvaluateAdapter(this);
    }

    /**
     * Without a "shopId" extra the id is 0, and that 0 is still sent as the product id.
     */
    @Override
    protected void requestPage(int pageNo) {
        ((EvaluateAction) baseAction).getShopComments(getIntent().getIntExtra("shopId", 0), pageNo);
    }

    @Override
    public void showComments(CommentDto dto) {
        // isIsHasNext tells showPage whether a further page exists, and getResult holds this
        // page's comments.
        showPage(dto.getData().isIsHasNext(), dto.getData().getResult());
    }
}
