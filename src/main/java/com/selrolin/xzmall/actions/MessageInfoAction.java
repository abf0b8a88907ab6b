/*
 * Loads one message by its id and shows its details, parsed into MessageInfoDto; a failed load
 * reaches onError with the server's message and result, or -1 when no reply came.
 */
package com.selrolin.xzmall.actions;

import com.selrolin.xzmall.model.MessageInfoDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.MessageInfoView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 消息详情
 */
public class MessageInfoAction extends BaseAction<MessageInfoView> {
    public MessageInfoAction(MessageInfoView view) {
        attachView(view);
    }

    public void getMessageInfo(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getMessageInfo(id);
        // The call goes in pendingRequest, and its reply comes back under
        // GET_MESSAGE_INFO_SUCCESS, the key MessageEvent matches.
        pendingRequest = sendRequest(mRMer, call, "GET_MESSAGE_INFO_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        // Logs each Action received, even those meant for other registered actions.
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case "GET_MESSAGE_INFO_SUCCESS":
                view.showMessageInfo(parse(action, MessageInfoDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
