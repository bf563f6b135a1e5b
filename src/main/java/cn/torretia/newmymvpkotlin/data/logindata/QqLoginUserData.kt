/*
 * Mutable data class holding one login result's identifiers, tokens and expiry and cost numbers;
 * numeric fields default to zero.
 */
package cn.torretia.newmymvpkotlin.data.logindata

/**
 * Every String field lacks a default, so callers must pass each one.
 */
data class QqLoginUserData(
    var ret: Int = 0,
    var openid: String,
    var access_token: String,
    var pay_token: String,
    var expires_in: Long = 0L,
    var pf: String,
    var pfkey: String,
    var msg: String,
    var login_cost: Int = 0,
    var query_authority_cost: Int = 0,
    var authority_cost: Int = 0,
    var expires_time: Long = 0L
)
