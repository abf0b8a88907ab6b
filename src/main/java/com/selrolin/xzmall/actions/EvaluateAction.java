/*
 * Fetches a product's comment list one page at a time for an EvaluateView: getShopComments sends
 * the request, and MessageEvent parses the ACTION_KEY_SUCCESS_GET_SHOP_COMMENT_SUCCESS reply into
 * a CommentDto, showing it only when its data is not null and otherwise reporting onError, while
 * KEY_ERROR actions go to onError and are logged.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.CommentDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.util.Constanst;
import com.selrolin.xzmall.ui.impl.EvaluateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 商品评价
 */
public class EvaluateAction extends BaseAction<EvaluateView> {

    private final Context context;

    public EvaluateAction(EvaluateView view) {
        super.attachView(view);
        // The view must itself be a Context, or this cast throws ClassCastException.
        context = (Context) view;
    }

    /**
     * 获取商品评价列表
     */

    public void getShopComments(int id, int page) {


        RMer rmer = RMer.getInstance(false);
        // id and page are passed through unchanged; the page size comes from Constanst.pageSize,
        // as in the account and points lists.
        Call<BaseDto> call = rmer.getApiService().getCommentList(id, page, Constanst.pageSize);

        // pendingRequest keeps only this latest request; loading the next page replaces the
        // previous handle.
        pendingRequest = sendRequest(rmer, call, "ACTION_KEY_SUCCESS_GET_SHOP_COMMENT_SUCCESS", false);

    }

    /**
     * Sticky: the latest posted result is replayed on register, and handling runs on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);

        switch (action.getType()) {

            case "ACTION_KEY_SUCCESS_GET_SHOP_COMMENT_SUCCESS":// 获取商品评价信息成功
                L.e("xx", "接收 商品 评价  信息成功.....");
                CommentDto commentDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<CommentDto>() {
                        }.getType());
                // A reply whose data is null is reported as an error with the action's message and
                // error type rather than passed to showComments.
                if (commentDto.getData() != null) {
                    view.showComments(commentDto);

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

    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }
}
