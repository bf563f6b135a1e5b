/*
 * Load listener for a full-screen video ad tied to one activity. If loading fails, the activity is
 * finished at once. On success, close attaches its interaction listener and the ad is shown on the
 * activity under the HOME_GIFT_BONUS scene. The cache callbacks only log, or do nothing.
 */
package cn.torretia.newmymvpkotlin.advermanager

import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.tool.showLog
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class AdvertCloseLoadListener(
    private val activity: AppCompatActivity,
    private val close: AdvertClose
): TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, message: String) {
        // A failed load finishes the activity before the message is logged, so the user does not
        // stay on a screen waiting for an ad that will not appear.
        activity.finish()
        showLog(message)
    }

    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        // The interaction listener is bound before the show call so the ad's show and close events
        // reach it.
        close.bindAdListener(ttFullScreenVideoAd, activity)
        ttFullScreenVideoAd.showFullScreenVideoAd(
            activity,
            TTAdConstant.RitScenes.HOME_GIFT_BONUS,
            null
        )
    }

    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        showLog("onFullScreenVideoCached")
    }

    /**
     * The no-argument overload has an empty body; only the overload that receives the ad logs.
     */
    override fun onFullScreenVideoCached() {

    }
}
