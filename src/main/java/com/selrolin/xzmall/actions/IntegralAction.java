/*
 * Loads paged points records for an IntegralView: getIntegralList requests one page, and
 * MessageEvent parses the GET_INTEGRAL_LIST_SUCCESS reply into an IntegralDto for showIntegral or
 * forwards KEY_ERROR to onError.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.IntegralDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.IntegralView;
import com.selrolin.xzmall.util.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 积分记录
 */
public class IntegralAction extends BaseAction<IntegralView> {

    private final Context context;

    public IntegralAction(IntegralView view) {
        super.attachView(view);
        // The view must itself be a Context, or this cast throws ClassCastException.
        context = (Context) view;
    }

    public void getIntegralList(int pageNo) {


        RMer rmer = RMer.getInstance(false);
        // pageNo goes through unchanged with the fixed Constanst.pageSize, so callers page only by
        // changing pageNo.
        Call<BaseDto> call = rmer.getApiService().getPointDetail(pageNo, Constanst.pageSize);

        pendingRequest = sendRequest(rmer, call, "GET_INTEGRAL_LIST_SUCCESS", false);


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        // msg is read before the switch and used only when the type is KEY_ERROR.
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "GET_INTEGRAL_LIST_SUCCESS":

                IntegralDto integralDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<IntegralDto>() {
                        }.getType());
                view.showIntegral(integralDto);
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
        // Until this runs no result reaches showIntegral; a sticky result posted earlier is
        // delivered at once.
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }
}
