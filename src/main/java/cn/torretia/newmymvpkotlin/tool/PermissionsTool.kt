/*
 * Requests runtime permissions through RxPermissions and reports the result. A full grant calls
 * tfChoose(true) on the TFInterface, and any denial opens a dialog that can send the user to this
 * app's system settings page. Both public methods follow the same path and differ only in which
 * permissions they ask for.
 */
package cn.torretia.newmymvpkotlin.tool

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * App权限获取工具
 */
class PermissionsTool(
    private val activity: Activity,
    private val tfInterface: TFInterface
) {
    /**
     * The Disposable returned by subscribe is not kept, hence the suppression. request emits true
     * only when every listed permission is granted.
     */
    @SuppressLint("CheckResult")
    fun getSdPermissions() {
        //申请相册和存储卡 读写权限
        RxPermissions(activity)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                if (granted) {
                    tfInterface.tfChoose(true)
                } else {
                    guide()
                }
            }
    }

    @SuppressLint("CheckResult")
    fun getPermission(vararg permissions: String?) {
        RxPermissions(activity)
            .request(*permissions)
            .subscribe { granted ->
                if (granted) {
                    tfInterface.tfChoose(true)
                } else {
                    guide()  //没有权限的话需要手动到权限设置界面设置
                }
            }
    }

    /**
     * 权限没有申请 就弹窗提示去设置界面自己手动设置权限
     */
    private fun guide() {
        val alertDialog = AlertDialog.Builder(activity)
            .setMessage("需要开启权限才能使用此功能,设置权限之后需要重启当前界面即可使用哦！")
            .setPositiveButton(
                "设置"
            ) { dialog, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package scheme URI makes the settings action open this app's own details
                // screen.
                val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .create()

        // Back presses and outside taps cannot close the dialog, so only its two buttons dismiss
        // it.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }
}
