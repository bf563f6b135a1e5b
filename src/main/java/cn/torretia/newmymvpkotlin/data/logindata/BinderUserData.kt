package cn.torretia.newmymvpkotlin.data.logindata

/**
 * 绑定登录的请求数据：手机号、微信或 QQ
 */
data class BinderUserData(
    var loginType: String,
    var openid: String,
    var nickname: String,
    var avatar: String,
    var mobile: String,
    var unionid: String?,
    var deviceId: String
)
