/*
 * Mutable data class for one bottle record, where only content may be null.
 */
package cn.torretia.newmymvpkotlin.data.publicdata

data class DriftBottle(
    var catchUserId: Int,
    var content: String?,
    var createTime: String,
    var id: Int,
    var userId: Int
)
