/*
 * Lists favourite products page by page through CollectionAction, which also handles removals.
 * Rows show a cover, a name and the text built by price. A removal made here ends in
 * onCollectionChanged, and a change flagged in Constanst.favoriteChanged is picked up in onResume;
 * both lead to a refresh call. requestPage clears that flag whenever a page is asked for.
 */
package com.selrolin.xzmall.ui.mine;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.imageloader.GlideUtil;
import com.selrolin.xzmall.util.base.PagedListActivity;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.CollectionAction;
import com.selrolin.xzmall.model.CollectionDto;
import com.selrolin.xzmall.ui.impl.CollectionView;
import com.selrolin.xzmall.ui.main.shop.ShopDetailActivity;
import com.selrolin.xzmall.util.Constanst;

/**
 * 我的收藏: the user's favourite products; a row opens the product, 取消收藏 takes one off the list.
 */
public class MyCollectionActivity extends PagedListActivity<CollectionDto.DataBean.ResultBean> implements CollectionView {

    @Override
    protected BaseAction createBaseAction() {
        return new CollectionAction(this);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_collection;
    }

    @Override
    protected int emptyTipRes() {
        return R.string.collection_empty;
    }

    @Override
    protected void requestPage(int pageNo) {
        // The list asked now holds every favourite changed so far.
        Constanst.favoriteChanged = false;
        ((CollectionAction) baseAction).getCollectionList(pageNo);
    }

    @Override
    protected BaseQuickAdapter<CollectionDto.DataBean.ResultBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<CollectionDto.DataBean.ResultBean, BaseViewHolder>(R.layout.item_collection) {
            @Override
            protected void convert(BaseViewHolder helper, final CollectionDto.DataBean.ResultBean item) {
                GlideUtil.setImage(context, item.getCoverImage(), helper.getView(R.id.iv_collection_cover), R.drawable.product);
                helper.setText(R.id.tv_collection_name, item.getName());
                helper.setText(R.id.tv_collection_price, price(item));
                // Listeners are set on every bind because rows are reused, and the final item
                // makes each listener act on the product bound to that row at that time.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, ShopDetailActivity.class).putExtra("id", item.getId()));
                    }
                });
                helper.getView(R.id.tv_collection_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remove(item.getId());
                    }
                });
            }
        };
    }

    /** Points products cost points, the others their member price, with points on top for mixed ones. */
    private static String price(CollectionDto.DataBean.ResultBean item) {
        // Built for every case even though only types 1 and 3 use it: a point value of 50 gives
        // "50" followed by the mine_tab_3 text.
        String points = item.getPoint() + ResUtil.getString(R.string.mine_tab_3);
        switch (item.getIsPoint()) {
            case 1:
                return points;
            case 3:
                // For type 3 the text reads "￥", then the formatted minimum member price, then " +
                // ", then the points text.
                return "￥" + PriceUtils.formatPrice(item.getMinVipPrice()) + " + " + points;
            default:
                return "￥" + PriceUtils.formatPrice(item.getMinVipPrice());
        }
    }

    private void remove(int productId) {
        // With no network nothing happens here: no dialog opens and no request is sent.
        if (CheckNetwork.checkNetwork2(context)) {
            // The dialog stays open until onCollectionChanged calls loadDiss.
            loadDialog(ResUtil.getString(R.string.main_process));
            ((CollectionAction) baseAction).removeCollection(productId);
        }
    }

    /** A favourite added or removed on a product page shows on return. */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag stays set until requestPage clears it, so a resume refreshes only if a change
        // came in since the last page request.
        if (Constanst.favoriteChanged) {
            refresh();
        }
    }

    @Override
    public void showCollection(CollectionDto dto) {
        showPage(dto.getData().isIsHasNext(), dto.getData().getResult());
    }

    @Override
    public void onCollectionChanged() {
        loadDiss();
        showToast(R.string.collection_removed);
        // The whole list is reloaded instead of dropping the single row from the adapter.
        refresh();
    }

    @Override
    public void showErrorWithCode(String errorMessage, int errorCode) {
        // Errors that carry a code go to the base class's onError.
        onError(errorMessage, errorCode);
    }
}
