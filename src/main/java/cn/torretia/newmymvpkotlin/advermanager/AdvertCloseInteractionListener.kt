/*
 * Full-screen video ad listener that logs each playback event. When the ad is closed it also
 * finishes the activity it was given, so that activity ends along with the ad. The other events do
 * not change it.
 */
package cn.torretia.newmymvpkotlin.advermanager

import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.tool.showLog
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class AdvertCloseInteractionListener(private val activity: AppCompatActivity) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
    override fun onAdShow() {
        showLog("onAdShow()")
    }

    override fun onAdVideoBarClick() {
        showLog("onAdVideoBarClick()")
    }

    override fun onAdClose() {
        showLog("onAdClose() ")
        // Finishing here ends the activity that hosted the ad.
        activity.finish()
    }

    override fun onVideoComplete() {
        showLog("onVideoComplete() ")
    }

    override fun onSkippedVideo() {
        showLog("onSkippedVideo")
    }
}
