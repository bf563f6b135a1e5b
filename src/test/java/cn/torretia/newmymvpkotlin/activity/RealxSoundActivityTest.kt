package cn.torretia.newmymvpkotlin.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.bean.EventBusMessage
import cn.torretia.newmymvpkotlin.bean.MediaSourceBean
import cn.torretia.newmymvpkotlin.service.MusicPlayService
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.SPUtils
import cn.torretia.newmymvpkotlin.view.CircleWaveView
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RealxSoundActivityTest {
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()
    private val posted = mutableListOf<Int>()

    @Subscribe
    fun onMessage(message: EventBusMessage) {
        posted.add(message.messageId)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    /**
     * The timer as the noise lists open it: "0" title, "1" the sound's address, ten minutes long, ready after
     * [preparing] ms. Its player fails as a device's does when called in a state that does not allow the call.
     */
    private fun start(preparing: Int = 0): ActivityController<RealxSoundActivity> {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, preparing) }
        ValueAnimator.setDurationScale(0f) // the ripple without frames, so minutes of countdown pass quickly
        val url = "http://127.0.0.1:${server.port()}/files/rain.wav"
        val intent = Intent(app, RealxSoundActivity::class.java).putExtras(MyBundleData.setKeyData("细雨", url))
        return Robolectric.buildActivity(RealxSoundActivity::class.java, intent).setup()
            .also { shadowOf(it.get().player()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
    }

    private fun open() = start().get()

    private fun RealxSoundActivity.player() = RealxSoundActivity::class.java.getDeclaredField("mediaPlayer")
        .apply { isAccessible = true }.get(this) as MediaPlayer

    private fun RealxSoundActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theTimerPlaysCountsDownAndEnds() {
        val timer = open()
        val button = timer.findViewById<TextView>(R.id.as_tv_sleep_start_or_end)
        assertEquals("细雨", timer.text(R.id.title_text))
        assertEquals("05:00", timer.text(R.id.as_tv_time))
        button.performClick()
        assertEquals("结束睡眠", button.text.toString())
        assertTrue(button.isShown) // the session can be ended from the screen
        assertTrue(timer.player().isPlaying)
        assertTrue(timer.findViewById<CircleWaveView>(R.id.circle).state)
        timer.onBackPressed()
        assertFalse(timer.isFinishing)
        assertEquals("正在睡眠中噢！", ShadowToast.getTextOfLatestToast())
        pass(60) // a tick waits for the frame its text needs, so a second on the screen is a little longer
        assertTrue(timer.text(R.id.as_tv_time).startsWith("04:0"))
        pass(250)
        assertEquals("开始睡眠", button.text.toString())
        assertFalse(timer.player().isPlaying)
        assertFalse(timer.findViewById<CircleWaveView>(R.id.circle).state)
        assertEquals(View.VISIBLE, timer.findViewById<View>(R.id.wheelview).visibility)
    }

    @Test
    fun theChosenTimeIsKeptAndEndingEarlyAsksFirst() {
        val timer = open()
        timer.findViewById<View>(R.id.as_iv_chose_time).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.act_tv_confirm).performClick() // 30 min
        assertEquals("30:00", timer.text(R.id.as_tv_time))
        assertEquals(1800, SPUtils.get(app, "play_time", 300))
        val button = timer.findViewById<TextView>(R.id.as_tv_sleep_start_or_end)
        button.performClick()
        pass(2)
        assertEquals("29:59", timer.text(R.id.as_tv_time))
        button.performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("是否要结束这次睡眠？", ask.findViewById<TextView>(R.id.dialog_text).text.toString())
        ask.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals("结束睡眠", button.text.toString())
        assertTrue(timer.player().isPlaying)
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(timer.player().isPlaying)
        assertTrue(timer.isFinishing)
    }

    @Test
    fun aSessionStartedEarlyWaitsForTheSoundAndOneThatEndedStartsAgain() {
        val timer = start(preparing = 2000).get()
        val button = timer.findViewById<TextView>(R.id.as_tv_sleep_start_or_end)
        button.performClick() // before the sound is ready
        pass(3)
        assertTrue(timer.player().isPlaying)
        pass(310)
        assertEquals("开始睡眠", button.text.toString())
        assertFalse(timer.player().isPlaying)
        button.performClick()
        pass(3)
        assertEquals("结束睡眠", button.text.toString())
        assertTrue(timer.player().isPlaying)
    }

    @Test
    fun leavingTheScreenKeepsTheSessionAndTheSoundsAsTheyWere() {
        SPUtils.put(app, "media_player_source", Gson().toJson(listOf(MediaSourceBean(false, "白噪音", "/sleep/white_noise.wav"))))
        MusicPlayService.isPlaying = true // the sounds play as the timer opens
        val controller = start()
        val timer = controller.get()
        EventBus.getDefault().register(this)
        controller.pause().resume() // the sounds stop while the screen is away and come back with it
        assertEquals(listOf(3, 2), posted)
        posted.clear()
        timer.findViewById<View>(R.id.as_iv_play).performClick() // the user stops them
        controller.pause().resume()
        assertEquals(listOf(3, 3), posted) // and they stay stopped
        timer.findViewById<View>(R.id.as_iv_play).performClick()
        timer.findViewById<View>(R.id.as_tv_sleep_start_or_end).performClick()
        pass(10)
        posted.clear()
        controller.pause() // the screen locked during the session
        pass(20)
        controller.resume()
        assertEquals(emptyList<Int>(), posted) // the sounds play on
        assertTrue(timer.text(R.id.as_tv_time).startsWith("04:"))
        timer.findViewById<View>(R.id.as_iv_chose_music).performClick() // leaving for the sound lists
        controller.pause().stop().destroy()
        assertEquals(listOf(3), posted)
        pass(300) // the countdown that was running ends nothing on the closed screen
    }
}
