package com.selrolin.xzmall.actions;

import com.selrolin.xzmall.model.AbousDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.AboutView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 关于我们 / 服务协议
 */
public class AboutAction extends BaseAction<AboutView> {
    public AboutAction(AboutView view) {
        attachView(view);
    }

    /** type 0: about us; 1: the service agreement. */
    public void loadContent(int type) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = type == 0 ? mRMer.getApiService().getAboutUs() : mRMer.getApiService().getServiceAgreement();
        pendingRequest = sendRequest(mRMer, call, "GET_ABOUT_CONTENT_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....  action : " + action.toString());
        switch (action.getType()) {
            case "GET_ABOUT_CONTENT_SUCCESS":
                view.showAbout(parse(action, AbousDto.class));
                break;
            case KEY_ERROR:
                view.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
