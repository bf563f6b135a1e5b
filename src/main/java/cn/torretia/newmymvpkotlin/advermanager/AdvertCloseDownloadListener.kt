/*
 * Download listener for ads that writes a fixed log line for each download state: idle, active,
 * paused, failed, finished and installed. It keeps no state and changes no views. The byte counts
 * and names it receives are not used.
 */
package cn.torretia.newmymvpkotlin.advermanager

import cn.torretia.newmymvpkotlin.tool.showLog
import com.bytedance.sdk.openadsdk.TTAppDownloadListener

class AdvertCloseDownloadListener: TTAppDownloadListener {
    override fun onIdle() {
        showLog("点击开始下载")
    }

    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        showLog("下载中，点击暂停() ")
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        showLog("下载暂停，点击继续()")
    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        showLog("下载失败，点击重新下载()")
    }

    override fun onInstalled(fileName: String, appName: String) {
        showLog("安装完成，点击图片打开()")
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
        showLog("点击安装()")
    }
}
