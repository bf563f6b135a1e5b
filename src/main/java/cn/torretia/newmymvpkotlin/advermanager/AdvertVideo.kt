/*
 * Loads and shows a rewarded video ad through the ad SDK for one ad type, then reports a true or
 * false result to tfInterface. showAdvertVideo resets the retry state and calls loadAdvertVideo,
 * which looks up the stored ad data, builds a slot and asks the SDK to load. Load failures go to
 * handleLoadFailure, which either posts a reload on the main thread or reports. After a load,
 * setupAdListener tracks playback in isVideoCompleted, and onAdClose reads it to pick the result.
 * Show, click and error events are also sent as stats, and destroy drops any pending reload.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import cn.torretia.newmymvpkotlin.advermanager.adv2.Fhad_HttpMethodUtils
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class AdvertVideo(private val activity: AppCompatActivity, private val tfInterface: TFInterface) {
    /**
     * Counts failed attempts since the last showAdvertVideo call and is compared against
     * maxRetryCount.
     */
    private var currentRetryCount = 0
    private val retryDelay = 100L // 重试延迟时间（毫秒）
    private var retryRunnable: Runnable? = null
    /**
     * Bound to the main looper, so scheduled reloads run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * While this stays 0, the first failure makes the count 1, which exceeds the limit, so no
     * reload is scheduled.
     */
    private var maxRetryCount = 0
    /**
     * Set by onVideoComplete and overwritten by onRewardVerify; onAdClose reads it to choose the
     * result.
     */
    private var isVideoCompleted = false // 跟踪视频是否播放完成

    /**
     * 显示广告视频
     * @param advertType 广告类型标识
     */
    fun showAdvertVideo(advertType: String) {
        // Clears the count and any pending reload, so an earlier failed run cannot fire a second
        // load.
        resetRetryState()
        loadAdvertVideo(advertType)
    }

    /**
     * 加载广告视频
     */
    private fun loadAdvertVideo(advertType: String) {
        // 获取广告类型数据

        val localAdvertData = AdvertDataType.getAdvertData(advertType)
        // With no data for this type nothing is loaded, and the caller still gets tfChoose(true).
        if (localAdvertData == null) {
            tfInterface.tfChoose(true)
            showLog("广告数据获取失败")
            return
        }
        // 方向：2 横屏，1 竖屏
        val orientation = if (
            localAdvertData.width > localAdvertData.height
        ) {
            // For example, width 1280 and height 720 gives 2. Equal sides fall to 1.
            2
        } else {
            1
        }
        // 创建广告位参数
        val adSlot = AdSlot.Builder()
            .setCodeId(localAdvertData.advert_param_1)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setExpressViewAcceptedSize(500f, 500f)
            .setUserID("")
            .setMediaExtra("")
            .setAdLoadType(TTAdLoadType.LOAD)
            .setOrientation(orientation)
            .build()

        // 获取广告实例并加载广告
        val ttAdNative = TTAdConfigManager.init(activity, localAdvertData.advert_param_0)?.createAdNative(activity)
            ?: run {
                // This runs when either the SDK init or createAdNative returns null, and the early
                // return skips the load.
                handleLoadFailure(advertType,"广告初始化失败")
                Fhad_HttpMethodUtils.clickRate(AppClient.appContext,localAdvertData.advert_param_1,"异常")
                return
            }

        ttAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                showLog("广告加载错误: 代码=$code, 信息=$message")
                // The error code and message are reported with the stat before the failure is
                // counted.
                Fhad_HttpMethodUtils.clickRateErrorCode(activity,localAdvertData.advert_param_1,"异常","$code : $message")
                handleLoadFailure(advertType,"广告加载错误: 代码=$code, 信息=$message")
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                showLog("广告加载成功，准备展示")
                // Removes any reload still pending, so a late retry cannot load a second ad over
                // the one being shown.
                cancelRetry()
                // The listeners are attached before showRewardVideoAd, so no early callback is
                // missed.
                setupAdListener(ttRewardVideoAd)
                ttRewardVideoAd.showRewardVideoAd(activity)
                Fhad_HttpMethodUtils.clickRate(AppClient.appContext,localAdvertData.advert_param_1,"展示")
            }

            override fun onRewardVideoCached() {
                showLog("广告缓存完成")
            }

            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                showLog("广告缓存完成（带广告实例）")
            }
        })
    }

    /**
     * 处理加载失败的情况
     */
    private fun handleLoadFailure(advertType: String, errorMsg: String) {
        // The increment happens first, so the first failure is counted as 1 when compared with
        // maxRetryCount.
        currentRetryCount++
        if (currentRetryCount <= maxRetryCount) {
            showLog("广告加载中，请耐心等待...")
            if (currentRetryCount == 5) {
                showToast("广告加载中，请耐心等待...")
            }
            // Keeps the runnable in retryRunnable so that cancelRetry and destroy can remove it.
            retryRunnable = Runnable { loadAdvertVideo(advertType) }
            mainHandler.postDelayed(retryRunnable!!, retryDelay)
        } else {
            // Whenever the limit is exceeded, this path passes true, the same value as a completed
            // video.
            tfInterface.tfChoose(true) // 达到最大重试次数后通知失败
        }
    }

    /**
     * 重置重试状态
     */
    private fun resetRetryState() {
        currentRetryCount = 0
        cancelRetry()
    }

    /**
     * 取消重试任务
     */
    private fun cancelRetry() {
        retryRunnable?.let {
            mainHandler.removeCallbacks(it)
            retryRunnable = null
        }
    }

    /**
     * 设置广告监听器
     */
    private fun setupAdListener(ttRewardVideoAd: TTRewardVideoAd) {
        // The flag is reset for every loaded ad, so a finished earlier video does not count for
        // this one.
        isVideoCompleted = false // 重置完成标志

        ttRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                showLog("广告开始展示")
                // Stats here use the data stored under "Lock", not the requested advertType. When
                // that data is missing, nothing is sent.
                AdvertDataType.getAdvertData("Lock")?.let {
                    Fhad_HttpMethodUtils.clickRate(AppClient.appContext,it.advert_param_1,"展示")
                }
            }

            override fun onAdVideoBarClick() {
                showLog("用户点击了广告条")
                AdvertDataType.getAdvertData("Lock")?.let {
                    Fhad_HttpMethodUtils.clickRate(AppClient.appContext,it.advert_param_1,"点击")
                }
            }

            override fun onAdClose() {
                showLog("广告被关闭")
                // A close before onVideoComplete or a valid reward verification yields false, and
                // otherwise true.
                if (!isVideoCompleted) {
                    showLog("广告关闭时未完成播放")
                    tfInterface.tfChoose(false)
                } else {
                    tfInterface.tfChoose(true)
                }
            }

            override fun onVideoComplete() {
                isVideoCompleted = true // 标记视频已完成播放
                showLog("视频播放完成")
            }

            override fun onVideoError() {
                showLog("视频播放出错")
                AdvertDataType.getAdvertData("Lock")?.let {
                    Fhad_HttpMethodUtils.clickRate(AppClient.appContext,it.advert_param_1,"异常")
                }
                // Reports false at once, separately from any later close callback.
                tfInterface.tfChoose(false) // 视频错误时回调失败
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
                showLog("奖励验证: 有效=$rewardVerify, 数量=$rewardAmount, 名称=$rewardName")
                // 如果奖励有效，标记为完成
                isVideoCompleted = rewardVerify
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                showLog("奖励到账: 成功=$isRewardValid, 数量=$rewardType")
            }

            override fun onSkippedVideo() {
                showLog("用户跳过了视频")
            }
        })

        ttRewardVideoAd.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                // 总大小未知时避免除以零
                val percent = if (totalBytes != 0L) currBytes * 100 / totalBytes else 0L
                showLog("下载中: $percent%")
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                showLog("下载暂停")
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                showLog("下载失败")
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                showLog("下载完成")
            }

            override fun onInstalled(fileName: String, appName: String) {
                showLog("安装完成")
            }
        })
    }

    /**
     * 释放资源
     */
    fun destroy() {
        // Only removes a pending reload. The SDK ad and its listeners are left in place.
        cancelRetry()
    }
}
