/*
 * Backs the search screen with two independent requests: loadGoodsByClassify fetches the channel
 * list of a category, and search fetches one page of matching products. Each uses its own success
 * key, so MessageEvent, run on the main thread, routes the channel list to showSearchGoods and the
 * products to showSearchResult; a failure of either goes to onError.
 */
package com.selrolin.xzmall.actions;

import com.selrolin.xzmall.model.GoodByClassDto;
import com.selrolin.xzmall.model.SearchDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.SearchView;
import com.selrolin.xzmall.util.Constanst;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 搜索
 */
public class SearchAction extends BaseAction<SearchView> {
    public SearchAction(SearchView view) {
        attachView(view);
    }

    /** The channels of a top category, to search in. */
    public void loadGoodsByClassify(long type) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getChannelList(type);
        pendingRequest = sendRequest(mRMer, call, "GET_SEARCH_CHANNEL_LIST_SUCCESS", false);
    }

    /** One page of the products whose name holds the keyword; classId -1 is every channel, sortType 2 sorts by price. */
    public void search(String keyword, int sortType, int classId, int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        // The API takes classId before sortType, the reverse of this method's parameter order;
        // swapping them here would send the wrong filter without any error.
        Call<BaseDto> call = mRMer.getApiService().searchProduct(keyword, classId, sortType, pageNo, Constanst.pageSize);
        pendingRequest = sendRequest(mRMer, call, "GET_SEARCH_PRODUCT_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        // Both replies may be pending at the same time; only the key tells them apart.
        switch (action.getType()) {
            case "GET_SEARCH_CHANNEL_LIST_SUCCESS":
                view.showSearchGoods(parse(action, GoodByClassDto.class));
                break;
            case "GET_SEARCH_PRODUCT_SUCCESS":
                view.showSearchResult(parse(action, SearchDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
