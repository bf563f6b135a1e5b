/*
 * Mutable holder for token, user id, name and status fields, with generated equals, hashCode,
 * toString and copy.
 */
package cn.torretia.newmymvpkotlin.user

data class UserData(
    var token:String,
    var userid:String,
    var userName:String,
    var avatar:String,
    var serverQQ:String,
    var status:String,
    var isAgreement:Boolean,
    var isLogin: Boolean,
    var my_device_id:String,
    var userType:String,
)
