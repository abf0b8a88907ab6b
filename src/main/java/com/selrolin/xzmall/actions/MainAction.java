/*
 * Loads the home screen's three parts with separate calls: the page content, the latest app
 * version and the count of orders by status. Each call has its own ok key, and MessageEvent parses
 * the reply for that key into its model and passes it to the matching show method. The calls can
 * run at the same time and reply in any order. A failure in any of them comes under KEY_ERROR to
 * onError.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.MainDto;
import com.selrolin.xzmall.model.OrderCountDto;
import com.selrolin.xzmall.model.UpdateDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.MainView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 首页
 */
public class MainAction extends BaseAction<MainView> {
    public MainAction(MainView view, Context context) {
        attachView(view);
    }

    /** Themes, banners, products and adverts of the home page. */
    public void loadData() {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getHomeIndex();
        // The call is kept in pendingRequest, which each of the three methods overwrites, so it
        // holds only the last one sent.
        pendingRequest = sendRequest(mRMer, call, "GET_HOME_INDEX_SUCCESS", false);
    }

    /** The latest app version (type 1, as the settings screen asks). */
    public void loadUpdate() {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getLatestSystemUpdate(1);
        pendingRequest = sendRequest(mRMer, call, "GET_HOME_SYSTEM_UPDATE_SUCCESS", false);
    }

    public void loadOrderCount() {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getOrderStatusCount();
        // The key differs from MineAction's order-count key, which asks the same endpoint, so each
        // screen's action takes only its own reply.
        pendingRequest = sendRequest(mRMer, call, "GET_HOME_ORDER_COUNT_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case "GET_HOME_INDEX_SUCCESS":
                view.showMain(parse(action, MainDto.class));
                break;
            case "GET_HOME_SYSTEM_UPDATE_SUCCESS":
                view.showUpdate(parse(action, UpdateDto.class));
                break;
            case "GET_HOME_ORDER_COUNT_SUCCESS":
                view.showOrderCount(parse(action, OrderCountDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
