/*
 * Mutable, value-compared record of one goods offer: titles, original and discounted price,
 * ordering, expiry and ad fields, all non-null.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class PublicVipData(
    var id:Long,
    var goodsType:Int,
    var title:String,
    var subTitle:String,
    var orgPrice:Double,
    var disPrice:Double,
    var recommend:Int,
    var sort:Int,
    var expDateStr:String,
    var expTimes:Int,
    var signalMark:String,
    var adType:Int,
    var createTime:String,
)
