/*
 * Loads one order's details and routes the replies of its pay and confirm-receipt requests to
 * OrderDetailView. The pay requests come from OrderPayAction, which tags their keys with the
 * prefix ORDER_DETAIL_. MessageEvent first offers each Action to showPayReply, and it handles the
 * detail reply and generic errors only when that returns false.
 */
package com.selrolin.xzmall.actions;

import com.selrolin.xzmall.model.OrderDetailDto;
import com.selrolin.xzmall.model.OrderDetailEvent;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.OrderDetailView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 订单详情: one order, and paying or confirming it.
 */
public class OrderDetailAction extends OrderPayAction<OrderDetailView> {
    public OrderDetailAction(OrderDetailView view) {
        super(view, "ORDER_DETAIL_");
    }

    public void getOrderDetail(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getOrderInfo(id);
        pendingRequest = sendRequest(mRMer, call, OrderDetailEvent.GET_ORDER_INFO_SUCCESS, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        // Checked first, so a prefixed pay reply is consumed here and never reaches the switch
        // below.
        if (showPayReply(action)) {
            return;
        }
        switch (action.getType()) {
            case OrderDetailEvent.GET_ORDER_INFO_SUCCESS:
                view.showOrderDetail(parse(action, OrderDetailDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
