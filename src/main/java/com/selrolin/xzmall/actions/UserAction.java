/*
 * Uploads an avatar, loads the profile and saves profile edits for UserView. Each request method
 * builds a Retrofit call and passes it to sendRequest with a success key. MessageEvent receives
 * the matching Action on the main thread, parses JSON with Gson where the view needs a DTO, and
 * sends KEY_ERROR to onError. uploadAvatar is the only method that can fail before any request is
 * made.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;
import android.util.Base64;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.AvatarDto;
import com.selrolin.xzmall.model.UserDto;
import com.selrolin.xzmall.model.UserSubmit;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.UserView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.StreamUtil;

import java.io.FileInputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 描述：个人相关逻辑
 */
public class UserAction extends BaseAction<UserView> {
    private final Context context;

    public UserAction(UserView view) {
        attachView(view);
        // The view must be a Context, or this cast throws. uploadAvatar also uses the context to
        // load its error string.
        context = (Context) view;
    }

    //上传头像
    public void uploadAvatar(String filePath) {
        // On any read or encode failure the view is told and nothing is sent.
        String imgBase64Code = null;
        try {
            // The whole file is read into memory and Base64-encoded with the DEFAULT flag, which
            // wraps lines and ends with a line break. For example, a 3-byte file becomes 4
            // characters plus a newline.
            FileInputStream in = new FileInputStream(filePath);
            byte[] encod = Base64.encode(StreamUtil.read(in), Base64.DEFAULT);
            imgBase64Code = new String(encod);
        } catch (Exception e) {
            view.onError(context.getString(R.string.error), -1);
            return;
        }
        RMer mRMer = RMer.getInstance(false);
        // The encoded text is sent under the single key "data". A successful reply is parsed as
        // AvatarDto and passed to showAvatar.
        Call<BaseDto> call = mRMer.getApiService().uploadAvatar(CollectionsUtils.generateMap("data", imgBase64Code));
        pendingRequest = sendRequest(mRMer, call, "ACTION_KEY_SUCCESS_UPLOAD", false);
    }

    // 获取用户信息
    public void getUserInfo() {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getUserInfo();
        pendingRequest = sendRequest(mRMer, call,  "GET_PERSON_GETUSERINFO_SUCCESS", false);
    }

    // 修改用户信息
    public void modifyUserInfo(UserSubmit userSubmit) {
        RMer mRMer = RMer.getInstance(false);
        L.e("lgh",userSubmit.toString());
        // The whole UserSubmit is sent as it is. Success only triggers onUserUpdated with no
        // parsed body, so fresh values must be fetched again with getUserInfo.
        Call<BaseDto> call = mRMer.getApiService().updateUserInfo(userSubmit);
        pendingRequest = sendRequest(mRMer, call, "ACTION_KEY_SUCCESS_PUT_MODIFYUSERINFO", false);
    }

    /**
     * This is a sticky main-thread subscriber, so the last posted Action is also delivered when
     * this object registers. Unlisted types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "GET_PERSON_GETUSERINFO_SUCCESS":
                UserDto userDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<UserDto>() {
                }.getType());
                view.showUserInfo(userDto);
                break;
            case "ACTION_KEY_SUCCESS_UPLOAD":
                AvatarDto avatarDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<AvatarDto>() {
                }.getType());
                view.showAvatar(avatarDto);
                break;
            case "ACTION_KEY_SUCCESS_PUT_MODIFYUSERINFO":
                view.onUserUpdated();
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
