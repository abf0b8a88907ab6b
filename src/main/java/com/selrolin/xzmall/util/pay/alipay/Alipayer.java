package com.selrolin.xzmall.util.pay.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.selrolin.xzmall.R;

import java.util.Map;

/**
 * Pays an order through Alipay and hands the outcome to the screen's callback on the main thread:
 * a message whose data holds the status ("9000" = paid) and a tip to show.
 */
public class Alipayer {
    private final Activity activity;
    private final Handler handler;

    public Alipayer(Activity activity, Handler.Callback callback) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    /** Pays the signed order string; Alipay's SDK blocks, so it runs off the main thread. */
    public void pay(final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            Bundle data = new Bundle();
            data.putString("MSG_KEY_RESULT_STATUS", status);
            data.putString("MSG_KEY_TIPS_TEXT", activity.getString(tipFor(status)));
            Message message = handler.obtainMessage();
            message.setData(data);
            handler.sendMessage(message);
        }).start();
    }

    private static int tipFor(String status) {
        if ("9000".equals(status)) return R.string.order_tip_98;
        if ("8000".equals(status)) return R.string.pay_tip_processing;
        if ("6001".equals(status)) return R.string.order_tip_100;
        return R.string.pay_tip_failed;
    }
}
