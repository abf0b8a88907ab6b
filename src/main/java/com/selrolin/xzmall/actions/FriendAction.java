/*
 * Fetches invite/share friend information for a ShareView: getShareFriends sends the request
 * tagged ACTION_KEY_SUCCESS_GET_FRIEND, and MessageEvent parses the reply into a ShareFriendDto,
 * showing it only when its data is not null and otherwise reporting onError; KEY_ERROR actions are
 * also sent to onError and logged.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.ShareFriendDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.ShareView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 朋友
 */
public class FriendAction extends BaseAction<ShareView> {
    private final Context context;

    /**
     * The Context is passed in separately, so the view need not be one.
     */
    public FriendAction(ShareView view, Context _context) {
        super.attachView(view);
        context = _context;
    }

    public void getShareFriends() {


        // Unlike most actions, this passes true to getInstance.
        RMer rmer = RMer.getInstance(true);


        Call<BaseDto> call = rmer.getApiService().getInviteFriend();


        // The reply type string must match the case in MessageEvent, or the result falls to
        // default and is ignored.
        pendingRequest = sendRequest(rmer, call, "ACTION_KEY_SUCCESS_GET_FRIEND", false);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);

        switch (action.getType()) {
            case "ACTION_KEY_SUCCESS_GET_FRIEND":// 获取分享好友信息
                L.e("xx", "接收 获取分类  信息成功.....");
                ShareFriendDto bean = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<ShareFriendDto>() {
                        }.getType());

                // A null data field counts as a failure: the action's message and error type go to
                // onError instead of showShareFriend.
                if (bean.getData() != null) {
                    view.showShareFriend(bean);

                } else {
                    view.onError(msg, action.getErrorType());

                }
                break;

            case "KEY_ERROR":
                msg = action.getMsg(action);
                view.onError(msg, action.getErrorType());
                L.e("xx", "接收信息失败....errorType ." + action.getErrorType() + " msg " + msg);
                break;
            default:
                break;
        }
    }

    /**
     * Results reach the view only while registered; a sticky result posted earlier is delivered
     * when this runs.
     */
    public void subscribeEvents() {
        register(this);
    }

    public void unsubscribeEvents() {
        unregister(this);
    }
}
