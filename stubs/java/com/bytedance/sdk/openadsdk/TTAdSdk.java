// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), a plain stand-in written from the
// project's callers: init takes the app id; there is no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    private static TTAdManager adManager;

    /** An empty app id fails: getAdManager() then returns null. */
    public static synchronized void init(Context context, TTAdConfig config) {
        adManager = TextUtils.isEmpty(config.getAppId()) ? null : new TTAdManager();
    }

    public static synchronized TTAdManager getAdManager() {
        return adManager;
    }
}
