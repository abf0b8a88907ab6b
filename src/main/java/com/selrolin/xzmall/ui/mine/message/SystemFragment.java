/*
 * Shows the system messages as a paged list with pull-to-refresh and pull-up paging, and opens
 * MessageInfoActivity when a row is tapped. init builds the adapter, lets loadView register the
 * pull and tap listeners, and then starts an automatic refresh. Each pull sends one
 * getSystemMessages request through MessageAction, and the replies arrive in showMoreMessages or
 * onError; showMessages does nothing in this class. pageNo, isRefresh, hasNext and loadingMore
 * hold the paging state between a request and its reply. onResume and onPause turn the action's
 * event subscription on and off.
 */
package com.selrolin.xzmall.ui.mine.message;

import android.app.Activity;
import android.content.Intent;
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
import com.selrolin.xzmall.actions.MessageAction;
import com.selrolin.xzmall.adapter.MessageAdapter;
import com.selrolin.xzmall.model.MessageDto;
import com.selrolin.xzmall.ui.impl.MessageView;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SystemFragment extends UserBaseFragment implements MessageView {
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

    @Override
    protected BaseAction createBaseAction() {
        return createAction();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context is the application context here. The adapter, the layout manager and
        // createAction all receive it, and the tap handler starts the next screen through
        // mActivity.
        context = activity.getApplicationContext();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 初始化视图控件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_system, container, false);
        // ButterKnife.bind fills the @BindView fields from this root view, so it must run before
        // setupFragment and any setup that reads those fields.
        ButterKnife.bind(this, rootView);
        setupFragment();

        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        L.e("xx", "消息 onFragmentFirstVisible");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        L.e("xx", "消息 onFragmentVisibleChange" + isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    protected MessageAction createAction() {
        // Gives the action this fragment as its MessageView, together with the application context
        // set in onAttach.
        return new MessageAction(this, context);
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

    MessageAdapter adapter;

    @Override
    protected void init() {
        super.init();

        adapter = new MessageAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The adapter must already exist because loadView sets its click listener. loadView in
        // turn must come before autoRefresh so that the first refresh reaches refreshData.
        loadView();

        refreshLayout.autoRefresh();

    }

    @Override
    protected void loadView() {
        super.loadView();
        // onLoadMore pages forward and onRefresh reloads from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // The int that the adapter reports for a tapped row is put into the Intent as the int
        // extra "id", where MessageInfoActivity can read it.
        adapter.setOnClickListener(new MessageAdapter.OnClickListener() {
            @Override
            public void onClick(int id) {

                Intent intent = new Intent(getActivity(), MessageInfoActivity.class);
                intent.putExtra("id", id);
                // context holds the application context; start from the activity
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Taken from each reply's isIsHasNext. updateLoadMoreState uses it to enable pull-up loading
     * or to end it.
     */
    boolean hasNext = true;
    /**
     * true means the next page replaces the adapter's rows (a refresh), and false means it is
     * appended (a load-more).
     */
    boolean isRefresh = true;
    /** Set while this list's own load-more waits for its reply, as the other tab's errors reach onError too. */
    boolean loadingMore = false;
    /**
     * Starts at 1. refreshData sets it back to 1, loadMoreData increments it before sending, and
     * onError undoes that increment.
     */
    int pageNo = 1;

    /**
     * Resets to page 1 and marks the request as a refresh before sending it, so showMoreMessages
     * replaces the list with the reply.
     */
    public void refreshData() {
        if (CheckNetwork.checkNetwork2(getActivity())) {
            pageNo = 1;
            isRefresh = true;
            ((MessageAction) baseAction).getSystemMessages(pageNo);
        }
    }


    /**
     * pageNo is raised before the request, so after page 1 this asks for page 2, then 3; onError
     * lowers it again when that page fails. Without a network nothing changes.
     */
    public void loadMoreData() {
        if (CheckNetwork.checkNetwork2(getActivity())) {
            ++pageNo;
            isRefresh = false;
            loadingMore = true;
            ((MessageAction) baseAction).getSystemMessages(pageNo);
        }
    }


    @Override
    public void showMessages(MessageDto messageDto) {

    }

    /**
     * Takes every page of the system list. Both pull animations are stopped because either kind of
     * pull may be waiting, and clearing loadingMore ends the window in which onError would step
     * pageNo back.
     */
    @Override
    public void showMoreMessages(MessageDto messageDto) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingMore = false;
        hasNext = messageDto.getData().isIsHasNext();
        updateLoadMoreState();
        // Example: the first page brings 15 rows, which become the whole list; page 2 with 15 more
        // is added after them, giving 30 rows.
        if (messageDto.getData().getResult().size() != 0) {
            visLoadDataView(refreshLayout, llNodata, ivPlaceholderImage, tvPlaceholderTip, llReload);
            if (isRefresh) {
                adapter.setNewData(messageDto.getData().getResult());
            } else {
                adapter.addData(messageDto.getData().getResult());
            }
        } else {
            // An empty page after a load-more changes nothing on screen. Only an empty refresh
            // replaces the list area with the no-data placeholder.
            if (isRefresh) {
                visLoadNullView(refreshLayout, llNodata, ivPlaceholderImage, tvPlaceholderTip, llReload);
            }
        }
    }

    /**
     * Example: page 2 fails while loading more, so pageNo goes back to 1 and the next pull-up
     * requests page 2 again. A failed refresh keeps pageNo at 1 and leaves the rows as they were.
     * Either way the message is shown as a toast.
     */
    @Override
    public void onError(String message, int code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The page that failed is asked again by the next pull.
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
        showToast(message);
    }

    /**
     * Runs after every page result. finishLoadMoreWithNoMoreData is called only when the server
     * reports no next page.
     */
    public void updateLoadMoreState() {
        if (!hasNext) {
            L.e("xx", "设置为没有加载更多....");
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        } else {
            L.e("xx", "设置为可以加载更多....");
            // Turns pull-up loading back on after an earlier reply had marked the list as
            // complete.
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * The subscription is opened here and closed in onPause, so events reach the action only while
     * this fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MessageAction) baseAction).subscribeEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MessageAction) baseAction).unsubscribeEvents();
    }
}
