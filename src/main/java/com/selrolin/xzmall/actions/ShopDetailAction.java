/*
 * Loads a product's details and comment pages, and adds or removes the product from favorites,
 * reporting each outcome to ShopDetailView. Every request method posts a Retrofit call under a
 * success key. getShopDetail and addFavorite also name their own error key, while removeFavorite
 * and getShopComments name none. MessageEvent receives the resulting Action on the main thread,
 * dispatches by type and parses JSON replies with Gson. Detail failures go to
 * showDetailErrorWithCode, favorite-add failures go to showErrorWithCode, and KEY_ERROR goes to
 * onError, so the view can react per request.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.CollectionDeleteDto;
import com.selrolin.xzmall.model.CommentDto;
import com.selrolin.xzmall.model.ShopDetailsDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.util.Constanst;
import com.selrolin.xzmall.ui.impl.ShopDetailView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ShopDetailAction extends BaseAction<ShopDetailView> {
    private final Context context;

    public ShopDetailAction(ShopDetailView view) {
        attachView(view);
        // The view must itself be a Context or this cast throws ClassCastException.
        context = (Context) view;
    }

    //获取商品详情
    public void getShopDetail(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getProductDetail(id);
        // The fourth argument names the Action type handled at
        // "ACTION_KEY_SUCCESS_GET_MAINSHOP_ERROR" below. That case goes to showDetailErrorWithCode,
        // not to onError.
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "ACTION_KEY_SUCCESS_GET_SHOPDETAIL", "ACTION_KEY_SUCCESS_GET_MAINSHOP_ERROR", false);
    }

    //添加收藏
    public void addFavorite(int id) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().addFavoriteProduct(CollectionsUtils.generateMap("id", id));
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "ACTION_KEY_SUCCESS_GET_ADD_SHOPDETAIL", "ACTION_KEY_SUCCESS_GET_SHOPDETAIL_ERROR", false);
    }

    //取消收藏
    public void removeFavorite(int id) {
        // removeFavoriteProducts takes a list of CollectionDeleteDto, so the one id is wrapped in
        // a single-item list; for example, id 42 becomes [{id: 42}].
        List<CollectionDeleteDto> deleteDtos = new ArrayList<>();
        CollectionDeleteDto dto = new CollectionDeleteDto();
        dto.setId(id);
        deleteDtos.add(dto);
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().removeFavoriteProducts(deleteDtos);
        pendingRequest = sendRequest(mRMer, call, "ACTION_KEY_SUCCESS_GET_DEL_SHOPDETAIL", false);
    }

    //查看商品的评价
    public void getShopComments(int commodityId, int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        // pageNo is passed as given and the page size is always Constanst.pageSize, so the caller
        // moves through comments by changing pageNo only.
        Call<BaseDto> call = mRMer.getApiService().getCommentList(commodityId, pageNo, Constanst.pageSize);
        pendingRequest = sendRequest(mRMer, call, "ACTION_KEY_SUCCESS_GET_SHOP_COMMENT_SUCCESS", false);
    }

    /**
     * This is a sticky main-thread subscriber, so the last posted Action is also delivered on
     * registration. Any type not named below falls through untouched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            //获取商品详情
            case "ACTION_KEY_SUCCESS_GET_SHOPDETAIL":
                L.e("xx", "接收 商品详情  信息成功.....");
                ShopDetailsDto detailsDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ShopDetailsDto>() {
                }.getType());
                // A reply that parses but carries no data counts as a failure and goes to onError
                // with the action's message, not to showShopDetails.
                if (detailsDto.getData() != null) {
                    view.showShopDetails(detailsDto);
                } else {
                    view.onError(msg, action.getErrorType());
                }
                break;
            case "ACTION_KEY_SUCCESS_GET_MAINSHOP_ERROR":
                msg = action.getMsg(action);
                view.showDetailErrorWithCode(msg, action.getErrorType());
                break;
            //添加收藏
            case "ACTION_KEY_SUCCESS_GET_ADD_SHOPDETAIL":
                L.e("xx", "接收 收藏  信息成功.....");
                view.onCollectSuccess();
                break;
            //删除收藏
            case "ACTION_KEY_SUCCESS_GET_DEL_SHOPDETAIL":
                L.e("xx", "接收 取消 收藏  信息成功.....");
                view.onCollectionChanged();
                break;
            //失败
            case "ACTION_KEY_SUCCESS_GET_SHOPDETAIL_ERROR":
                L.e("xx", "接收   收藏  信息 失败.....");
                msg = action.getMsg(action);
                view.showErrorWithCode(msg, action.getErrorType());
                break;


            //查看商品的评价
            case "ACTION_KEY_SUCCESS_GET_SHOP_COMMENT_SUCCESS":
                L.e("xx", "接收 商品 评价  信息成功.....");
                CommentDto commentDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CommentDto>() {
                }.getType());
                // As with details, a reply with null data is reported through onError instead of
                // showing an empty comment page.
                if (commentDto.getData() != null) {
                    view.showComments(commentDto);
                } else {
                    view.onError(msg, action.getErrorType());
                }
                break;

            //失败
            case "KEY_ERROR":
                // This is the generic failure branch. removeFavorite and getShopComments have no
                // error key of their own, so this is the only failure case here that could answer
                // them.
                msg = action.getMsg(action);
                view.onError(msg, action.getErrorType());
                L.e("xx", "接收信息失败....errorType ." + action.getErrorType() + " msg " + msg);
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
