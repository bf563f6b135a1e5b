/*
 * Loads one express banner ad for an ad type and shows it in bannerLL once it renders.
 * showAdvertBanner reads the type's settings and initialises the ad SDK with advert_param_0. It
 * then requests one ad sized width by height from slot advert_param_1, and hands the first ad to
 * bindAdListener before rendering it. A successful render replaces whatever the container held.
 * Choosing a dislike reason clears the container and, when imageId is positive, puts that image in
 * its place. Download-type ads also get a listener that only logs their progress.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.AdvertDislikeDialog
import cn.torretia.newmymvpkotlin.tool.showLog
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * imageId is the drawable shown after a dislike; 0 or less leaves the container empty.
 */
class AdvertBanner(
    //广告容器
    private val bannerLL: LinearLayout,
    private val imageId:Int
) {
    fun showAdvertBanner(
        //广告类型
        advertType:String,
    ){
        //获取广告信息实体
        var advertData = AdvertDataType.getAdvertData(advertType)?:return
        val ttAdManager= TTAdConfigManager.init(AppClient.appContext,advertData.advert_param_0)
        // TTAdConfigManager.init must return a manager here, because a null result throws at the
        // !!.
        val mTTAdNative = ttAdManager!!.createAdNative(AppClient.appContext)
        //设置横幅广告的参数
        val adSlot = AdSlot.Builder()
            //广告位id
            .setCodeId(advertData.advert_param_1)
            .setSupportDeepLink(true)
            //请求广告数量
            .setAdCount(1)
            .setExpressViewAcceptedSize(advertData.width,advertData.height)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        //load广告
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener{
            // Load errors are only logged, and the container keeps its previous contents.
            override fun onError(code: Int, message: String) {
                showLog(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Only the first ad in the list is used.
                ads[0].let {
                    // The carousel interval is given in milliseconds: 10 * 1000 = 10,000 ms, or 10
                    // seconds.
                    it.setSlideIntervalTime(10*1000)
                    // Listeners are attached before render() so that onRenderSuccess, which
                    // inserts the view, reaches this code.
                    bindAdListener(it)
                    it.render()
                }
            }

        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                showLog(AppClient.appContext.getString(R.string.AdClicked))
            }

            override fun onAdShow(view: View, type: Int) {
                showLog("广告展示")
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                showLog("onRenderFail")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // The old contents are cleared first so a reload or the dislike image is not
                // stacked under the new ad.
                bannerLL.removeAllViews()
                bannerLL.addView(view)
            }
        })
        //dislike设置
        bindDislike(ad, false)
        //4->下载类广告
        if (ad.getInteractionType() != 4) {
            // Non-download ads get no download listener.
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
                showLog("点击开始下载")
            }

            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                showLog("下载中，点击暂停")
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                showLog("下载暂停，点击继续")
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                showLog("下载失败，点击重新下载")
            }

            override fun onInstalled(fileName: String, appName: String) {
                showLog("安装完成，点击图片打开")
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                showLog("点击安装")
            }
        })
    }
    /**
     * The customStyle argument is not read; the dislike dialog is always an AdvertDislikeDialog on
     * bannerLL's context.
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        ad.setDislikeDialog(
            AdvertDislikeDialog(bannerLL.context)
                .setOnDislikeItemClick {
                    // The ad view is removed as soon as a reason is chosen.
                    bannerLL.removeAllViews()
                    if (imageId>0){
                        var iv = ImageView(bannerLL.context)
                        iv.setImageResource(imageId)
                        bannerLL.addView(iv)
                    }
                }
        )
        }
}
