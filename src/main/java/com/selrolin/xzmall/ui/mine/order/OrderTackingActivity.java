/*
 * Shows the courier company, tracking number, product image and a list of tracking steps for one
 * order, whose id arrives in the launching intent. init builds the list and sends the first
 * request behind a loading dialog, and pull-to-refresh repeats that request through
 * OrderTackingAction. The action answers through showOrderTracking or onError, and both close the
 * dialog and stop the refresh before touching the screen. The latest response is kept in
 * trackingData, which showCourier reads.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.OrderTackingAction;
import com.selrolin.xzmall.adapter.OrderTackingAdaapter;
import com.selrolin.xzmall.model.OrderTackingDto;
import com.selrolin.xzmall.ui.impl.OrderTackingView;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.imageloader.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OrderTackingActivity extends UserBaseActivity implements OrderTackingView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_order_shop)
    ImageView iv_order_shop;
    @BindView(R.id.tv_courier)
    TextView tv_courier;
    @BindView(R.id.tv_courier_number)
    TextView tv_courier_number;
    @BindView(R.id.rv_order_tracking)
    RecyclerView rv_order_tracking;

    /**
     * Set only in showOrderTracking, so showCourier must not run before a response has arrived.
     */
    OrderTackingDto trackingData;
    OrderTackingAdaapter adapter;
    /**
     * Order id from the intent extra "id"; it is 0 when the extra is missing and is sent unchanged
     * on every request.
     */
    int id;

    @Override
    protected BaseAction createBaseAction() {
        return newAction();
    }

    protected OrderTackingAction newAction() {
        return new OrderTackingAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_order_tracking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).addTag("OrderTackingActivity").init();

        f_title_tv.setText(getResources().getString(R.string.order_title));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        id = getIntent().getIntExtra("id", 0);
        // Only pull-to-refresh is used; onLoadMore below is empty, so load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        adapter = new OrderTackingAdaapter();
        rv_order_tracking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_order_tracking.setAdapter(adapter);
        rv_order_tracking.setNestedScrollingEnabled(false);
        // This dialog is dismissed in showOrderTracking and onError, or at once when offline.
        loadDialog(ResUtil.getString(R.string.main_process));

        // The first request goes out before loadView attaches the refresh listener; a pull gesture
        // only reaches requestTracking once that listener is in place.
        requestTracking();
        loadView();
    }

    /**
     * Reads trackingData.getData(), so it needs a stored response. An empty or null image string
     * shows the local R.drawable.img; any other string goes to GlideUtil.setImage with
     * R.drawable.product as its last argument.
     */
    private void showCourier() {
        tv_courier.setText(trackingData.getData().getCompany());
        tv_courier_number.setText(trackingData.getData().getNum());
        if (TextUtils.isEmpty(trackingData.getData().getImage())){
            iv_order_shop.setImageResource(R.drawable.img);
        }else {
            GlideUtil.setImage(context, trackingData.getData().getImage(),iv_order_shop, R.drawable.product);
        }
    }

    @Override
    protected void loadView() {
        super.loadView();
        // Each pull-to-refresh sends the same request as the first load, for the same id.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestTracking();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void onError(String msg, int code) {
        // Both the dialog and the refresh indicator are stopped, since either may be active
        // depending on whether the request came from init or from a pull.
        loadDiss();
        refreshLayout.finishRefresh();
        showToast(msg);
    }


    /**
     * Sends nothing when checkNetwork2 reports no connection, and then ends the loading dialog and
     * the refresh as onError does.
     */
    public void requestTracking(){
        if (CheckNetwork.checkNetwork2(context)) {
            ((OrderTackingAction)baseAction).loadOrderTracking(id);
        } else {
            loadDiss();
            refreshLayout.finishRefresh();
        }
    }
    @Override
    public void showOrderTracking(OrderTackingDto orderTrackingData) {
        loadDiss();
        refreshLayout.finishRefresh();
        // Stored before showCourier, which reads this field rather than taking the response as an
        // argument.
        trackingData = orderTrackingData;
        showCourier();
        // An empty step list leaves the adapter untouched, so steps from an earlier response stay
        // on screen. setNum receives the count before setNewData receives the list.
        if (orderTrackingData.getData().getData().size() != 0){
            adapter.setNum(orderTrackingData.getData().getData().size());
            adapter.setNewData(orderTrackingData.getData().getData());
        }
    }

    /**
     * Pairs with unsubscribeEvents in onPause. Keep the two symmetric so each resume registers once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((OrderTackingAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((OrderTackingAction) baseAction).unsubscribeEvents();
    }
}
