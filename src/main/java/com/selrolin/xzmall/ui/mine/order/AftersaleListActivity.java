package com.selrolin.xzmall.ui.mine.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.AftersaleListAction;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.AftersaleListAdapter;
import com.selrolin.xzmall.model.AftersaleListDto;
import com.selrolin.xzmall.ui.impl.AftersaleListView;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * 退款/售后: the user's after-sale requests, newest page first, each with its order's products,
 * refund and status.
 */
public class AftersaleListActivity extends UserBaseActivity implements AftersaleListView {
    private SmartRefreshLayout refreshLayout;
    private AftersaleListAdapter adapter;
    private LinearLayout placeholder;
    private ImageView placeholderImage;
    private TextView placeholderTip;
    private LinearLayout reload;
    private int pageNo;
    private int loadingPage;

    @Override
    protected int intiLayout() {
        return R.layout.activity_aftersale_list;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new AftersaleListAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.mine_after_sale);
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.refreshLayout);
        placeholder = findViewById(R.id.ll_nodata);
        placeholderImage = findViewById(R.id.iv_placeholder_image);
        placeholderTip = findViewById(R.id.tv_placeholder_tip);
        reload = findViewById(R.id.ll_reload);
        adapter = new AftersaleListAdapter(this);
        RecyclerView list = findViewById(R.id.rv_aftersale);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                load(pageNo + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1);
            }
        });
        loadDialog(getString(R.string.main_process));
        load(1);
    }

    private void load(int page) {
        loadingPage = page;
        ((AftersaleListAction) baseAction).getAftersaleList(page);
    }

    @Override
    public void showAftersaleList(AftersaleListDto dto) {
        loadDiss();
        refreshLayout.mN();
        refreshLayout.mO();
        pageNo = loadingPage;
        refreshLayout.X(!dto.getData().isIsHasNext());
        if (pageNo == 1 && dto.getData().getResult().isEmpty()) {
            visLoadNullView(refreshLayout, placeholder, placeholderImage, placeholderTip, reload);
            placeholderTip.setText(R.string.aftersale_empty);
        } else if (pageNo == 1) {
            visLoadDataView(refreshLayout, placeholder, placeholderImage, placeholderTip, reload);
            adapter.setNewData(dto.getData().getResult());
        } else {
            adapter.addData(dto.getData().getResult());
        }
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        refreshLayout.mN();
        refreshLayout.mO();
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
