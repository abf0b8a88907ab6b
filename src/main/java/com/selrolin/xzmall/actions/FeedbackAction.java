/*
 * Uploads a feedback image and submits feedback for a FeedbackView. uploadImage reads the file at
 * a path, Base64-encodes it and sends it in a map under "data"; submitFeedback sends the
 * FeedbackSubmit object as given. MessageEvent maps the upload reply to an AvatarsDto for
 * showUploadedImage, the submit reply to onFeedbackSubmitted with no parsed data, and KEY_ERROR to
 * onError.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;
import android.util.Base64;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.AvatarsDto;
import com.selrolin.xzmall.model.FeedbackSubmit;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.FeedbackView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.StreamUtil;

import java.io.FileInputStream;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 意见反馈
 */
public class FeedbackAction extends BaseAction<FeedbackView> {

    private final Context context;

    public FeedbackAction(FeedbackView view) {
        super.attachView(view);
        context = (Context) view;
    }

    /**
     * 上传图片
     */
    public void uploadImage(String path) {

        String imgBase64Code = null;
        try {
            // The whole file is read into memory before encoding, so its size bounds the memory
            // used; a missing or unreadable path throws into the catch below.
            FileInputStream fis = new FileInputStream(path);
            // Base64.DEFAULT wraps the output with line breaks, and those breaks are sent as part
            // of the string.
            byte[] buffer = Base64.encode(StreamUtil.read(fis), Base64.DEFAULT);// Base64上传文件，传给服务器
            // Base64 output is ASCII, so decoding the bytes with the platform's default charset
            // leaves them unchanged.
            imgBase64Code = new String(buffer);
        } catch (Exception e) {
            // 读取失败时告知界面，不上传
            view.onError(context.getString(R.string.error), -1);
            // Returning here means no request is sent and pendingRequest keeps its previous value.
            return;
        }

        RMer rmer = RMer.getInstance(false);
        Map<Object, Object> map = CollectionsUtils.generateMap("data", imgBase64Code);

        Call<BaseDto> call = rmer.getApiService().uploadImage(map);
        pendingRequest = sendRequest(rmer, call, "PPOST_UPLOAD_IMAGE_SUCCESS", false);

    }

    /**
     * 意见反馈
     */
    public void submitFeedback(FeedbackSubmit feedbackSubmit) {


        RMer rmer = RMer.getInstance(false);
        Call<BaseDto> call = rmer.getApiService().submitFeedback(feedbackSubmit);

        pendingRequest = sendRequest(rmer, call, "POST_FEEDBACK_SUBMIT_SUCCESS", false);

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "PPOST_UPLOAD_IMAGE_SUCCESS":// 上传图片返回成功
                AvatarsDto avatarsDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<AvatarsDto>() {
                        }.getType());
                view.showUploadedImage(avatarsDto);
                break;

            case "POST_FEEDBACK_SUBMIT_SUCCESS":// 意见反馈提交成功返回

                // The submit reply's user data is not parsed; reaching this case is itself the
                // success signal.
                view.onFeedbackSubmitted();
                break;

            case "KEY_ERROR":
                view.onError(msg, action.getErrorType());
                break;
            default:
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
