/*
 * Looks up the ad for a position in AdvertDataType, initializes the SDK with advert_param_0 and
 * loads a full-screen video with advert_param_1 as code id. AdvertCloseLoadListener calls
 * bindAdListener before showing the loaded ad, so the close callback that ends the activity is in
 * place first.
 */
package cn.torretia.newmymvpkotlin.advermanager

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * 退出广告：加载一条全屏视频，关闭或加载失败时结束 activity；没有广告数据时直接结束
 */
class AdvertClose {
    fun showAdvertClose(activity: AppCompatActivity, advertType: String) {
        val advertData = AdvertDataType.getAdvertData(advertType)
        val adNative = advertData?.let {
            TTAdConfigManager.init(activity, it.advert_param_0)?.createAdNative(activity)
        }
        // Either missing piece ends the activity at once, so the caller is never left waiting.
        if (advertData == null || adNative == null) {
            activity.finish()
            return
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(advertData.advert_param_1)
            .setSupportDeepLink(true)
            .setOrientation(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        adNative.loadFullScreenVideoAd(adSlot, AdvertCloseLoadListener(activity, this))
    }

    /**  * 展示前绑定：关闭时结束 activity，下载类广告只记日志  */
    fun bindAdListener(ad: TTFullScreenVideoAd, activity: AppCompatActivity) {
        ad.setFullScreenVideoAdInteractionListener(AdvertCloseInteractionListener(activity))
        ad.setDownloadListener(AdvertCloseDownloadListener())
    }
}
