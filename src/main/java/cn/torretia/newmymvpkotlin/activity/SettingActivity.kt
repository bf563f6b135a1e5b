/*
 * Settings screen whose rows show a toast, open a policy page outside the app, or open a dialog
 * for login, account exit or a full data wipe. initData must run first: it wires the nine
 * clickable views to onMyClick, builds the dialogs kept in fields, and hides the account rows
 * while AppClient.userData.isLogin is false. onMyClick dispatches on view id, and both account
 * actions pass through isExit, so the one blocked account only gets a toast.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.adapter.MyAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivitySettingBinding
import cn.torretia.newmymvpkotlin.dialog.CancelExitDialog
import cn.torretia.newmymvpkotlin.dialog.LoginDialog
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.MyTimerTaskTool
import cn.torretia.newmymvpkotlin.tool.showToast
import java.util.Timer

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    private lateinit var loginDialog: LoginDialog
    private lateinit var withdrawDialog: WithdrawDialog
    /**
     * Because of the two setCancel calls below, the user cannot close it; only the withdraw timer
     * dismisses it.
     */
    lateinit var progressDialog: AlertDialog
    private lateinit var cancelExitDialog: CancelExitDialog

    override fun initData() {
        setOnClickListener(binding.set1, binding.set2,binding.set3,binding.set4,binding.set5,binding.set6,binding.line,binding.primary,binding.third)

        progressDialog = AlertDialog.Builder(this).create()
        progressDialog.setMessage(getString(R.string.progresscancel))
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)

        loginDialog = LoginDialog(this)
        loginDialog.setMyCall(TFInterfaceCustom {
            // Called by LoginDialog through TFInterfaceCustom; the post is addressed by
            // MyAdapter's class name and carries true.
            EventBus.postData(0, MyAdapter::class.java.name, true)
        })

        withdrawDialog = WithdrawDialog(this, R.style.Dialog_Fullscreen)
        withdrawDialog.setMyCall(TFInterfaceCustom {
            // Only a true result starts the wipe; false leaves all data in place.
            if (it) {
                DialogManagerTool.openDialog(progressDialog)
                // Wipe all app data after a short delay so the progress dialog is visible
                Timer().schedule(MyTimerTaskTool{
                    progressDialog.dismiss()
                    val am = AppClient.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // clearApplicationUserData deletes all of the app's data and the system kills
                    // the app process.
                    am.clearApplicationUserData()
                }, 1000)
            }
        })

        cancelExitDialog = CancelExitDialog(this)
        // set6, set4 and the divider line are hidden when logged out, so their branches in
        // onMyClick are reached only by a logged-in user.
        binding.set6.visibility = if (!AppClient.userData.isLogin) View.GONE else View.VISIBLE
        binding.set4.visibility = if (!AppClient.userData.isLogin) View.GONE else View.VISIBLE
        binding.line.visibility = if (!AppClient.userData.isLogin) View.GONE else View.VISIBLE
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        when(v.id) {
            binding.set1.id -> {
                "当前已是最新版本".showToast()
            }
            binding.third.id -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConst.thirdUrl)))
            binding.primary.id -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConst.collectUrl)))
            binding.set2.id -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConst.userUrl)))
            binding.set3.id -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConst.privateUrl)))
            binding.set4.id -> {
                if (isExit()) {
                    // set4 opens the shared CancelExitDialog with false, and the else branch opens
                    // it with true.
                    cancelExitDialog.setExit(false, this).show()
                } else {
                    "测试账号登录，无法使用此功能".showToast()
                }
            }
            binding.set5.id -> withdrawDialog.show()
            else -> {
                if (isExit()) {
                    cancelExitDialog.setExit(true, this).show()
                } else {
                    "测试账号登录，无法使用此功能".showToast()
                }
            }
        }
    }

    // The test account is not allowed to log out or cancel
    private fun isExit(): Boolean {
        // Plain string inequality: every other userid returns true and may use set4 and set6.
        return AppClient.userData.userid != "34085105"
    }
}
