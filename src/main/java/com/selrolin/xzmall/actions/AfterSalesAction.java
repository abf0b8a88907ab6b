/*
 * Loads the after-sale form of an order, uploads its photos through the inherited uploadImage, and
 * submits the request. Each reply comes back as an Action whose type is one of the three keys
 * here, and MessageEvent parses the carried JSON into the screen's model. The keys must differ
 * from every other action's keys, since every registered action receives every Action and picks
 * its own by type.
 */
package com.selrolin.xzmall.actions;

import com.lgc.garylianglib.actions.Action;
import com.selrolin.xzmall.model.AfterSalesOrderDto;
import com.selrolin.xzmall.model.AvatarsDto;
import com.selrolin.xzmall.model.SubmitAfterSales;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.AfterSalesView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请售后: the order's lines, the request's photos, and the request.
 */
public class AfterSalesAction extends ImageUploadAction<AfterSalesView> {
    private static final String ORDER = "GET_APPLY_AFTER_SALE_SUCCESS";
    private static final String UPLOADED = "AFTER_SALE_UPLOAD_IMAGE_SUCCESS";
    private static final String SUBMITTED = "POST_AFTER_SALE_SUCCESS";

    public AfterSalesAction(AfterSalesView view) {
        // Passing UPLOADED makes each inherited uploadImage reply arrive under this screen's key,
        // so it reaches showAvatars.
        super(view, UPLOADED);
    }

    public void getAfterSalesOrder(int id) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().applyAfterSale(id), ORDER, false);
    }

    public void submitAfterSales(SubmitAfterSales submit) {
        RMer mRMer = RMer.getInstance(false);
        pendingRequest = sendRequest(mRMer, mRMer.getApiService().submitAfterSales(submit), SUBMITTED, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        switch (action.getType()) {
            case ORDER:
                view.showAfterSalesOrder(parse(action, AfterSalesOrderDto.class));
                break;
            case UPLOADED:
                view.showAvatars(parse(action, AvatarsDto.class));
                break;
            case SUBMITTED:
                view.onAfterSalesSubmitted();
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
