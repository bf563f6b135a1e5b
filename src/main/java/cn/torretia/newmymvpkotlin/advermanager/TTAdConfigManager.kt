/*
 * Wraps SDK initialization so that repeated calls with the same appId reuse it; the lock covers
 * both the check and the update.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 穿山甲初始化：同一个 appId 只初始化一次，appId 变了才重新初始化
 */
object TTAdConfigManager {
    private var appId: String? = null

    @JvmStatic
    @Synchronized
    fun init(context: Context, appId: String): TTAdManager? {
        // The first call always initializes, since the stored id starts as null.
        if (appId != this.appId) {
            TTAdSdk.init(context.applicationContext, TTAdConfig.Builder().appId(appId).build())
            this.appId = appId
        }
        return TTAdSdk.getAdManager()
    }
}
