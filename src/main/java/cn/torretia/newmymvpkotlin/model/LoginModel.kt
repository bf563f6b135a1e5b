/*
 * Runs the login chosen by the type under key "0". Type 1 binds a fixed mobile test account, type
 * 2 starts WeChat and type 3 starts QQ. Before starting, it installs LoginHelper.LoginCall, so
 * platform results go to PublicUserHttpApiTool.binder with the same type. Binder's boolean is
 * turned into a success string or a message. getIUiListener works only after getData has created
 * loginHelper; before that the lateinit access throws.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.helper.LoginHelper
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.showToast
import com.tencent.tauth.IUiListener

class LoginModel : BaseModel<String>() {
    private lateinit var loginHelper: LoginHelper
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        val loginType: Int = map["0"]as Int
        // There is no return here, so type 1 also installs LoginCall and creates the helper, but
        // the when below matches neither branch.
        if (loginType == 1) {
            //测试环境
            val binderUserData =BinderUserData("mobile","","","",
                "13000000000",null,
                 AppClient.userData.my_device_id)
            PublicUserHttpApiTool.binder(binderUserData,loginType,
                TFInterfaceCustom(
                    getData = {
                        if (it){
                            postSuccessful(AppClient.appContext.getString(R.string.LoginSuccessful))
                        }else{
                            postMessage(AppClient.appContext.getString(R.string.LoginFailure))
                        }
                    }
                )
            )
        }
        // This must be assigned before loginWx or loginQQ, because both return early while
        // LoginCall is null.
        LoginHelper.LoginCall = BaseViewCustom(
            getSuccessful = {
                PublicUserHttpApiTool.binder(it, loginType, TFInterfaceCustom(
                    getData = {
                        if (it){
                            postSuccessful(AppClient.appContext.getString(R.string.LoginSuccessful))
                        }else{
                            showToast(it.toString())
                        }
                    }
                ))

            },
            getMessage = {
                postMessage(it)
            }
        )
        // Needs setData to have been called; a null activity throws here.
        loginHelper = LoginHelper(activity!!)
        when (loginType) {
            2 -> {
                loginHelper.loginWx()
            }
            3 -> {
                loginHelper.loginQQ()
            }
        }

    }
    fun  getIUiListener():IUiListener{
        return loginHelper.iUiListener
    }

}
