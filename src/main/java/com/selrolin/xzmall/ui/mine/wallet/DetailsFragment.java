/*
 * pageNo holds the page last asked for. requestPage sets it only when the network check passes,
 * showDetails uses it to choose between replacing and appending, and onError steps it back after a
 * failed load-more. The first page loads without a pull, because initialize ends with autoRefresh,
 * which runs onRefresh. Each response sets from the server's has-next flag whether load-more may
 * go on.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.DetailsAction;
import com.selrolin.xzmall.model.DetailsDto;
import com.selrolin.xzmall.ui.impl.DetailsView;
import com.selrolin.xzmall.util.base.UserBaseFragment;

import java.util.List;

/**
 * 账户明细: RecordActivity's page beside the withdrawals, the account's ledger a page at a time, as
 * RecordFragment pages the withdrawals: each entry's remark, time and signed amount; pull down
 * reloads page 1, load-more appends the next page, an empty ledger shows the no-data view.
 */
public class DetailsFragment extends UserBaseFragment implements DetailsView {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private LinearLayout noData;
    private ImageView placeholderImage;
    private TextView placeholderTip;
    private LinearLayout reload;
    private BaseQuickAdapter<DetailsDto.DataBean.ResultBean, BaseViewHolder> adapter;
    /**
     * 1-based; changed only by requestPage and onError.
     */
    private int pageNo = 1;

    @Override
    protected BaseAction createBaseAction() {
        return new DetailsAction(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_details, container, false);
        // Set before setupFragment, since the layout manager and the network checks that follow
        // use it.
        context = getContext();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        noData = rootView.findViewById(R.id.ll_nodata);
        placeholderImage = rootView.findViewById(R.id.iv_placeholder_image);
        placeholderTip = rootView.findViewById(R.id.tv_placeholder_tip);
        reload = rootView.findViewById(R.id.ll_reload);
        setupFragment();
        return rootView;
    }

    @Override
    protected void initialize() {
        adapter = new BaseQuickAdapter<DetailsDto.DataBean.ResultBean, BaseViewHolder>(R.layout.item_integral) {
            @Override
            protected void convert(BaseViewHolder helper, DetailsDto.DataBean.ResultBean item) {
                helper.setText(R.id.tv_integral_remark, item.getRemark());
                helper.setText(R.id.tv_integral_time, item.getCreateTime());
                // Only amounts above 0 get a "+" in front: 5 shows as "+" and the formatted 5,
                // while 0 and negative amounts show just what formatPrice gives.
                helper.setText(R.id.tv_integral_point, (item.getAmount() > 0 ? "+" : "") + PriceUtils.formatPrice(item.getAmount()));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Asks for the page after the last one asked for: with pageNo at 3 this requests
                // 4.
                requestPage(pageNo + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A pull down always goes back to the first page.
                requestPage(1);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void requestPage(int page) {
        // Offline, pageNo stays as it was and no request goes out.
        if (CheckNetwork.checkNetwork2(context)) {
            pageNo = page;
            ((DetailsAction) baseAction).getAccountDetail(pageNo);
        }
    }

    /** Page 1 replaces the list, a later page is appended to it. */
    @Override
    public void showDetails(DetailsDto dto) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Set on every response, so a refresh that finds more pages turns load-more back on.
        refreshLayout.setNoMoreData(!dto.getData().isIsHasNext());
        List<DetailsDto.DataBean.ResultBean> entries = dto.getData().getResult();
        if (pageNo > 1) {
            // Later pages are appended and leave the empty view as it was.
            adapter.addData(entries);
            return;
        }
        adapter.setNewData(entries);
        // Only page 1 chooses between the no-data view and the list.
        if (entries.isEmpty()) {
            visLoadNullView(refreshLayout, noData, placeholderImage, placeholderTip, reload);
        } else {
            visLoadDataView(refreshLayout, noData, placeholderImage, placeholderTip, reload);
        }
    }

    /** A page that failed is asked again by the next pull. */
    @Override
    public void onError(String message, int code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageNo > 1) {
            // With pageNo at 4 after a failed load-more, it returns to 3, so the next load-more
            // asks for 4 again; a failed page 1 stays at 1.
            pageNo--;
        }
        showToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the action's answers are handled only while this fragment is in
        // front.
        baseAction.subscribeEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
