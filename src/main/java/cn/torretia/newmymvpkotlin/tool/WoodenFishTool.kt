/*
 * Drives the home wooden-fish tap: each tap, made directly through addView or by a Timer in
 * automatic mode, passes a merit increment to GetTypeTool, plays a sound, and adds a randomly
 * coloured text to the container and animates it. In automatic mode setAutomatic starts a Timer
 * whose ticks post to mHandler, which runs addView, animates the stored view and vibrates on the
 * Handler's thread. setData must supply a non-empty text first, because addView does nothing while
 * levitationText is empty. After each count change both labels are redrawn and events keyed by the
 * prays and hand-strings fragment class names are posted.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.fragment.HandStringsFragment
import cn.torretia.newmymvpkotlin.fragment.PraysFragment
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.animationtool.MyAnimationListenerCustom
import java.util.Random
import java.util.Timer

class WoodenFishTool(private val addView: ViewGroup, private val numberText: TextView, private val homeAllNumber: TextView) {
    private lateinit var animation: Animation
    private var timer: Timer? = null
    private var soundEffect = 0
    private var automatic = false
    private var levitationText = ""
    private var vibrator: Vibrator? = null
    private var timerPeriod: Long = 1000 //定时器时间
    /**
     * Timer ticks run off the main thread, so the view work is handed to this Handler's thread.
     * vibrator is only assigned inside the timer task, before each message is sent.
     */
    private val mHandler = Handler(Handler.Callback {
        addView()
        animation = AnimationUtils.loadAnimation(AppClient.appContext, R.anim.muyu)
        view?.startAnimation(animation)
        animation.fillAfter = true // 保持动画结束时的状态
        vibrator!!.vibrate(90)
        false
    })
    /**
     * Set only by setAutomatic; while it is null the handler skips the tap animation but still
     * runs addView and vibrates.
     */
    private var view: View? = null
    fun setNumberText() {
        numberText.text = "功德：" + GetTypeTool.homeMeritsAndVirtues
        homeAllNumber.text = "总功德：" + GetTypeTool.allMeritsAndVirtues
    }

    fun setAutomatic(automatic: Boolean, view: View) {
        this.automatic = automatic
        this.view = view
        AppClient.sharedPf.setDataBoolean("isHomeAutoRotation", automatic)
        if (automatic) {
            //判断是否使用了高级会员和广告商店购买
            if (AppClient.userData.status == "2"
                || AppClient.adManager.isFeatureAvailable("premium_filter")
            ) {
                // Only for these users is the tick period read from storage, under key
                // speed_preferences with a default of 1000 ms; everyone else keeps the current
                // timerPeriod, which is 1000 unless it was changed earlier.
                val sharedPreferences =
                    AppClient.appContext.getSharedPreferences("speed_preferences", Context.MODE_PRIVATE)
                sharedPreferences.edit()
                timerPeriod = sharedPreferences.getInt("speed_preferences", 1000).toLong()
            }
            startTimer()
        } else {
            stopTimer()
        }
    }

    /**
     * Resets the home count to zero, redraws both labels and posts the same two fragment events
     * that a tap posts.
     */
    fun setHomeMeritsAndVirtues() {
        GetTypeTool.homeMeritsAndVirtues = 0
        setNumberText()
        EventBus
            .postData(0, PraysFragment::class.java.name, true)
        EventBus
            .postData(0, HandStringsFragment::class.java.name, true, "", 2)
    }

    fun setData(soundEffect: Int, levitationText: String) {
        this.soundEffect = soundEffect
        this.levitationText = levitationText
    }

    private fun startTimer() {
        // Cancelling first means repeated setAutomatic(true) calls never leave two timers ticking.
        stopTimer()
        timer = Timer()
        // First tick fires at once (delay 0), then every timerPeriod ms.
        timer!!.schedule(MyTimerTaskTool {
            // vibrator is set before the message, which the handler reads it for
            vibrator = ContextCompat.getSystemService(
                AppClient.appContext, Vibrator::class.java
            )
            mHandler.sendEmptyMessage(1)
        }, 0, timerPeriod)
    }

    fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            // Clearing the reference makes further stopTimer calls no-ops and lets startTimer
            // build a fresh Timer, since a cancelled Timer cannot take new tasks.
            timer = null
        }
    }

    fun addView() {
        // An empty text stops the whole tap: no merit, no sound and no floating text.
        if (levitationText.isEmpty()) return
        //判断用户是否启用了随机自定义文本
        val codeSharedPreferences =
            AppClient.appContext.getSharedPreferences("allText_preferences", Context.MODE_PRIVATE)
        // A value of 1 means random mode. The stored list is comma-separated and its first entry
        // is never picked: "a,b,c" yields b or c. A single entry is shown itself.
        if (codeSharedPreferences.getInt("allText_preferences", 0) == 1) {
            // This overwrites levitationText, so after random mode is switched off the last picked
            // entry stays until setData is called again. An empty stored string splits into one
            // empty entry, which yields blank text.
            levitationText = AppClient.sharedPf.getDataString("homeLevitationText")
            val texts = levitationText.split(",")
            // 跳过第一项，从其余文本中随机选取
            levitationText = texts[if (texts.size > 1) Random().nextInt(texts.size - 1) + 1 else 0]
        }
        // Automatic ticks pass 10 to the merit counter and manual taps pass 1.
        if (automatic) {
            GetTypeTool.homeGongDeAdd(10) //增加功德值
        } else {
            GetTypeTool.homeGongDeAdd(1) //增加功德值
        }

        // Declared before construction so the status callback can reach the player it belongs to.
        var playMediaTool: PlayMediaTool? = null
        playMediaTool = PlayMediaTool(NumberInterfaceCustom { status: Int ->
            // 状态码 -3 时停止播放
            if (status == -3) {
                playMediaTool?.stopPlay()
            }
        })
        // Falls back to the bundled muyu sound when no URL is found for soundEffect.
        playMediaTool.playSet(
            GetTypeTool.getWoodenFishSoundEffectUrl(soundEffect) ?: R.raw.muyu,
            addView.context, false
        )
        val tv = TextView(addView.context)
        tv.text = levitationText
        tv.textSize = 36f 
        //设置文字颜色
        val colors = listOf(
            Color.parseColor("#f67d7e"),
            Color.parseColor("#ffea60"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#ab4945"),
            Color.parseColor("#d9c89b"),
            Color.parseColor("#f5dee2"),
            Color.parseColor("#f6a41d")
        )
        //设置随机颜色
        tv.setTextColor(colors[Random().nextInt(colors.size)])
        // Each tap adds its own TextView, so fast taps stack several texts at once; each one
        // removes itself when its animation ends.
        addView.addView(tv)
        val set = GetTypeTool.getHomeAnimationSet()
        set.setAnimationListener(MyAnimationListenerCustom { state: Int ->
            if (state == 2) { //动画播放结束
                // Removal is posted so the view leaves the container after the end callback
                // returns, not during the animation pass that raised it.
                tv.post {
                    tv.clearAnimation()
                    addView.removeView(tv)
                }
            }
        })
        tv.startAnimation(set)
        setNumberText()
        EventBus
            .postData(0, PraysFragment::class.java.name, true)
        EventBus
            .postData(0, HandStringsFragment::class.java.name, true, "", 2)
    }
}
