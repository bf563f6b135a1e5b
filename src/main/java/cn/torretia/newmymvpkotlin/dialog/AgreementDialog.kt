/*
 * Shows the first-run privacy prompt in a full-screen style dialog. initData sizes the window,
 * labels both buttons and turns the two bracketed titles in the message into clickable spans.
 * initListener routes both buttons to onMyClick. Every outcome, from a link or a button, goes out
 * as a single number through the NumberInterface given to setMyCall.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogManualBinding
import cn.torretia.newmymvpkotlin.myinterface.NumberInterface

/**
 * 首次启动的隐私政策弹窗：-1 不同意，2 同意，0 用户协议，1 隐私政策（链接不关闭弹窗）
 */
class AgreementDialog(activity: Activity) :
    BaseDialog<DialogManualBinding>(activity, R.style.Dialog_Fullscreen) {

    /**
     * Null until setMyCall; clicks before then report nothing.
     */
    private var numberInterface: NumberInterface? = null

    init {
        // 返回键和点外部都不能关闭，只能选择同意或不同意
        setCancelable(false)
    }

    /**
     * 设置回调
     */
    fun setMyCall(numberInterface: NumberInterface): AgreementDialog {
        this.numberInterface = numberInterface
        return this
    }

    override fun initData() {
        // Window width is 85% of the screen; for example, 1080 px gives 918 px.
        setWindowSize(Gravity.CENTER, (context.resources.displayMetrics.widthPixels * 0.85).toInt())
        binding.tvCancel.text = "不同意"
        binding.tvConfirm.text = "同意并继续"
        val user = "《用户协议》"
        val privacy = "《隐私政策》"
        val text = "欢迎使用！我们非常重视您的个人信息和隐私保护。使用前请仔细阅读${user}和${privacy}，" +
                "了解我们如何收集、使用和保护您的信息。点击“同意并继续”即表示您已阅读并同意上述内容。"
        val span = SpannableString(text)
        // indexOf gives each title's start. If the text changes so a title no longer appears, it
        // returns -1 and setSpan throws.
        setLink(span, text.indexOf(user), user.length, 0)
        setLink(span, text.indexOf(privacy), privacy.length, 1)
        binding.dialogText.text = span
        // Without LinkMovementMethod the TextView does not deliver clicks to the spans.
        binding.dialogText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setLink(span: SpannableString, start: Int, length: Int, code: Int) {
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each span reports the code it was created with, and the dialog stays open.
                numberInterface?.numberEvent(code)
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun initListener() {
        setOnClickListener(binding.tvCancel, binding.tvConfirm)
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        // 先关闭弹窗，回调里可能结束页面
        dismiss()
        // Only tvCancel and tvConfirm are registered, so any id other than tvConfirm is the cancel
        // button.
        numberInterface?.numberEvent(if (v.id == binding.tvConfirm.id) 2 else -1)
    }
}
