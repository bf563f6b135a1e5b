/*
 * Runs a bottom-anchored, two-step confirmation with a countdown. Each onStart resets a ten-second
 * count, and a Timer posts to the Handler once per second. The OK button does nothing until the
 * count reaches zero. The first accepted OK only swaps in a second warning, and the next OK
 * reports true through tfInterface. The other button reports false at any time, and every dismiss
 * cancels the timer.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.DialogWithdrawBinding
import java.util.Timer
import java.util.TimerTask

class WithdrawDialog( context:Context,themeResId:Int) : BaseDialog<DialogWithdrawBinding>(context, themeResId) {

    private var secondsLeft = 10
    private var isFirst = false
    private var timer: Timer? = null

    override fun initListener() {
        val views = arrayOf<View>(binding.tvBreak, binding.tvOk)
        setOnClickListener(views)
    }

    override fun initData() {
        setWindowSize(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Counts down the confirm button once per timer tick until it becomes usable
    private val handler = Handler { msg ->
        secondsLeft--
        binding.tvOk.text = context.getString(R.string.ok) + "(" + secondsLeft + ")"
        // With delay 0 and period 1000 ms, the first tick shows (9) at once. The tenth tick, about
        // nine seconds later, shows 0, stops the timer and restores the plain label.
        if (secondsLeft <= 0) {
            cancelTime()
            binding.tvOk.text = context.getString(R.string.ok)
        }
        false
    }

    override fun  onStart() {
        super.onStart()
        // Resetting here makes a reopened dialog count down again from ten.
        secondsLeft = 10
        isFirst = true
        binding.tvDialogTitle.text  = context.getString(R.string.BreakAgree)
        binding.tvContent.text = context.getString(R.string.WithdrawContent)
        startTime()
    }

    private fun startTime() {
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(1)
            }
        }, 0, 1000)
    }

    override fun dismiss() {
        super.dismiss()
        cancelTime()
    }

    private fun cancelTime() {
        timer?.cancel()
    }


    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.tvOk.id) {
            // Presses made during the countdown are ignored.
            if (secondsLeft > 0) return
            // The countdown is not restarted, so the second confirmation is accepted at once.
            if (isFirst) {
                isFirst = false
                binding.tvDialogTitle.text = context.getString(R.string.WithdrawTitle)
                binding.tvContent.text = context. getString(R.string.WithdrawAllOverAgain)

            } else {
                tfInterface?.tfChoose(true)
                dismiss()
            }
        } else {
            tfInterface?.tfChoose(false)
            dismiss()
        }
    }
}
