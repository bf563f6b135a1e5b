package cn.torretia.newmymvpkotlin.data.alipay

/**
 * 微信支付订单：orderSn 为本服务的订单号，其余为调起微信支付的参数
 */
data class PublicWxPayInfo(
    var orderSn: String,
    var appid: String,
    var partnerid: String,
    var prepayid: String,
    var packageValue: String,
    var noncestr: String,
    var timestamp: String,
    var sign: String
)
