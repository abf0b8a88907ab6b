package com.selrolin.xzmall.actions;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.base.BaseView;
import com.selrolin.xzmall.net.RMer;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a screen's requests and hands the replies back as EventBus Actions: the ok key with the
 * JSON text of the whole reply when it was done, else the error key with the reply's message and
 * result (-1 when no reply came). Each action picks the replies for its view in its own sticky
 * @Subscribe method. A reply that comes while its action is unregistered (its screen paused) is
 * kept sticky and delivered once, to the next action that registers.
 */
public abstract class BaseAction<V extends BaseView> {
    /** The type of a failed request that names no error key of its own. */
    public static final String KEY_ERROR = "KEY_ERROR";
    private static final int NO_REPLY = -1;

    protected V view;
    /** The request sent last. */
    protected Call<BaseDto> pendingRequest;

    protected void attachView(V view) {
        this.view = view;
    }

    /** Starts taking replies: the screen calls it when it comes to the front. */
    public void subscribeEvents() {
        register(this);
    }

    public void unsubscribeEvents() {
        unregister(this);
    }

    protected void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
            EventBus.getDefault().removeStickyEvent(Action.class);
        }
    }

    protected void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    protected Call<BaseDto> sendRequest(RMer rmer, Call<BaseDto> call, String okKey, boolean flag) {
        return sendRequestWithErrorKey(rmer, call, okKey, KEY_ERROR, flag);
    }

    /** The flag is the callers' and changes nothing here. */
    protected Call<BaseDto> sendRequestWithErrorKey(RMer rmer, Call<BaseDto> call, final String okKey, final String errorKey, boolean flag) {
        call.enqueue(new Callback<BaseDto>() {
            @Override
            public void onResponse(Call<BaseDto> call, Response<BaseDto> response) {
                BaseDto reply = response.body();
                if (reply == null) {
                    reply = parseErrorBody(response);
                }
                if (reply != null && reply.getResult() == BaseDto.OK) {
                    post(new Action(okKey, new Gson().toJson(reply)));
                } else if (reply != null) {
                    postError(errorKey, reply.getMsg(), reply.getResult());
                } else {
                    postError(errorKey, response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<BaseDto> call, Throwable t) {
                postError(errorKey, "网络连接失败，请检查网络", NO_REPLY);
            }
        });
        return call;
    }

    private static BaseDto parseErrorBody(Response<BaseDto> response) {
        try {
            return response.errorBody() == null ? null : new Gson().fromJson(response.errorBody().string(), BaseDto.class);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }

    private void postError(String type, String msg, int errorType) {
        Action action = new Action(type, msg);
        action.setMsg(msg);
        action.setErrorType(errorType);
        post(action);
    }

    private void post(Action action) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().post(action);
        } else {
            EventBus.getDefault().postSticky(action);
        }
    }

    /** The whole reply that an ok Action carries, parsed into its model. */
    protected <T> T parse(Action action, Class<T> type) {
        return new Gson().fromJson(action.getUserData().toString(), type);
    }
}
