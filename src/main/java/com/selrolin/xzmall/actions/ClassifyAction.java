/*
 * Loads the channels under one top category and passes them, parsed into GoodByClassDto, to the
 * view; failures reach onError with the server's message and result, or -1 when no reply came.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.GoodByClassDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.ClassifyView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 分类
 */
public class ClassifyAction extends BaseAction<ClassifyView> {
    public ClassifyAction(ClassifyView view, Context context) {
        attachView(view);
    }

    /** The channels of a top category. */
    public void loadGoodsByClass(long type) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getChannelList(type);
        // The type goes to the server as given; the reply comes back under
        // GET_CLASSIFY_CHANNEL_LIST_SUCCESS.
        pendingRequest = sendRequest(mRMer, call, "GET_CLASSIFY_CHANNEL_LIST_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        // Logs every Action that arrives, including those of other registered actions, before the
        // switch picks this one's type.
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case "GET_CLASSIFY_CHANNEL_LIST_SUCCESS":
                view.showGoodsByClass(parse(action, GoodByClassDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
