package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.selrolin.xzmall.model.ConsigneeInfo;
import com.selrolin.xzmall.model.ConsigneeInfoListDto;
import com.selrolin.xzmall.model.EditConsigneeInfo;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.AddAddressView;
import com.selrolin.xzmall.ui.impl.AddressView;
import com.selrolin.xzmall.util.Constanst;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址: the user's addresses, page by page, and adding, editing, removing one or making it
 * the default. The address screen holds the form too, so its view is both views. A removal or a
 * new default reloads the first page.
 */
public class AddressAction<V extends AddressView & AddAddressView> extends BaseAction<V> {
    private static final String LIST = "GET_CONSIGNEE_LIST_SUCCESS";
    private static final String ADDED = "POST_CONSIGNEE_ADD_SUCCESS";
    private static final String EDITED = "PUT_CONSIGNEE_EDIT_SUCCESS";
    private static final String CHANGED = "CONSIGNEE_CHANGED_SUCCESS";

    public AddressAction(V view) {
        attachView(view);
    }

    public void getAddressList(int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().getConsigneeList(pageNo, Constanst.pageSize), LIST, false);
    }

    public void addAddress(ConsigneeInfo address) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().addConsigneeInfo(address), ADDED, false);
    }

    public void editAddress(EditConsigneeInfo address) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().editConsigneeInfo(address), EDITED, false);
    }

    public void removeAddress(int id) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().removeConsigneeInfo(CollectionsUtils.generateMap("id", id)), CHANGED, false);
    }

    public void setDefaultAddress(int id) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().setDefaultConsigneeInfo(CollectionsUtils.generateMap("id", id)), CHANGED, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        switch (action.getType()) {
            case LIST:
                ConsigneeInfoListDto list = parse(action, ConsigneeInfoListDto.class);
                if (list.getData().getResult().isEmpty()) {
                    view.onAddressEmpty();
                } else {
                    view.showAddressList(list);
                }
                break;
            case ADDED:
                view.onSaveSuccess();
                break;
            case EDITED:
                view.onUpdateSuccess();
                break;
            case CHANGED:
                getAddressList(1);
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
