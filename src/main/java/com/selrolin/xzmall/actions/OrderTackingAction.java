/*
 * Fetches the logistics trace of one order and shows it: loadOrderTracking sends the request keyed
 * by OrderTackingEvent.GET_ORDER_LOGIST_SUCCESS, and MessageEvent, run on the main thread, parses
 * a matching reply into an OrderTackingDto for the view or forwards a generic error's message and
 * type.
 */
package com.selrolin.xzmall.actions;

import com.selrolin.xzmall.model.OrderTackingDto;
import com.selrolin.xzmall.model.OrderTackingEvent;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.OrderTackingView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 物流跟踪
 */
public class OrderTackingAction extends BaseAction<OrderTackingView> {
    public OrderTackingAction(OrderTackingView view) {
        attachView(view);
    }

    public void loadOrderTracking(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getOrderLogistics(id);
        pendingRequest = sendRequest(mRMer, call, OrderTackingEvent.GET_ORDER_LOGIST_SUCCESS, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        // Logs every Action delivered here, including types this screen ignores, before
        // dispatching on its type.
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case OrderTackingEvent.GET_ORDER_LOGIST_SUCCESS:
                view.showOrderTracking(parse(action, OrderTackingDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            // Replies meant for other actions on the bus fall through here untouched.
            default:
                break;
        }
    }
}
