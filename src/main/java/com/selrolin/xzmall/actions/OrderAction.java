package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.OrderListDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.OrderView;
import com.selrolin.xzmall.util.Constanst;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 我的订单: one page of the order list, and paying or confirming one of its orders. The fragment
 * of a page registers only while its page is the current one, so the page flag needs no key.
 */
public class OrderAction extends OrderPayAction<OrderView> {
    public OrderAction(OrderView view, Context context, int flag) {
        super(view, "ORDER_LIST_");
    }

    /** One page of the user's orders in the given status (0: all). */
    public void loadOrderList(int pageNo, int state) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getOrderList(state, pageNo, Constanst.pageSize);
        pendingRequest = sendRequest(mRMer, call, "GET_ORDER_LIST_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        if (showPayReply(action)) {
            return;
        }
        switch (action.getType()) {
            case "GET_ORDER_LIST_SUCCESS":
                view.showOrderList(parse(action, OrderListDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
