package com.selrolin.xzmall.ui.main.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.EvaluateAction;
import com.selrolin.xzmall.adapter.UserEvaluateAdapter;
import com.selrolin.xzmall.model.CommentDto;
import com.selrolin.xzmall.ui.impl.EvaluateView;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 商品评价: every comment on the product of extra "shopId", a page at a time.
 */
public class EvaluateActivity extends UserBaseActivity implements EvaluateView {
    private SmartRefreshLayout refreshLayout;
    private LinearLayout placeholder;
    private ImageView placeholderImage;
    private TextView placeholderTip;
    private LinearLayout reload;
    private UserEvaluateAdapter adapter;
    private int shopId;
    private int pageNo = 1;

    @Override
    protected int intiLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new EvaluateAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getIntExtra("shopId", 0);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.evaluate_title);
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new UserEvaluateAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        placeholder = findViewById(R.id.ll_nonetwork);
        placeholderImage = findViewById(R.id.iv_placeholder_image);
        placeholderTip = findViewById(R.id.tv_placeholder_tip);
        reload = findViewById(R.id.ll_reload);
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
        pageNo = page;
        ((EvaluateAction) baseAction).getShopComments(shopId, page);
    }

    @Override
    public void showComments(CommentDto dto) {
        loadDiss();
        refreshLayout.mN();
        refreshLayout.mO();
        refreshLayout.X(!dto.getData().isIsHasNext());
        List<CommentDto.DataBean.ResultBean> comments = dto.getData().getResult();
        if (pageNo == 1) {
            adapter.setNewData(comments);
        } else {
            adapter.addData(comments);
        }
        if (adapter.getData().isEmpty()) {
            visLoadNullView(refreshLayout, placeholder, placeholderImage, placeholderTip, reload);
            placeholderTip.setText(R.string.shop_tab_12);
        } else {
            visLoadDataView(refreshLayout, placeholder, placeholderImage, placeholderTip, reload);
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
