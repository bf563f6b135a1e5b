/*
 * Mutable data class with thirteen fields and no defaults, so every value must be passed; both
 * price fields are Double.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class EmailData(
    var id: Long,
    var goodsType: Int,
    var title: String,
    var subTitle: String,
    var orgPrice: Double,
    var disPrice: Double,
    var recommend: Int,
    var sort: Int,
    var expDateStr: String,
    var expTimes: Int,
    var signalMark: String,
    var adType: Int,
    var createTime: String
)
