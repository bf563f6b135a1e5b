/*
 * Handles the result of the QQ user-info request: on success it builds a BinderUserData for
 * provider qq from the openid already held, the nickname, an avatar URL and the current device id,
 * and passes it to LoginHelper.LoginCall. Errors, cancellation, warnings and a nonzero ret all go
 * to the same callback's getMessage, and every call is skipped while LoginCall is null.
 */
package cn.torretia.newmymvpkotlin.helper

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.data.logindata.QqLoginUserData
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ 用户资料回调：昵称、头像和 openid 组成绑定数据，交给 LoginHelper.LoginCall
 */
class UserInfoListener(private val loginUserData: QqLoginUserData) : IUiListener {

    override fun onComplete(response: Any) {
        val json = JSONObject(response.toString())
        // ret 不为 0 时没有资料，msg 为原因
        if (json.optInt("ret", 0) != 0) {
            LoginHelper.LoginCall?.getMessage(json.optString("msg"))
            return
        }
        val nickname = json.optString("nickname")
        // 优先 100x100 的 QQ 头像，没有时用空间头像
        val avatar = json.optString("figureurl_qq_2").ifEmpty { json.optString("figureurl") }
        // The arguments after the avatar are passed as an empty string and null, followed by the
        // stored device id.
        LoginHelper.LoginCall?.getSuccessful(
            BinderUserData(
                "qq", loginUserData.openid, nickname, avatar, "", null,
                AppClient.userData.my_device_id
            )
        )
    }

    override fun onError(error: UiError) {
        LoginHelper.LoginCall?.getMessage(error.errorMessage)
    }

    override fun onCancel() {
        // The cancel text is read from the app's string resources through the application context.
        LoginHelper.LoginCall?.getMessage(AppClient.appContext.getString(R.string.CancelLogin))
    }

    override fun onWarning(warning: Int) {
        LoginHelper.LoginCall?.getMessage("警告==$warning")
    }
}
