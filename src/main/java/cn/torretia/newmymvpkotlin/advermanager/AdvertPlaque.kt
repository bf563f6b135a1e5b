/*
 * Shows a full-screen video for a named ad position; unlike the close ad, nothing is done to the
 * activity afterwards.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * 插屏广告：按广告位置加载一条全屏视频并展示；该位置没有广告数据时什么也不做
 */
class AdvertPlaque {
    fun advertPlaqueShow(activity: Activity, fileName: String) {
        // Missing data or a null ad manager returns silently; no callback tells the caller.
        val advertData = AdvertDataType.getAdvertData(fileName) ?: return
        val adNative = TTAdConfigManager.init(activity, advertData.advert_param_0)?.createAdNative(activity) ?: return
        val adSlot = AdSlot.Builder()
            //广告位id
            .setCodeId(advertData.advert_param_1)
            .setSupportDeepLink(true)
            //竖屏
            .setOrientation(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        adNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            // A load failure is only logged.
            override fun onError(code: Int, message: String) {
                Log.d("AdvertPlaque", "$fileName 加载失败: $code - $message")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                // The position name is also passed as the custom scene string, and the ad is shown
                // as soon as it loads.
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, fileName)
            }

            // Both cache callbacks are empty because showing starts on load.
            override fun onFullScreenVideoCached() {
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            }
        })
    }
}
