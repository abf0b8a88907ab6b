/*
 * Fetches product categories and paged product lists for ShopListView. Both requests go through
 * sendRequestWithErrorKey with a paired success key and error key. MessageEvent maps the success
 * keys to Gson-parsed DTOs and the error keys to onError. There is no KEY_ERROR case, so failures
 * reach the view only through the two named error keys.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.ProductListDto;
import com.selrolin.xzmall.model.ProductTypeDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.ShopListView;
import com.selrolin.xzmall.util.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ShopListAction extends BaseAction<ShopListView> {
    private Context context;

    public ShopListAction(ShopListView view) {
        attachView(view);
        context = (Context) view;
    }

    /**
     * This constructor is for a view that is not itself a Context. The first constructor instead
     * casts the view and throws ClassCastException if it is not one.
     */
    public ShopListAction(ShopListView view, Context _context) {
        attachView(view);
        context = _context;
    }


    /**
     * 获取商品分类
     */
    public void getProductTypes(int type) {
        RMer mRMer = RMer.getInstance(true);
        Call<BaseDto> call = mRMer.getApiService().getProductType(type);
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "GET_PRODUCTTYPE_SUCCESS", "GET_PRODUCTTYPE_ERROR", false);
    }

    /**
     * 获取商品列表
     */
    public void getProductList(int channelId, int type, int pageNo) {
        RMer mRMer = RMer.getInstance(true);
        Call<BaseDto> call;
        // A channelId of 0 selects the endpoint filtered only by type, and any other value adds
        // the channel. For example, (0, 3, 2) calls getChannelProductsByType(3, 2, pageSize),
        // while (5, 3, 2) calls getChannelProducts(5, 3, 2, pageSize).
        if(channelId == 0){
            call = mRMer.getApiService().getChannelProductsByType(type, pageNo, Constanst.pageSize);
        }else {
            call = mRMer.getApiService().getChannelProducts(channelId, type, pageNo, Constanst.pageSize);
        }
        // Both branches share the same keys, so the view cannot tell which endpoint answered.
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "GET_PRODUCT_CHANNELID_SUCCESS", "GET_PRODUCT_CHANNELID_ERROR", false);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "GET_PRODUCTTYPE_SUCCESS":
                ProductTypeDto productTypeDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ProductTypeDto>() {
                }.getType());
                view.showProductTypes(productTypeDto);
                break;

            case "GET_PRODUCTTYPE_ERROR":
                view.onError(msg, action.getErrorType());
                break;

            // Lists from either endpoint are parsed as ProductListDto and passed on without
            // checking whether the data field is null.
            case "GET_PRODUCT_CHANNELID_SUCCESS":
                ProductListDto productListDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ProductListDto>() {
                }.getType());
                view.showProductList(productListDto);
                break;

            case "GET_PRODUCT_CHANNELID_ERROR":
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
