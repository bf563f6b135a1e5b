package cn.torretia.newmymvpkotlin.data.davertdata

/**
 * 广告服务下发的一条广告位数据；字段都有默认值，缺少的字段按默认值
 */
data class AdvertData(
    var aid: String = "",
    var position: String = "",         //广告位置，如 open、banner、Lock
    var advert_type: Int = 0,          //9穿山甲广告 4自有图片广告不跳转 1自有图片广告带链接
    var advert_title: String = "",
    var advert_param_0: String = "",   //穿山甲 appId
    var advert_param_1: String = "",   //穿山甲广告位 id
    var width: Float = 0f,
    var height: Float = 0f,
    var advert_img: String = "",       //自有广告图片
    var advert_url: String = ""        //自有广告链接
)
