/*
 * Process-wide holder for the ad list: setAdvertList replaces it whole, and the lookups match
 * position strings exactly.
 */
package cn.torretia.newmymvpkotlin.advermanager

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData

/**
 * 启动时下载的广告列表，按广告位置取用
 */
object AdvertDataType {
    private var advertList: List<AdvertData> = ArrayList()

    fun setAdvertList(list: List<AdvertData>?) {
        // Null becomes an empty list, so after a null is set the lookups return null or an empty
        // list.
        advertList = list ?: ArrayList()
    }

    /**  * 该位置的第一条广告，没有时为 null  */
    fun getAdvertData(position: String): AdvertData? {
        return advertList.firstOrNull { it.position == position }
    }

    /**  * 该位置的全部广告（轮播用）  */
    fun getAdvertDataList(position: String): List<AdvertData>? {
        return advertList.filter { it.position == position }
    }

    /**  * "html" 位置的广告；有它时显示漂流瓶页  */
    fun getHtmlAdvertData(): Any? {
        return getAdvertData("html")
    }
}
