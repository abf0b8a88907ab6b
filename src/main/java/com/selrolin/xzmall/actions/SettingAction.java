/*
 * Sends the settings screen's account requests (logout, WeChat bind and unbind, latest system
 * update) and turns the replies into SettingView calls. Each request method builds a Retrofit call
 * and hands it to sendRequest with a string key. The reply comes back as an Action of that type,
 * and MessageEvent switches on it on the main thread. pendingRequest is overwritten by every
 * request, so it refers only to the latest one. The only failure branch here is KEY_ERROR.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.UpdateDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.SettingView;
import com.selrolin.xzmall.util.jpush.TagAliasOperatorHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 描述：设置模块相关逻辑
 */
public class SettingAction extends BaseAction<SettingView> {
    private final Context context;

    public SettingAction(SettingView view) {
        attachView(view);
        // The view must itself be a Context, such as an Activity, or this cast throws
        // ClassCastException. The context is later handed to the push alias helper on logout.
        context = (Context) view;
    }

    // 退出登录
    public void logout() {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().logout();
        pendingRequest = sendRequest(mRMer, call, "ACTION_KEY_SUCCESS_LOGOUT_USER", false);
    }

    //微信绑定
    public void bindWechat(String wechat) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().bindWechat(CollectionsUtils.generateMap("wechat", wechat));
        pendingRequest = sendRequest(mRMer, call, "ACTION_KEY_SUCCESS_PUT_BINDWECHAT", false);

    }

    //取消绑定
    public void cancelWechat() {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().cancelBindWechat();
        pendingRequest = sendRequest(mRMer, call, "ACTION_KEY_SUCCESS_PUT_CANCELWECHAT", false);
    }

    public void getSystemUpdate() {
        RMer mRMer = RMer.getInstance(false);
        // The argument 1 is passed through unchanged, and the reply is parsed as UpdateDto in
        // MessageEvent.
        Call<BaseDto> call = mRMer.getApiService().getLatestSystemUpdate(1);
        pendingRequest = sendRequest(mRMer, call, "ACTION_KEY_SUCCESS_GET_SYATEMUPDATE", false);
    }

    /**
     * With a sticky subscription, registering also delivers the last sticky Action already posted,
     * so a reply that arrived before registration still reaches the view. Types not listed in the
     * switch are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "ACTION_KEY_SUCCESS_LOGOUT_USER":
                //极光解绑操作
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                // After a successful logout, the push alias is set to "-1" rather than deleted, so
                // the device no longer carries the logged-out user's alias. This runs before
                // view.logout, while the context is still at hand.
                tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
                tagAliasBean.alias = "-1";
                L.e("lsh","别名  " + tagAliasBean.alias);
                tagAliasBean.isAliasAction = true;
                TagAliasOperatorHelper.getInstance().handleAction(context, 0, tagAliasBean);

                view.logout();
                break;
            case "ACTION_KEY_SUCCESS_PUT_BINDWECHAT":
                view.onWechatBound();
                break;
            case "ACTION_KEY_SUCCESS_PUT_CANCELWECHAT":
                view.onWechatUnbound();
                break;
            case "ACTION_KEY_SUCCESS_GET_SYATEMUPDATE":
                // Gson parses the string form of the user data, and the TypeToken tells it the
                // target class.
                UpdateDto updateDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<UpdateDto>() {
                }.getType());
                view.showUpdate(updateDto);
                break;
            case "KEY_ERROR":
                //错误
                view.onError(msg, action.getErrorType());
                break;
        }
    }

    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }
}
