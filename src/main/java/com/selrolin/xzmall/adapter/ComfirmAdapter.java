/*
 * Binds order-confirmation groups, each showing a group name and a nested list of its items. Each
 * bind gives the row's inner RecyclerView a fresh FastScrollLinearLayoutManager and
 * ComfirmItemAdapter, stores that adapter as the view's tag, and passes it the group's detail
 * list.
 */
package com.selrolin.xzmall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ConfimOrderDto;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.fastscrooll.FastScrollLinearLayoutManager;

public class ComfirmAdapter extends BaseQuickAdapter<ConfimOrderDto.DataBean.ContentsBean, BaseViewHolder> {
    Context context;

    public ComfirmAdapter(Context context) {
        super(R.layout.item_order_confirm_group);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfimOrderDto.DataBean.ContentsBean item) {
        helper.setText(R.id.checkgroup_name_tv, item.getName());
        // size() is called on getDetails here, so a group's detail list must not be null when the
        // row is bound.
        L.e("lsh", "OrderConfirmActivity=" + item.getDetails().size());
        RecyclerView recyclerViewOrderShop = helper.getView(R.id.recyclerView_order_shop);
        LinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);
        recyclerViewOrderShop.setLayoutManager(manager);
        final ComfirmItemAdapter childAdapter = new ComfirmItemAdapter(mContext);
        // The tag lets code that holds the RecyclerView reach its child adapter without keeping a
        // separate reference.
        recyclerViewOrderShop.setTag(childAdapter);
        recyclerViewOrderShop.setAdapter(childAdapter);

        L.e("lsh", "OrderConfirmActivity=" + item.getDetails().size());
        childAdapter.setNewData(item.getDetails());

    }
}
