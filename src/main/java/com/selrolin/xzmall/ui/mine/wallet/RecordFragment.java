/*
 * Shows a paged list of records in a pull-to-refresh RecyclerView. A pull-down, and the automatic
 * refresh started in init, call reloadFirstPage, and a pull-up calls loadNextPage. Each of these
 * sets isRefresh and asks the RecordAction for a page. The answer arrives in showRecords, which
 * reads isRefresh to replace or append the list and to move pageNo. It also takes hasNextPage from
 * the response and turns load-more on or off through updateLoadMoreState. A failed request only
 * ends the indicators in onError, and the action's event subscription follows the resume and pause
 * calls.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.RecordAction;
import com.selrolin.xzmall.adapter.RecordAdapter;
import com.selrolin.xzmall.model.RecordDto;
import com.selrolin.xzmall.ui.impl.RecordView;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RecordFragment extends UserBaseFragment implements RecordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private View rootView;

    private RecordAdapter recordAdapter;

    /**
     * Set from each response's has-next flag. It starts true so that load-more is allowed before
     * the first page arrives.
     */
    boolean hasNextPage = true;
    /**
     * Tells which kind of request is outstanding: true for a first-page reload, false for a next
     * page. showRecords reads it to choose between replacing and appending.
     */
    boolean isRefresh = true;
    /**
     * The last page shown (1-based): reloadFirstPage asks for page 1 and loadNextPage for the page
     * after this one; showRecords moves it only when that page has come, so a failed request is
     * asked again.
     */
    int pageNo = 1;

    @Override
    protected BaseAction createBaseAction() {
        return createRecordAction();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context and mActivity are base-class fields that init and the network checks read later;
        // they are set here, before the view exists.
        context = getContext();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_details, container, false);
        // Fills the @BindView fields from rootView; this has to run before any code that reads
        // them, such as init.
        ButterKnife.bind(this, rootView);
        setupFragment();
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible(){
        super.onFragmentFirstVisible();
        L.e("xx","消息 onFragmentFirstVisible");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible){
        super.onFragmentVisibleChange(isVisible);
        L.e("xx","消息 onFragmentVisibleChange"+isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected RecordAction createRecordAction(){
        // The action is given this fragment; showRecords and onError are the RecordView methods
        // through which its results come back.
        return new RecordAction(this,getContext());
    }

    @Override
    protected void initialize() {
        initTitleBar();
        init();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void init() {
        super.init();

        recordAdapter = new RecordAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recordAdapter);

        updateLoadMoreState();

        // The listener has to be installed before autoRefresh, otherwise the automatic refresh
        // would not reach reloadFirstPage and no first page would be requested.
        loadView();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void loadView() {
        super.loadView();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });
    }

    @Override
    public void showRecords(RecordDto recordDto) {
        // Both indicators are stopped because this one method answers both a refresh and a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        hasNextPage = recordDto.getData().isIsHasNext();
        updateLoadMoreState();
        // Example: after a load-more of page 2 answers, isRefresh is false and pageNo goes from 2
        // to 3; after any reload it goes back to 1.
        pageNo = isRefresh ? 1 : pageNo + 1;

        // Only a non-empty page touches the list. An empty first page shows the no-data view,
        // while an empty later page leaves the screen unchanged.
        if (recordDto.getData().getResult().size() != 0){

            visLoadDataView(refreshLayout,llNodata,ivPlaceholderImage,tvPlaceholderTip,llReload);

            if (isRefresh){
                recordAdapter.setNewData(recordDto.getData().getResult());
            }else {
                recordAdapter.addData(recordDto.getData().getResult());
            }

        }else {
            if (isRefresh){
                visLoadNullView(refreshLayout,llNodata,ivPlaceholderImage,tvPlaceholderTip,llReload);
            }
        }
    }

    /**
     * When the network check fails, nothing is sent, the refresh ends and pageNo and isRefresh
     * keep their previous values.
     */
    public void reloadFirstPage() {
        if (CheckNetwork.checkNetwork2(context)){
            // Set before the request so that showRecords, which runs later, knows this answer is
            // page 1.
            isRefresh = true;
            ((RecordAction) baseAction).getRecordList(1);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    public void loadNextPage(){
        if (CheckNetwork.checkNetwork2(context)){
            isRefresh = false;
            // The page after the last one shown: with page 1 shown, the first load-more asks for
            // page 2.
            ((RecordAction) baseAction).getRecordList(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Only stops the indicators and shows the message. The list, pageNo and isRefresh are left
     * unchanged, so the next pull asks for the failed page again.
     */
    @Override
    public void onError(String message, int code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(message);
    }

    public void updateLoadMoreState() {

        // finishLoadMoreWithNoMoreData ends any running load-more and marks the footer as
        // finished. The else branch clears that mark, for instance when a reload brings back a
        // page that has a next one.
        if (!hasNextPage) {
            //设置没有数据可以加载更多了
            L.e("xx","设置为没有加载更多....");
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }else {
            L.e("xx","设置为可以加载更多....");
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed on each resume and dropped in onPause, so the two calls stay paired. The null
        // check covers a baseAction that has not been set.
        if (baseAction!=null){
            ((RecordAction)baseAction).subscribeEvents();
        }
        L.e("lgh","onResume  = true");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (baseAction!=null){
            ((RecordAction)baseAction).unsubscribeEvents();
        }
    }
}
