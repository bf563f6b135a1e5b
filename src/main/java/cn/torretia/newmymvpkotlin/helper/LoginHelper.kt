/*
 * Starts WeChat and QQ sign-in and sends the results back through the shared static LoginCall
 * view. loginWx only launches a WeChat SendAuth request. loginQQ creates a Tencent instance and
 * registers this helper as its IUiListener. When QQ returns, onComplete parses the reply, stores
 * the openid and token on that instance and then asks for the user profile. Errors, cancels and
 * warnings are passed on as messages. Both login methods do nothing until LoginCall has been
 * assigned.
 */
package cn.torretia.newmymvpkotlin.helper

import android.app.Activity
import android.os.Build
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.data.logindata.QqLoginUserData
import cn.torretia.newmymvpkotlin.myinterface.BaseView
import cn.torretia.newmymvpkotlin.tool.AppConst
import com.google.gson.Gson
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * Description: <BR>　　　　　　　　　　　　　　　　微信,QQ的登录 其他方式,请自行去对应的官网去查看
 */
class LoginHelper(private val activity: Activity) : IUiListener {
    companion object {
        /**
         * Static, so every LoginHelper shares one receiver; whoever assigns it last gets all
         * results.
         */
        @JvmStatic
        var LoginCall: BaseView<BinderUserData>? = null
    }

    fun loginTest() {

    }

    /**
     * 吊起微信登录
     */
    fun loginWx() {
        if (LoginCall == null) {
            return
        }
        // Only sends the request; nothing in this class receives the WeChat reply.
        val api = WXAPIFactory.createWXAPI(activity, AppConst.WxAPP_ID, false)
        api.registerApp(AppConst.WxAPP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        api.sendReq(req)
    }

    /**
     * Set by loginQQ and read by onComplete, which ignores any reply while it is still null.
     */
    private var instance: Tencent? = null
    /**
     * 吊起QQ登录
     */
    fun loginQQ() {
        if (LoginCall == null)
            return
        // Reports permission as granted to the SDK, with the device model, before the instance is
        // created.
        Tencent.setIsPermissionGranted(true, Build.MODEL)
        instance = Tencent.createInstance(AppConst.QqAPP_ID, AppClient.appContext)
        if (instance!=null){
            // Passes this helper as the listener, so the result arrives in onComplete, onError or
            // onCancel below.
            instance!!.login(activity, "all", this, true)
        }
    }

    //得到QQ回调
    val iUiListener: IUiListener
        get() = this

    override fun onComplete(response: Any) {
        if (instance==null){
            return
        }
        val json = response.toString()
        val loginUserData = Gson().fromJson(
            json,
            QqLoginUserData::class.java
        )
        // openid and token must be put on the instance before UserInfo is built from its qqToken.
        // setAccessToken takes the expiry as a String, so the number is converted.
        instance!!.openId = loginUserData.openid
        instance!!.setAccessToken(loginUserData.access_token, loginUserData.expires_time.toString())
        val info = UserInfo(activity, instance!!.qqToken)
        info.getUserInfo(UserInfoListener(loginUserData))
    }

    override fun onError(error: UiError) {
        // Each failure path reaches the view only as a text message through getMessage.
        LoginCall?.getMessage(error.errorMessage)
    }

    override fun onCancel() {
        LoginCall?.getMessage(AppClient.appContext.getString(R.string.CancelLogin))
    }

    override fun onWarning(warning: Int) {
        LoginCall?.getMessage("警告==$warning")
    }
}
