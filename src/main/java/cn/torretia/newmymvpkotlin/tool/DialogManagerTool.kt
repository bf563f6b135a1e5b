package cn.torretia.newmymvpkotlin.tool

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import cn.torretia.newmymvpkotlin.custom.CustomDialogHelper

/**
 * 加载弹窗管理：一次只显示一个加载弹窗
 */
object DialogManagerTool {

    /**
     * 打开加载弹窗，不可取消，需调用 dismissLoadingDialog 关闭
     */
    fun openLoadingDialog(context: Context, msg: String) {
        // A dialog's context is a wrapper, so the Activity is looked up through the bases.
        val activity = findActivity(context) ?: return
        CustomDialogHelper.showDialog(activity, msg, false)
    }

    /**
     * 关闭加载弹窗
     */
    fun dismissLoadingDialog() {
        CustomDialogHelper.hideDialog()
    }

    /**
     * 显示弹窗
     */
    fun openDialog(dialog: AlertDialog) {
        if (!dialog.isShowing) dialog.show()
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
