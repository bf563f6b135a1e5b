/*
 * Uses a LoginModel for String results; iUiListener casts model back to LoginModel, so it can be
 * read only after setData.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.model.LoginModel
import com.tencent.tauth.IUiListener

class LoginPresenter : BasePresenter<String>() {
    /**  * QQ 登录回调，LoginActivity 的 onActivityResult 使用  */
    val iUiListener: IUiListener
        get() = (model as LoginModel).getIUiListener()

    override fun getBaseModel(): Any {
        return LoginModel()
    }
}
