/*
 * Holds one item's text fields; all six are non-null Strings, even duration and isVip.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class Noise(
    var id:String,
    var title:String,
    var dirImg:String,
    var duration:String,
    var filePath:String,
    var isVip:String
)
