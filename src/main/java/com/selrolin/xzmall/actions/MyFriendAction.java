/*
 * Loads the invited-friends list a page at a time for MyFriendView: getFriends sends the request
 * under the key GET_MY_FRIENDS_SUCCESS, and MessageEvent, called by EventBus on the main thread,
 * turns a reply with that key into a MyFriendsDto for the view or passes a generic error's message
 * and type to onError.
 */
package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.selrolin.xzmall.model.MyFriendsDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.MyFriendView;
import com.selrolin.xzmall.util.Constanst;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 我的好友: the users who joined with this user's invite code, a page at a time.
 */
public class MyFriendAction extends BaseAction<MyFriendView> {
    public MyFriendAction(MyFriendView view) {
        attachView(view);
    }

    public void getFriends(int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getFriends(pageNo, Constanst.pageSize);
        pendingRequest = sendRequest(mRMer, call, "GET_MY_FRIENDS_SUCCESS", false);
    }

    /**
     * Sticky, so the latest sticky Action posted before this action registered is still delivered
     * once it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        switch (action.getType()) {
            case "GET_MY_FRIENDS_SUCCESS":
                view.showMyFriends(parse(action, MyFriendsDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
