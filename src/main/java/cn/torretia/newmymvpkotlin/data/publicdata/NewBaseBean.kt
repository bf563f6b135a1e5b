package cn.torretia.newmymvpkotlin.data.publicdata

/**
 * 公共接口的响应：code 200 为成功
 */
data class NewBaseBean<T>(
    var code: Int,
    var msg: String,
    var data: T
)
