/*
 * Fetches the after-sale request of one order by its id and shows it, parsed into
 * AftersaleDetailsDto; a failure comes under KEY_ERROR with the server's message and result, or -1
 * when no reply came.
 */
package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.selrolin.xzmall.model.AftersaleDetailsDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.AftersaleDetailsView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后详情: the after-sale request of an order.
 */
public class AftersaleDetailsAction extends BaseAction<AftersaleDetailsView> {
    private static final String INFO = "GET_AFTERSALE_INFO_SUCCESS";

    public AftersaleDetailsAction(AftersaleDetailsView view) {
        attachView(view);
    }

    public void getAfterSaleInfo(int orderId) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().getAfterSaleInfo(orderId), INFO, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        switch (action.getType()) {
            case INFO:
                view.showAftersaleDetails(parse(action, AftersaleDetailsDto.class));
                break;
            // KEY_ERROR is shared by sendRequest, so this case also takes such an error from any
            // other action posted while this one is registered.
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
