/*
 * Loads the data of the mine tab: the user's info and the count of orders by status, each by its
 * own call and ok key. The user reply is parsed into UserDto, its data stored through MySp and
 * then shown. The order counts go straight to showOrderCount. Failures come under KEY_ERROR to
 * onError.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.OrderCountDto;
import com.selrolin.xzmall.model.UserDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.MineView;
import com.selrolin.xzmall.util.data.MySp;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 我的
 */
public class MineAction extends BaseAction<MineView> {
    private final Context context;

    public MineAction(MineView view, Context context) {
        attachView(view);
        this.context = context;
    }

    public void getUserInfo() {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getUserInfo();
        // This is the same user-info call LoginAction uses, here under this tab's own key.
        pendingRequest = sendRequest(mRMer, call, "GET_MINE_USER_INFO_SUCCESS", false);
    }

    public void getOrderCount() {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getOrderStatusCount();
        // The key differs from MainAction's, which asks the same endpoint, so each screen takes
        // only its own count.
        pendingRequest = sendRequest(mRMer, call, "GET_MINE_ORDER_COUNT_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case "GET_MINE_USER_INFO_SUCCESS":
                UserDto userDto = parse(action, UserDto.class);
                // The points, balance, mobile and pay-password flag are what the points, withdraw
                // and order screens read back.
                UserDto.DataBean user = userDto.getData();
                // The values are stored before showUser, so the view and the screens that read
                // MySp see the same values.
                MySp.saveUser(context, user.getPoint(), user.getAmount(), user.getMobile(), user.getPayPasswordFlag());
                view.showUser(userDto);
                break;
            case "GET_MINE_ORDER_COUNT_SUCCESS":
                view.showOrderCount(parse(action, OrderCountDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
