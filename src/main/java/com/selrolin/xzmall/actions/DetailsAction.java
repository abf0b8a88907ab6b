/*
 * Loads paged account-detail records for a DetailsView: getAccountDetail sends a request for one
 * page, and MessageEvent parses the GET_ACCOUNTDETAIL_SUCCESS reply into a DetailsDto for
 * showDetails or forwards KEY_ERROR to onError.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.DetailsDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.DetailsView;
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
 * 账单记录
 */
public class DetailsAction extends BaseAction<DetailsView> {

    private final Context context;

    /**
     * Unlike the actions that cast their view, this takes the Context separately, so the view need
     * not be a Context.
     */
    public DetailsAction(DetailsView view, Context _context) {
        super.attachView(view);
        context = _context;
    }

    /**
     * 账户明细
     */
    public void getAccountDetail(int pageNo) {

        RMer rmer = RMer.getInstance(false);
        // pageNo is passed unchanged and the page size is always Constanst.pageSize, so the caller
        // moves through the list only by changing pageNo.
        Call<BaseDto> call = rmer.getApiService().getAccountDetail(pageNo, Constanst.pageSize);

        pendingRequest = sendRequest(rmer, call, "GET_ACCOUNTDETAIL_SUCCESS", false);
    }


    /*
    * 监听对应的行为
    * @param action
    * */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        // msg is taken before the switch and used only by the KEY_ERROR branch.
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "GET_ACCOUNTDETAIL_SUCCESS":

                DetailsDto detailsDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<DetailsDto>() {
                        }.getType());
                view.showDetails(detailsDto);
                break;

            case "KEY_ERROR":
                view.onError(msg, action.getErrorType());
                break;
            default:
                break;
        }
    }


    /**
     * Results reach showDetails only while registered; a sticky result posted earlier is delivered
     * when this runs.
     */
    public void subscribeEvents() {
        register(this);
    }


    public void unsubscribeEvents() {
        unregister(this);
    }
}
