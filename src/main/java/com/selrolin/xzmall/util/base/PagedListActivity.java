/*
 * Base screen for lists the server sends a page at a time. A subclass gives the title, the empty
 * tip, the adapter and the request for a page, and the reply reaches showPage or onError. pageNo
 * is the state they share: refresh sets it to 1, a pull up raises it before asking, and onError
 * lowers it again when a later page fails. showPage uses it to tell a first page from a further
 * one. The action's events are subscribed only while the screen is in front.
 */
package com.selrolin.xzmall.util.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolin.xzmall.R;

import java.util.List;

/**
 * A titled list the server gives a page at a time (favourites, friends, frozen rewards, comments,
 * after-sale requests): pull down reloads page 1, pull up adds the next page, an empty list shows
 * its tip.
 */
public abstract class PagedListActivity<T> extends UserBaseActivity {
    protected SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    private LinearLayout noData;
    private ImageView placeholderImage;
    private TextView placeholderTip;
    private LinearLayout reload;
    /**
     * The page asked for last, counting from 1; showPage and onError read it to choose between
     * replacing, appending and stepping back.
     */
    private int pageNo = 1;

    protected abstract int titleRes();

    protected abstract int emptyTipRes();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** Asks the server for page pageNo (from 1). */
    protected abstract void requestPage(int pageNo);

    @Override
    protected int intiLayout() {
        return R.layout.activity_paged_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs initTitlebar, init and initView in turn, so the list is built and its first request
        // goes out as soon as the layout is bound.
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(titleRes());
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.refreshLayout);
        noData = findViewById(R.id.ll_nodata);
        placeholderImage = findViewById(R.id.iv_placeholder_image);
        placeholderTip = findViewById(R.id.tv_placeholder_tip);
        reload = findViewById(R.id.ll_reload);
        adapter = createAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (CheckNetwork.checkNetwork2(context)) {
                    // The number is raised before the request, so the reply's showPage sees a page
                    // above 1 and appends it. With no network nothing is asked and the number
                    // stays.
                    requestPage(++pageNo);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refresh();
            }
        });
        // The dialog stays up until showPage or onError dismisses it.
        loadDialog(ResUtil.getString(R.string.main_process));
        refresh();
    }

    protected void refresh() {
        if (CheckNetwork.checkNetwork2(context)) {
            pageNo = 1;
            requestPage(pageNo);
        }
    }

    /** Shows the page asked last: page 1 replaces the list, a later one is added to it. */
    protected void showPage(boolean hasNext, List<T> items) {
        loadDiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(!hasNext);
        // Later pages only append, and the placeholder stays as page 1 left it.
        if (pageNo > 1) {
            adapter.addData(items);
        } else if (items.isEmpty()) {
            // An empty first page still replaces the list, so rows from an earlier load disappear.
            // The generic empty tip is then replaced by the screen's own text.
            adapter.setNewData(items);
            visLoadNullView(refreshLayout, noData, placeholderImage, placeholderTip, reload);
            placeholderTip.setText(emptyTipRes());
        } else {
            visLoadDataView(refreshLayout, noData, placeholderImage, placeholderTip, reload);
            adapter.setNewData(items);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The action listens for events only while the screen is in front; onPause ends this.
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }

    /** A page that failed is asked again by the next pull. */
    public void onError(String message, int code) {
        loadDiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is never lowered. A failed page 3 sets pageNo back to 2, so the next pull asks
        // for page 3 again.
        if (pageNo > 1) {
            pageNo--;
        }
        showToast(message);
    }
}
