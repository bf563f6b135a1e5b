/*
 * Holds the oaid that Fhad_HttpMethodUtils.updateAdvert sends; set it before that request.
 */
package cn.torretia.newmymvpkotlin.advermanager.adv2

import android.app.Activity

/**
 * 广告请求用的设备参数，开屏时设置
 */
object AdvertConfig {
    /**  * 设备的 oaid，取不到时为空串  */
    var oaid = ""

    fun initParam(activity: Activity, oaid: String?) {
        this.oaid = oaid ?: ""
    }
}
