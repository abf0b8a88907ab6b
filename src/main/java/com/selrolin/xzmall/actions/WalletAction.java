/*
 * Loads the wallet balance and pages of frozen-amount entries for WalletView. Both requests carry
 * their own success key and error key. MessageEvent parses success data with Gson into WalletDto
 * or EntryDto. It sends each error key, and the generic KEY_ERROR, to onError in the same way.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;

import com.selrolin.xzmall.model.EntryDto;
import com.selrolin.xzmall.model.WalletDto;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.WalletView;
import com.selrolin.xzmall.util.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 描述：钱包相关逻辑
 */
public class WalletAction extends BaseAction<WalletView> {
    private final Context context;


    /**
     * The context comes in separately and the view is not cast, so WalletView need not be a
     * Context.
     */
    public WalletAction(WalletView view, Context _context) {
        attachView(view);
        context = _context;

    }

    //获取钱包信息
    public void getWallet() {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().getBalance();
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_WALLET_SUCCESS", "KEY_WALLET_ERROR", false);
    }

    // 获取冻结金额列表
    public void getFrozenAmount(int pageNo) {
        RMer mRMer = RMer.getInstance(false);
        // pageNo is passed as given; only the page size is fixed by Constanst.pageSize.
        Call<BaseDto> call = mRMer.getApiService().getFrozenAmount(pageNo, Constanst.pageSize);
        pendingRequest = sendRequestWithErrorKey(mRMer, call, "KEY_FROZENAMOUNT_SUCCESS", "KEY_FROZENAMOUNT_ERROR", false);
    }


    /**
     * Because the subscription is sticky, the last posted Action is delivered again on
     * registration, which can replay a previous reply into the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("lgh", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "KEY_WALLET_SUCCESS":
                WalletDto walletDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<WalletDto>() {
                }.getType());
                view.showWallet(walletDto);
                break;
            // All three failure cases reach onError the same way, so only msg and the error type
            // tell a balance failure from a frozen-list failure.
            case "KEY_WALLET_ERROR":
                view.onError(msg, action.getErrorType());
                break;
            case "KEY_FROZENAMOUNT_SUCCESS":
                EntryDto entryDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<EntryDto>() {
                }.getType());
                view.showEntry(entryDto);
                break;
            case "KEY_FROZENAMOUNT_ERROR":
                view.onError(msg, action.getErrorType());
                break;
            case "KEY_ERROR":
                //错误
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
