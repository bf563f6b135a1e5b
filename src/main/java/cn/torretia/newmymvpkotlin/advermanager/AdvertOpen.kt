/*
 * Loads a splash ad from AdvertDataType data into the given container and reports the outcome
 * through tfInterface. Every exit path goes through done, whose isDone flag drops any later
 * report, so an instance serves one showing only.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * 开屏广告：加载到容器中；展示结束、跳过、失败或没有广告数据时回调 tfInterface（只回调一次），
 * true 表示广告已展示完，false 表示没有展示
 */
class AdvertOpen(
    private val tfInterface: TFInterface,
    private val activity: AppCompatActivity,
    //广告容器
    private val container: ViewGroup
) {
    private var isDone = false

    fun showAdvertOpen(advertType: String) {
        val advertData = AdvertDataType.getAdvertData(advertType)
        // With no data, done runs before showAdvertOpen returns, so the caller's callback can fire
        // inside this call.
        if (advertData == null) {
            done(false)
            return
        }
        val adNative = TTAdConfigManager.init(activity, advertData.advert_param_0)?.createAdNative(activity)
        if (adNative == null) {
            done(false)
            return
        }
        val metrics = activity.resources.displayMetrics
        val adSlot = AdSlot.Builder()
            .setCodeId(advertData.advert_param_1)
            .setSupportDeepLink(true)
            //开屏图片尺寸，单位px
            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // A load error reports false; a successful load reports nothing until the ad is skipped or
        // its time runs out.
        adNative.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) {
                Log.d("AdvertOpen", "$advertType 加载失败: $code - $message")
                done(false)
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdShow(view: View, type: Int) {
                        Log.d("AdvertOpen", "开屏广告展示")
                    }

                    override fun onAdSkip() {
                        done(true)
                    }

                    override fun onAdTimeOver() {
                        done(true)
                    }
                })
                // Clears the container first so only the splash view is shown.
                container.removeAllViews()
                container.addView(ad.getSplashView())
            }
        })
    }

    private fun done(isShown: Boolean) {
        // For example, a skip followed by a time-over calls tfChoose only once, with true.
        if (isDone) return
        isDone = true
        tfInterface.tfChoose(isShown)
    }
}
