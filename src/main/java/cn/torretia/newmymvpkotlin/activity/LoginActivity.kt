/*
 * Login screen with WeChat and QQ login buttons, a test login button and links to the user
 * agreement and privacy pages. A login click only proceeds while the agreement checkbox is ticked.
 * It then sets loginType and passes it to presenter.startGetData, and the presenter answers
 * through getMessage or getSuccessful. On success the screen posts to the EventBus entries keyed
 * by the MyFragment and VipActivity class names and then closes. onActivityResult hands the two
 * Tencent request codes to the Tencent SDK together with the presenter's iUiListener, so QQ
 * results reach the presenter. The test button stays hidden until the icon has been tapped several
 * times and the dialog is confirmed.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.VipActivity
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.custom.DialogManager
import cn.torretia.newmymvpkotlin.databinding.ActivityLoginBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.presenter.LoginPresenter
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.showToast
import com.tencent.tauth.Tencent

//登录
class LoginActivity : BaseMVPActivity<ActivityLoginBinding, String, LoginPresenter>() {

    override fun initData() {
        setOnClickListener(
            binding.tvQQLogin,
            binding.tvWxLogin,
            binding.tvLoginUser,
            binding.tvLoginPrivate,
            binding.tvTest,
            binding.icon
        )
        // Hidden at start; only the confirm callback of the icon-tap dialog makes it visible
        // again.
        binding.tvTest.visibility = View.GONE
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        when (v.id) {
            binding.tvLoginUser.id -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppConst.userUrl)
                )
            )
            binding.tvLoginPrivate.id -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppConst.privateUrl)
                )
            )
            binding.icon.id -> {
                // The counter starts at 0 and is incremented after this check, so the dialog first
                // opens on the third tap (count 2) and again on every later tap.
                if (iconClickCount > 1) {
                    DialogManager.testVipDialog(this, object : DialogManager.OnConfirmManualListener {
                        override fun confirm() {
                            binding.tvTest.visibility = View.VISIBLE
                        }

                        override fun cancel() {
                        }
                    })
                }
                iconClickCount++
            }
            else -> {
                // Only tvWxLogin, tvQQLogin and tvTest reach this branch, because the other three
                // ids are matched above.
                if (binding.isAgreement.isChecked) {
                    when (v.id) {
                        binding.tvWxLogin.id -> {
                            loginType = 2
                            // The loading dialog is shown only when the app is found, but
                            // startGetData below is called with loginType either way.
                            if (isWeChatInstalled()) {
                                DialogManagerTool.openLoadingDialog(
                                    this,
                                    getString(R.string.dialogLoginToast)
                                )
                            }
                        }
                        binding.tvQQLogin.id -> {
                            loginType = 3
                            if (isQQInstalled()) {
                                DialogManagerTool.openLoadingDialog(
                                    this,
                                    getString(R.string.dialogLoginToast)
                                )
                            }
                        }
                        else -> {
                            // Only tvTest can land here, so it is the one that sends type 1.
                            loginType = 1
                        }
                    }
                    presenter.startGetData(loginType)
                } else {
                    showToast(getString(R.string.pleaseAg))
                }
            }
        }
    }

    //判断微信是否可用
    private fun isWeChatInstalled(): Boolean {
        // getLaunchIntentForPackage returns null when the package is absent or has no launchable
        // activity. On newer Android versions, package visibility rules can also hide an installed
        // app unless the manifest declares it.
        return packageManager.getLaunchIntentForPackage("com.tencent.mm") != null
    }

    // 判断QQ是否可用
    private fun isQQInstalled(): Boolean {
        return packageManager.getLaunchIntentForPackage("com.tencent.mobileqq") != null
    }

    var iconClickCount = 0L
    /**
     * Holds the type last sent to the presenter: 1 for tvTest, 2 for WeChat, 3 for QQ.
     */
    var loginType = -10

    override fun getMessage(message: String) {
        DialogManagerTool.dismissLoadingDialog()
        showToast(message)
    }

    override fun getSuccessful(data: String) {
        DialogManagerTool.dismissLoadingDialog()
        // Each post is keyed by a class name, so only the receivers registered under MyFragment
        // and VipActivity get the value 0.
        EventBus.postData(
            data = 0,
            postName = MyFragment::class.java.name,
            promptly = false
        )
        EventBus.postData(
            0,
            VipActivity::class.java.name,
            false,
            "",
            0
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ login / app bar request codes
        if (requestCode == 10102
            || requestCode == 11101
        ) {
            Tencent.onActivityResultData(
                requestCode,
                resultCode,
                data,
                presenter.iUiListener
            )
        }
        // Called for every request code, so results other than the Tencent ones still reach the
        // base handling.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
