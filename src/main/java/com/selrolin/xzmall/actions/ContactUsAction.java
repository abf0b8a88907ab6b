/*
 * Loads contact-us information for a ContactUsView: getContactUs sends the request tagged
 * GET_CONTACTUS_INFO_SUCCESS, and MessageEvent, live only between subscribeEvents and
 * unsubscribeEvents, parses the matching Action's user data into a ContactUsDto for showContactUs
 * or passes a KEY_ERROR action's message and error type to onError.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.ContactUsDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.ContactUsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 联系我们
 */
public class ContactUsAction extends BaseAction<ContactUsView> {

    private final Context context;

    public ContactUsAction(ContactUsView view) {
        super.attachView(view);
        // The view must itself be a Context, or this cast throws ClassCastException.
        context = (Context) view;
    }

    /**
     * 获取联系我们信息
     */

    public void getContactUs() {


        RMer rmer = RMer.getInstance(false);
        Call<BaseDto> call = rmer.getApiService().getContactUs();

        // This type string is the case MessageEvent matches to show the result; changing one
        // without the other leaves the reply ignored.
        pendingRequest = sendRequest(rmer, call, "GET_CONTACTUS_INFO_SUCCESS", false);

    }

    /**
     * Sticky delivery lets a result posted before register still reach the view, and handling runs
     * on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {

        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "GET_CONTACTUS_INFO_SUCCESS":
                ContactUsDto contactUsDto = new Gson().fromJson(
                        action.getUserData().toString(),
                        new TypeToken<ContactUsDto>() {
                        }.getType());
                view.showContactUs(contactUsDto);
                break;

            case "KEY_ERROR":
                view.onError(msg, action.getErrorType());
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
