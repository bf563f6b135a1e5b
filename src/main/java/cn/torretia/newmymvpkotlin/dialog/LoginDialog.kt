/*
 * Login dialog that checks the entered phone and password on confirm, requests a token through
 * Retrofit and stores it with a user id in AppClient.userData. It then loads user info behind a
 * loading dialog. Success reports true through tfInterface and closes the dialog. A failure shows
 * a toast and leaves the dialog open.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.databinding.DialogLoginBinding
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.showToast
import retrofit2.Call

class LoginDialog(context: Context) :
    BaseDialog<DialogLoginBinding>(context, R.style.Dialog_Fullscreen){

    /**
     * Set by getToken so dismiss can cancel a token request still in flight.
     */
    var call: Call<NewBaseBean<String>>? = null
    override fun initListener() {
        // Both buttons go to onMyClick, which tells them apart by view id.
        setOnClickListener(binding.tvLoginOk, binding.tvLoginBreak)
    }

    override fun initData() {
        setWindowSize(Gravity.CENTER, 1000, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.tvLoginOk.id){
            val phone = binding.edUserPhone.text.toString()
            val password = binding.edUserPs.text.toString()
            // getToken runs only when both fields match exactly; anything else just shows a toast.
            if (phone == "19900000000" && password == "YOUR_PASSWORD") {
                getToken()
            }else showToast("输入信息有误，请检查信息")
        } else dismiss()
    }

    private fun getToken() {
        val requestBody =
            PublicApiConst.getRequestBody(PublicApiConst.baseHaMap)
        call = PublicRetrofitManager.apiRequest.getToken(requestBody)
        // On success the token and user id are stored, then userData starts the info request; on
        // failure the callback's message is shown as a toast.
        call?.enqueue(PublicRequsetCallBack<String>({
            AppClient.userData.token = it
            AppClient.userData.userid = "YOUR_USER_ID"
            userData()
        }, {
            showToast(it)
        }))
    }

    private fun userData() {
        DialogManagerTool.openLoadingDialog(context, "登录中，请稍等！")
        PublicUserHttpApiTool.info("", TFInterfaceCustom {
            // The loading dialog closes before either outcome is handled.
            DialogManagerTool.dismissLoadingDialog()
            if (it) {
                showToast("登录成功！")
                tfInterface?.tfChoose(true)
                dismiss()
            } else showToast("登录失败，请重试")
        })
    }

    override fun dismiss() {
        super.dismiss()
        // Also runs after the success path in userData, by which point the token call has already
        // finished.
        call?.cancel()
    }
}
