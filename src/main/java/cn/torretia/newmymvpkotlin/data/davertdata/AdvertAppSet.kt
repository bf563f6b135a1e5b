package cn.torretia.newmymvpkotlin.data.davertdata

data class AdvertAppSet(
    var F_DisagreeADShow:Int, //是否显示不同意
    var F_AdActiveSecond:Int, //倒计时
    var F_EnabledMark:Int,      //0关闭微信支付 1开启虚拟币支付 2开启微信支付 3两种支付都开启 4支付宝支付
    var F_NoAdTimes:Int,        //多少秒广告免疫
    var F_ViewAdTimes:Int,      //多少秒播放广告
    var F_ViewJLAdMax:Int,      //观看奖励广告次数
    var F_ViewAllAdMax:Int,     //观看所有广告次数
    var custom_id:String?,
    var custom_nickname:String,
    var F_BeianCode:String,
    var F_PayConfirm: String,
    var F_BeianUrl:String,
    var custom_avatar:String
)
