/*
 * Saves either the user's signature or nickname through one profile-field request, then tells
 * SignatureView whether it was stored or failed. modifySignature picks the field, and MessageEvent
 * gets the reply as an Action and calls onSignatureSaved or onError.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.SignatureView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SignatureAction extends BaseAction<SignatureView> {
    private final Context context;

    public SignatureAction(SignatureView view) {
        attachView(view);
        context = (Context) view;
    }


    // 修改签名和昵称
    public void modifySignature(String signature, int type) {
        RMer mRMer = RMer.getInstance(false);
        Map<Object, Object> bady;
        // A type of 1 writes the text as the signature, and every other value writes it as the
        // nickname. For example, modifySignature("hi", 2) sends {"nickname": "hi"}.
        if (type == 1) {
            bady = CollectionsUtils.generateMap("signature", signature);
        } else {
            bady = CollectionsUtils.generateMap("nickname", signature);
        }

        Call<BaseDto> call = mRMer.getApiService().modifyUserInfoFields(bady);
        // Both fields share one success key, so onSignatureSaved does not say which field changed;
        // the caller must remember the type it sent.
        pendingRequest = sendRequest(mRMer, call, "ACTION_KEY_SUCCESS_PUT_MODIFYSIGNATURE", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "ACTION_KEY_SUCCESS_PUT_MODIFYSIGNATURE":
                view.onSignatureSaved();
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
