/*
 * Holds app-wide settings in one singleton: login app ids and page URLs read from string
 * resources, plus advert and customer fields that start with defaults. setAdvertAppSet overwrites
 * those fields from a FreeTimeModel and saves the customer ones through AppClient.sharedPf.
 * getContactUrl builds a chat page URL from the customer fields, user data and an id kept in a
 * private preferences file. The resource-backed values are read when the object is first touched,
 * so AppClient.appContext must be ready before any access to AppConst.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.adv2.FreeTimeModel
import cn.torretia.newmymvpkotlin.base.AppClient
import java.util.UUID

object AppConst {

    const val WxState = "diandi_wx_login"
    /**
     * All of these vals are set during object initialization, so first touching any member of
     * AppConst reads every one of them.
     */
    val WxAPP_ID = AppClient.appContext.getString(R.string.WxAppId)
    val WxAPP_SECRET = AppClient.appContext.getString(R.string.WxAppSecret)

    val QqAPP_ID = AppClient.appContext.getString(R.string.TencentAppId)
    val QqAPP_SECRET = AppClient.appContext.getString(R.string.TencentSecret)

    val privateUrl = AppClient.appContext.getString(R.string.PrivateUrl)
    val userUrl = AppClient.appContext.getString(R.string.UserUrl)
    val collectUrl = AppClient.appContext.getString(R.string.CollectUrl)
    val thirdUrl = AppClient.appContext.getString(R.string.ThirdUrl)
    val vipUrl = AppClient.appContext.getString(R.string.VipUrl)

    /**
     * These defaults stay in use until setAdvertAppSet runs; nothing here reloads the saved values
     * from preferences.
     */
    var customId = "124"
    var customNickname = ""
    var customAvatar = ""


    var F_DisagreeADShow = 5
    var F_AdActiveSecond = 1
    var F_EnabledMark = 2
    var F_NoAdTimes = 2
    var F_ViewAdTimes = 2
    var F_ViewJLAdMax = 5
    var F_ViewAllAdMax = 10
    var F_BeianCode =""
    var F_BeianUrl =""

    var F_PayConfirm ="0"


    fun setAdvertAppSet(it: FreeTimeModel) {
        // A null custom_id becomes "1111", not the initial default of "124".
        customId = (it.custom_id ?: "1111")
        customNickname = it.custom_nickname
        customAvatar = it.custom_avatar
        F_BeianCode = it.F_BeianCode
        F_BeianUrl = it.F_BeianUrl
        F_PayConfirm = it.F_PayConfirm
        AppClient.sharedPf.setDataString("customId", customId)
        // The nickname and avatar are saved only when the nickname is non-null; customId is saved
        // on every call.
        customNickname?.let {
            AppClient.sharedPf.setDataString("customNickname", customNickname)
            AppClient.sharedPf.setDataString("customAvatar", customAvatar)
        }


        F_DisagreeADShow = it.F_DisagreeADShow
        F_AdActiveSecond = it.F_AdActiveSecond
        F_EnabledMark = it.F_EnabledMark
        F_NoAdTimes = it.F_NoAdTimes
        F_ViewAdTimes = it.F_ViewAdTimes
        F_ViewJLAdMax = it.F_ViewJLAdMax
        // F_ViewAllAdMax is set to 10 whatever value the model carries.
        F_ViewAllAdMax = 10
    }

    /**
     * Returns the chat URL as a String; in the shown code it is never null.
     */
    fun getContactUrl(): String? {
        var chatUserId = "" // 动态参数，新用户id或者老用户id
        AppClient.userData.userid
        val my_device_id = AppClient.userData.my_device_id // 必传
        val name = AppClient.appContext.resources.getString(R.string.app_name)
        val avatar = "https://resource.example/chat/imgs/ic_yonghu.png" // 必传
        val preferences = AppClient.appContext
            .getSharedPreferences("kefu_sharedfile", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // A random UUID is stored under my_device_id the first time the preferences file lacks
        // one.
        val my_device_id_sp = preferences.getString("my_device_id", "")
        // 首先获取本地的设备id
        if (TextUtils.isEmpty(my_device_id_sp)) {
            // 如果本地的设备id为空,新生成一个。
            editor.putString("my_device_id", UUID.randomUUID().toString())
            editor.apply()

            // 并把新生成的id存入本地。
        }


        // 第二步，获取本地的新用户id
        if (AppClient.userData.isLogin) {
            // In both branches the stored newUserId is reused if present. Otherwise the current
            // time in milliseconds becomes the id and is written back, so later calls return the
            // same id.
            val user_id_sp = preferences.getString("newUserId", "")
            if (TextUtils.isEmpty(user_id_sp)) {
                chatUserId = System.currentTimeMillis().toString() + ""
            } else {
                chatUserId = user_id_sp!!
            }

            // 用于存储新用户的id
            editor.putString("newUserId", chatUserId)
            editor.apply()
        } else {
            val user_id_guest_sp = preferences.getString("newUserId", "")
            if (TextUtils.isEmpty(user_id_guest_sp)) {
                chatUserId = System.currentTimeMillis().toString() + ""
            } else {
                chatUserId = user_id_guest_sp!!
            }
            editor.putString("newUserId", chatUserId)
            editor.apply()
        }

        // The nickname, package name, app version and channel are fixed text. Only customNickname,
        // customAvatar and the app name are URL-encoded; the ids and avatar are inserted as they
        // are.
        val contactHead = "http://chat.example/chat-client/index.html?" + "user_id=" + chatUserId +
                "&device_id=" + my_device_id + "&avatar=" + avatar + "&nickname=游客" +
                "&package_name=" + "com.jjym.guess" + "&custom_id=" + customId +
                "&custom_nickname=" + Uri.encode(customNickname) +
                "&custom_avatar=" + Uri.encode(customAvatar) + "&app_name=" + Uri.encode(name) + "&app_version=3.6.365" + "&channel=huawei"

        return contactHead
    }

}
