package cn.torretia.newmymvpkotlin.data.publicdata

/**
 * 可下载的资源：皮肤、音效、背景音乐。isVip 0 免费，2 隐藏（看视频获得），其他为会员
 */
data class PublicResourceData(
    var id: Int,
    var name: String,
    var url: String,
    var isVip: Int
)
