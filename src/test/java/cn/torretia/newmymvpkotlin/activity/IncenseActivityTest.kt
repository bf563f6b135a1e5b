/*
 * Checks that IncenseActivity's music switch saves its on state in shared preferences and plays
 * the set playUrl. It then checks that a tap on praysBg stops the sound, and that the sound stays
 * stopped through a pause and resume.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.base.AppClient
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


    @Test
    fun theSwitchPlaysTheIncenseSoundAndOffStaysOffOnReturn() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        IncenseActivity.playUrl = "http://127.0.0.1/files/bg_shangxiang.wav"
        val controller = Robolectric.buildActivity(IncenseActivity::class.java).setup()
        val screen = controller.get()
        screen.binding.tvBgMusic.performClick()
        ShadowLooper.idleMainLooper()
        // The switch state is saved under incenseIsOpenPlay.
        assertTrue(AppClient.sharedPf.getDataBoolean("incenseIsOpenPlay"))
        assertEquals(DataSource.toDataSource(IncenseActivity.playUrl), shadowOf(Host.player(screen)).dataSource)
        assertTrue(Host.player(screen).isPlaying)
        // Waits past the 600 ms window in which the screen drops a second tap.
        Thread.sleep(600)
        screen.binding.praysBg.performClick()
        assertFalse(Host.player(screen).isPlaying)
        // The pause and resume must not restart a sound the user has switched off.
        controller.pause().resume()
        assertFalse(Host.player(screen).isPlaying)
        controller.pause().stop().destroy()
    }
}
