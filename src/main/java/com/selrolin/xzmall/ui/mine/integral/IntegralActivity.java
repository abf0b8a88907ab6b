package com.selrolin.xzmall.ui.mine.integral;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.IntegralAction;
import com.selrolin.xzmall.adapter.IntegralAdapter;
import com.selrolin.xzmall.model.IntegralDto;
import com.selrolin.xzmall.ui.impl.IntegralView;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.data.MySp;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Shows the point total stored in MySp above a paged list fetched through IntegralAction. Paging
 * state lives in the three fields below.
 */
public class IntegralActivity extends UserBaseActivity implements IntegralView {


    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_point)
    TextView pointTv;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.ll_nonetwork)
    LinearLayout llNonetwork;

    /**
     * hasNext is overwritten by every response. isRefresh tells showIntegral whether a page
     * replaces the list or is appended. pageNo is the last page shown, from 1; it moves only when
     * a page has come, so a failed request is asked again.
     */
    boolean hasNext = true;
    boolean isRefresh = true;
    int pageNo = 1;

    IntegralAdapter adapter;
    int point;

    @Override
    protected BaseAction createBaseAction() {
        return createIntegralAction();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    protected IntegralAction createIntegralAction() {
        return new IntegralAction(this);
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();

        mImmersionBar
                .statusBarView(R.id.top_view)
                .fitsSystemWindows(false)
                .addTag("IntegralActivity")
                .init();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fTitleTv.setText(getString(R.string.mine_tab_31));

    }

    @Override
    protected void initView() {
        super.initView();

        adapter = new IntegralAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);

        // The total is read from local storage, not from the list response, so the list loading
        // does not change it. It is turned into a String because setText(int) would treat the
        // number as a resource id.
        point = MySp.getPoint(context);

        pointTv.setText(point + "");

        updateLoadMoreState();

        // loadView attaches a listener to adapter, so adapter must be created above first.
        loadView();

        // The dialog is dismissed by showIntegral and onError, or by refreshData when offline.
        loadDialog(ResUtil.getString(R.string.main_process));

        refreshData();

    }

    /**
     * Keeps refreshLayout's load-more state in step with hasNext. It runs once before the first
     * request, while hasNext is still true, and again after every page response.
     */
    public void updateLoadMoreState() {
        if (!hasNext) {
            L.e("xx", "设置为没有加载更多....");
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        } else {
            L.e("xx", "设置为可以加载更多....");
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    protected void loadView() {
        super.loadView();

        // onLoadMore pages forward and onRefresh reloads from the first page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Page 1 is asked only when the network check passes. Offline, pageNo and isRefresh keep their
     * values, no request is sent and the loading dialog and the refresh end.
     */
    public void refreshData() {
        if (CheckNetwork.checkNetwork2(context)) {
            isRefresh = true;
            ((IntegralAction) baseAction).getIntegralList(1);
        } else {
            loadDiss();
            refreshLayout.finishRefresh();
        }
    }

    public void loadMore() {
        if (CheckNetwork.checkNetwork2(context)) {
            // Asks for the page after the last one shown. For example, once pages 1 and 2 have
            // loaded, the next call asks for page 3.
            isRefresh = false;
            ((IntegralAction) baseAction).getIntegralList(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The refreshLayout calls and the hasNext update run for every response, empty or not.
     */
    @Override
    public void showIntegral(IntegralDto integralDto) {

        loadDiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        hasNext = integralDto.getData().isIsHasNext();
        updateLoadMoreState();
        pageNo = isRefresh ? 1 : pageNo + 1;

        // An empty first page shows the placeholder. An empty later page leaves the list as it is.
        if (integralDto.getData().getResult().size() == 0) {
            if (isRefresh) {
                visLoadNullView(refreshLayout, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
                tvPlaceholderTip.setText(getString(R.string.mine_tab_46));
                ivPlaceholderImage.setImageResource(R.drawable.icon_money_empty);
            }
        } else {
            // A non-empty page goes to adapter.setNewData on refresh and to adapter.addData on load-more.
            if (isRefresh) {
                adapter.setNewData(integralDto.getData().getResult());
            } else {
                adapter.addData(integralDto.getData().getResult());
            }
        }


    }

    /**
     * Only msg reaches the user. code is not used here. pageNo is left as it is, so the next pull
     * asks for the failed page again.
     */
    @Override
    public void onError(String msg, int code) {

        loadDiss();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        showToast(msg);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subscribed only while resumed and paired with onPause. The null check skips both when no
        // action exists.
        if (baseAction != null) {
            ((IntegralAction) baseAction).subscribeEvents();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (baseAction != null) {
            ((IntegralAction) baseAction).unsubscribeEvents();
        }

    }

}
