/*
 * Loads the user's favourites a page at a time and takes one off the list. A page arrives as
 * CollectionDto through showCollection. A removal returns no data the view uses and only tells it
 * through onCollectionChanged. Failures of either call share KEY_ERROR and go to
 * showErrorWithCode.
 */
package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.selrolin.xzmall.model.CollectionDeleteDto;
import com.selrolin.xzmall.model.CollectionDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.CollectionView;
import com.selrolin.xzmall.util.Constanst;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;

import retrofit2.Call;

/**
 * 我的收藏: the favourites, a page at a time, and taking one off.
 */
public class CollectionAction extends BaseAction<CollectionView> {
    public CollectionAction(CollectionView view) {
        attachView(view);
    }

    public void getCollectionList(int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getFavoriteList(pageNo, Constanst.pageSize);
        pendingRequest = sendRequest(mRMer, call, "GET_COLLECTION_LIST_SUCCESS", false);
    }

    public void removeCollection(int productId) {
        // The remove call takes a list of items, so the one id goes in a single-element list built
        // from one CollectionDeleteDto.
        CollectionDeleteDto product = new CollectionDeleteDto();
        product.setId(productId);
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().removeFavoriteProducts(Collections.singletonList(product));
        pendingRequest = sendRequest(mRMer, call, "DELETE_COLLECTION_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        switch (action.getType()) {
            case "GET_COLLECTION_LIST_SUCCESS":
                view.showCollection(parse(action, CollectionDto.class));
                break;
            case "DELETE_COLLECTION_SUCCESS":
                view.onCollectionChanged();
                break;
            case KEY_ERROR:
                // Unlike most actions here, errors go to showErrorWithCode rather than onError,
                // with the message and the result, -1 when no reply came.
                view.showErrorWithCode(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
