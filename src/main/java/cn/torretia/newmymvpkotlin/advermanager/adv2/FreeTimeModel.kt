package cn.torretia.newmymvpkotlin.advermanager.adv2

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet

/**
 * 广告服务下发的应用设置，即 AdvertAppSet
 */
typealias FreeTimeModel = AdvertAppSet
