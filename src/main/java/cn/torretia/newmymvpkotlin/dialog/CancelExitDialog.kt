/*
 * Confirmation dialog for logging out or deleting the account, built on BaseDialog with a
 * DialogManualBinding. setExit picks the mode and the activity to close; initData sizes the
 * window, initListener wires both buttons, and onStart rewrites the texts for the chosen mode
 * every time the dialog shows. On confirm the stored user is overwritten with logged-out values,
 * MyFragment and MyAdapter are notified through EventBus, and the given activity is finished
 * unless it is MainActivity.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.adapter.MyAdapter
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.databinding.DialogManualBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.fragment.MyFragment

/**
 * 退出登录 / 注销账号确认弹窗：确认后清除本地登录信息并通知我的页面
 */
class CancelExitDialog(context: Context) :
    BaseDialog<DialogManualBinding>(context, R.style.Dialog_Fullscreen) {

    private var isExit = true
    private var activity: Activity? = null

    /**
     * true 退出登录，false 注销账号；activity 在确认后关闭（主页面除外）
     */
    fun setExit(isExit: Boolean, activity: Activity): CancelExitDialog {
        this.isExit = isExit
        this.activity = activity
        return this
    }

    override fun initData() {
        // Example: a 1080-pixel-wide screen gives (1080 * 0.85).toInt() = 918 pixels of width,
        // with height wrapping content by default.
        setWindowSize(Gravity.CENTER, (context.resources.displayMetrics.widthPixels * 0.85).toInt())
        binding.tvCancel.text = "取消"
    }

    override fun initListener() {
        setOnClickListener(binding.tvCancel, binding.tvConfirm)
    }

    // 每次显示都按 setExit 设置文字
    override fun onStart() {
        // binding is ready here because BaseDialog.onCreate runs before onStart on the first show.
        super.onStart()
        binding.dialogText.text =
            if (isExit) "确定要退出登录吗？" else "注销后账号信息将从本机清除，确定要注销账号吗？"
        binding.tvConfirm.text = if (isExit) "退出登录" else "注销账号"
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        // Dismisses for both buttons; cancel does nothing further.
        dismiss()
        if (v.id == binding.tvConfirm.id) {
            clearLogin()
            // The same arguments are posted twice, once under MyFragment's class name and once
            // under MyAdapter's.
            EventBus.postData(0, MyFragment::class.java.name, true)
            EventBus.postData(0, MyAdapter::class.java.name, true)
            activity?.let {
                if (it !is MainActivity) it.finish()
            }
        }
    }

    /**
     * 恢复为未登录时的数据（与 AppClient 读取不到时的默认值一致），内存和本地都清除
     */
    private fun clearLogin() {
        PublicUserHttpApiTool.storeUser("0", "0", "测试账号登录", "", "", "", false)
    }
}
