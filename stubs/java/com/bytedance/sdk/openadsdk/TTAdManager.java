// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), a plain stand-in written from the
// project's callers: the manager that TTAdSdk hands out after init.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
