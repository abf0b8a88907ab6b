// Stand-in for Alipay's PayTask (com.alipay.sdk.app), which no registry serves: Alipay is not
// there, so every pay ends unpaid, as cancelled by the user (status "6001"). Only a test's own
// call to answerPaidForTest(true) makes it answer paid (status "9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes later pays answer paid (true) or unpaid (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Pays the signed order string; the result holds its status under "resultStatus". */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        return result;
    }
}
