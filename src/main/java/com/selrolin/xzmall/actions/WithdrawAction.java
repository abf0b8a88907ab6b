/*
 * Submits withdrawal applications, requests the SMS code for a withdrawal, and runs the 60-second
 * resend countdown for WithdrawView. Requests follow the usual path: a Retrofit call is sent under
 * a success key, and MessageEvent maps the returned Action to a view callback, with failures
 * handled only in KEY_ERROR. The countdown is separate from the network path. The caller starts
 * and cancels it, and the timer calls the view each second and once at the end.
 */
package com.selrolin.xzmall.actions;

import android.content.Context;
import android.os.CountDownTimer;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.model.ApplyWithdrawalSubmit;
import com.selrolin.xzmall.net.RMer;
import com.selrolin.xzmall.ui.impl.WithdrawView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 描述：提现相关逻辑
 */
public class WithdrawAction extends BaseAction<WithdrawView> {
    private final Context context;
    /**
     * At most one timer is kept. startCountDown replaces it, and the field stays set after
     * cancelCountDown.
     */
    private MyCountDownTimer countDownTimer;


    public WithdrawAction(WithdrawView view) {
        attachView(view);
        context = (Context) view;
    }

    //申请提现
    public void applyWithdrawal(ApplyWithdrawalSubmit submit) {
        RMer mRMer = RMer.getInstance(false);
        L.e("lgh",submit.toString());
        Call<BaseDto> call = mRMer.getApiService().applyWithdrawal(submit);
        pendingRequest = sendRequest(mRMer, call, "POST_APPLY_WITHDRAWAL_SUCCESS", false);
    }

    //发送短信验证码
    public void requestVerificationCode(String mobile) {
        RMer mRMer = RMer.getInstance(false);
        Call<BaseDto> call = mRMer.getApiService().sendWithdrawalCode(mobile);
        pendingRequest = sendRequest(mRMer, call, "KEY_CODE_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "POST_APPLY_WITHDRAWAL_SUCCESS":
                view.onWithdrawSuccess();
                break;
            case "KEY_CODE_SUCCESS":
                view.onSendCodeSuccess();
                break;

            case "KEY_ERROR":
                //错误
                view.onError(msg, action.getErrorType());
                break;
        }
    }

    public void startCountDown() {
        // Cancelling the old timer first keeps two timers from updating the view at once when the
        // countdown is restarted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The countdown runs 60000 ms in total, with a tick every 1000 ms.
        countDownTimer = new MyCountDownTimer(60000, 1000);
        countDownTimer.start();
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        // This does nothing if startCountDown was never called. Ticks keep reaching the view until
        // the timer is cancelled, so call this when the view goes away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * This is an inner, non-static class, so each timer holds this action and its view until it
     * finishes or is cancelled.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are turned into whole seconds by integer division and put
            // into the code_time string; for example, 42500 ms shows as 42.
            view.showCountdown(FormatUtils.format(ResUtil.getString(R.string.code_time), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // This runs when the full minute passes without cancelCountDown, and the view is told
            // through onSendCodeFailed.
            view.onSendCodeFailed();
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
