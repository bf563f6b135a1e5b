package cn.torretia.newmymvpkotlin.activity

import android.media.MediaPlayer
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.tool.PlayMediaTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class IncenseActivityTest {

    /** The screen's player (private: the screen shows no play state). */
    private fun player(screen: IncenseActivity): MediaPlayer {
        val tool = IncenseActivity::class.java.getDeclaredField("playMediaTool").apply { isAccessible = true }.get(screen)
        return PlayMediaTool::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(tool) as MediaPlayer
    }

    @Test
    fun theSwitchPlaysTheIncenseSoundAndOffStaysOffOnReturn() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        IncenseActivity.playUrl = "http://127.0.0.1/files/bg_shangxiang.wav"
        val controller = Robolectric.buildActivity(IncenseActivity::class.java).setup()
        val screen = controller.get()
        screen.binding.tvBgMusic.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(AppClient.sharedPf.getDataBoolean("incenseIsOpenPlay"))
        assertEquals(DataSource.toDataSource(IncenseActivity.playUrl), shadowOf(player(screen)).dataSource)
        assertTrue(player(screen).isPlaying)
        Thread.sleep(600)
        screen.binding.praysBg.performClick()
        assertFalse(player(screen).isPlaying)
        controller.pause().resume()
        assertFalse(player(screen).isPlaying)
        controller.pause().stop().destroy()
    }
}
