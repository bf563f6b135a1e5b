/*
 * Mutable data class holding a conclusion, its type and a message.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class CheckTextResp(
    var conclusion: String,
    var msg: String,
    var conclusionType: String
)
