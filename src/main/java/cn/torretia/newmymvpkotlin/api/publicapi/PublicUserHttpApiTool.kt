/*
 * Sends user requests through PublicRetrofitManager, with bodies built from PublicApiConst's base
 * map. On success the returned LoginData passes through saveUser into storeUser. The caller learns
 * only a boolean through TFInterface: true after the user is saved, false for any server or
 * network error, with the message dropped. Retrofit callbacks here are posted to the main thread,
 * so saving and tfChoose both run there.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData
import cn.torretia.newmymvpkotlin.myinterface.TFInterface

/**
 * 用户接口：登录绑定、刷新用户信息，结果保存到 AppClient.userData 和本地
 */
object PublicUserHttpApiTool {
    /**
     * 刷新用户信息；支付后带上订单号，服务端据此确认会员
     */
    fun info(orderSn: String, tfInterface: TFInterface) {
        val map = PublicApiConst.getBaseHaMap()
        map["token"] = AppClient.userData.token
        // Sends the string id that storeUser last wrote.
        map["userId"] = AppClient.userData.userid
        map["orderSn"] = orderSn
        PublicRetrofitManager.getApiRequest().info(PublicApiConst.getRequestBody(map))
            .enqueue(PublicRequsetCallBack<LoginData>({
                saveUser(it)
                tfInterface.tfChoose(true)
            }, { tfInterface.tfChoose(false) }))
    }

    /**
     * 绑定登录：手机号、微信或 QQ 的用户
     */
    fun binder(data: BinderUserData, loginType: Int, tfInterface: TFInterface) {
        val map = PublicApiConst.getBaseHaMap()
        map["loginType"] = loginType
        // The loginType argument and data.loginType go under two different keys, loginType and
        // type.
        map["type"] = data.loginType
        map["openid"] = data.openid
        map["nickname"] = data.nickname
        map["avatar"] = data.avatar
        map["mobile"] = data.mobile
        // A null unionid is sent as an empty string, so the key is always present.
        map["unionid"] = data.unionid ?: ""
        // Replaces the deviceId that getBaseHaMap already put with the one carried in data.
        map["deviceId"] = data.deviceId
        PublicRetrofitManager.getApiRequest().binder(PublicApiConst.getRequestBody(map))
            .enqueue(PublicRequsetCallBack<LoginData>({
                saveUser(it)
                tfInterface.tfChoose(true)
            }, { tfInterface.tfChoose(false) }))
    }

    /**  * 用户资料存入内存和本地，vip 为 2 时是会员（status "2"）  */
    private fun saveUser(data: LoginData) {
        // Any vip value other than 2 counts as a normal user. For example, vip 1 gives status "1"
        // and userType 普通用户, and isLogin is always true.
        val vip = data.vip == 2
        storeUser(data.token, data.id.toString(), data.nickname, data.avatar,
            if (vip) "2" else "1", if (vip) "尊享会员" else "普通用户", true)
    }

    /**  * 把用户资料写入 AppClient.userData 和本地（AppClient 启动时读回）  */
    fun storeUser(token: String, userid: String, userName: String, avatar: String,
                  status: String, userType: String, isLogin: Boolean) {
        // Memory is updated first, so code reading AppClient.userData sees the new user at once.
        // The same values then go to local storage, and the keys used here must stay the ones read
        // back.
        val userData = AppClient.userData
        userData.token = token
        userData.userid = userid
        userData.userName = userName
        userData.avatar = avatar
        userData.status = status
        userData.userType = userType
        userData.isLogin = isLogin
        val sharedPf = AppClient.sharedPf
        sharedPf.setDataString("token", token)
        sharedPf.setDataString("userid", userid)
        sharedPf.setDataString("userName", userName)
        sharedPf.setDataString("avatar", avatar)
        sharedPf.setDataString("status", status)
        sharedPf.setDataString("userType", userType)
        sharedPf.setDataBoolean("isLogin", isLogin)
    }
}
