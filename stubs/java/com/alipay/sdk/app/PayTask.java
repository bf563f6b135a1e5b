// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), written from the project's
// caller (helper/PayHelper): billing here always answers unpaid, as if the user left the cashier.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * The status every payV2 answers ("6001": the user cancelled). Only test code may change it
     * (for example to "9000" to make a payment succeed); nothing in the app or this stand-in does.
     */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid = "9000".equals(resultStatus);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", paid ? orderInfo : "");
        return result;
    }
}
