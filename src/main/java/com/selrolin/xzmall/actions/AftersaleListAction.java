/*
 * Loads one page of the user's after-sale requests, Constanst.pageSize rows per page, and hands
 * the parsed AftersaleListDto to the view; a failed load reaches onError with the message and
 * result, or -1 when no reply came.
 */
package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.selrolin.xzmall.model.AftersaleListDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.AftersaleListView;
import com.selrolin.xzmall.util.Constanst;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款/售后: one page of the user's after-sale requests.
 */
public class AftersaleListAction extends BaseAction<AftersaleListView> {
    private static final String LIST = "GET_AFTERSALE_LIST_SUCCESS";

    public AftersaleListAction(AftersaleListView view) {
        attachView(view);
    }

    public void getAftersaleList(int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        // The reply is posted under LIST, which MessageEvent matches; the call is kept in
        // pendingRequest, replacing any earlier one.
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().getAfterSaleList(pageNo, Constanst.pageSize), LIST, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        switch (action.getType()) {
            case LIST:
                view.showAftersaleList(parse(action, AftersaleListDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
