package cn.torretia.newmymvpkotlin.activity

import android.media.MediaPlayer
import android.view.View
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.tool.PlayMediaTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class BellActivityTest {

    /** The screen's player (private: the screen shows no play state). */
    private fun player(screen: BellActivity): MediaPlayer {
        val tool = BellActivity::class.java.getDeclaredField("playMediaTool").apply { isAccessible = true }.get(screen)
        return PlayMediaTool::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(tool) as MediaPlayer
    }

    @Test
    fun aStrikeRingsTheBellAndFlashes() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        BellActivity.playUrl = "http://127.0.0.1/files/bg_zhongsheng.wav"
        val controller = Robolectric.buildActivity(BellActivity::class.java).setup()
        val binding = controller.get().binding
        binding.ivBell.performClick()
        assertEquals(View.VISIBLE, binding.ivShan.visibility)
        // the screen's player is private: the screen shows no play state
        val tool = BellActivity::class.java.getDeclaredField("playMediaTool").apply { isAccessible = true }.get(controller.get())
        val player = PlayMediaTool::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(tool) as MediaPlayer
        Host.waitUntil { binding.ivShan.visibility == View.INVISIBLE }
        assertEquals(DataSource.toDataSource(BellActivity.playUrl), shadowOf(player).dataSource)
        assertTrue(player.isPlaying)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSecondStrikeTakesOverFromTheFirst() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        BellActivity.playUrl = "http://127.0.0.1/files/bg_zhongsheng.wav"
        val controller = Robolectric.buildActivity(BellActivity::class.java).setup()
        val screen = controller.get()
        screen.binding.ivBell.performClick()
        ShadowLooper.idleMainLooper()
        val first = player(screen)
        assertTrue(first.isPlaying)
        screen.binding.ivBell.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(player(screen).isPlaying)
        // leaving the screen silences it: the first ring is let go
        controller.pause()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        controller.stop().destroy()
    }
}
