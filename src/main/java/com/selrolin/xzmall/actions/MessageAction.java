/*
 * Loads reward and system messages a page at a time, Constanst.pageSize each, through the same
 * message-list call told apart by its type. Each kind of page comes back under its own ok key, so
 * both can be in flight together and each reply still reaches its own list. Errors of both come
 * under KEY_ERROR to onError.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.MessageDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.MessageView;
import com.selrolin.xzmall.util.Constanst;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 消息: reward pages reach showMessages, system pages showMoreMessages, so the two lists, live
 * side by side, each take only their own.
 */
public class MessageAction extends BaseAction<MessageView> {
    /** The message/list type of reward messages. */
    public static final int TYPE_REWARD = 1;
    /** The message/list type of system messages. */
    public static final int TYPE_SYSTEM = 2;

    public MessageAction(MessageView view, Context context) {
        attachView(view);
    }

    public void getRewardMessages(int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getMessageList(TYPE_REWARD, pageNo, Constanst.pageSize);
        // A reward page is posted under GET_REWARD_MESSAGE_LIST_SUCCESS; page numbers go to the
        // server as the caller gives them.
        pendingRequest = sendRequest(mRMer, call, "GET_REWARD_MESSAGE_LIST_SUCCESS", false);
    }

    public void getSystemMessages(int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getMessageList(TYPE_SYSTEM, pageNo, Constanst.pageSize);
        pendingRequest = sendRequest(mRMer, call, "GET_SYSTEM_MESSAGE_LIST_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        // Logs every Action this subscriber receives, including other actions' replies.
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case "GET_REWARD_MESSAGE_LIST_SUCCESS":
                view.showMessages(parse(action, MessageDto.class));
                break;
            case "GET_SYSTEM_MESSAGE_LIST_SUCCESS":
                // The reply parses to the same MessageDto as reward pages; only the key sends it
                // to showMoreMessages.
                view.showMoreMessages(parse(action, MessageDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
