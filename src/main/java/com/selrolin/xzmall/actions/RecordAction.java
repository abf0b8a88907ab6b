/*
 * Loads the withdrawal history page by page for RecordView: getRecordList sends one page request
 * under GET_WITHDRAWAL_LIST_SUCCESS, and MessageEvent, run on the main thread, parses a matching
 * reply into a RecordDto or passes a generic error's message and type to the view.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.RecordDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.RecordView;
import com.selrolin.xzmall.util.Constanst;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 提现记录
 */
public class RecordAction extends BaseAction<RecordView> {
    public RecordAction(RecordView view, Context context) {
        attachView(view);
    }

    /** One page of the user's withdrawals, newest first. */
    public void getRecordList(int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getWithdrawalList(pageNo, Constanst.pageSize);
        pendingRequest = sendRequest(mRMer, call, "GET_WITHDRAWAL_LIST_SUCCESS", false);
    }

    /**
     * Sticky delivery means a reply posted before registration still reaches the view once the
     * action registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case "GET_WITHDRAWAL_LIST_SUCCESS":
                view.showRecords(parse(action, RecordDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            // Types meant for other actions are ignored.
            default:
                break;
        }
    }
}
