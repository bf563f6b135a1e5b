/*
 * Drives MusicPlayService only through EventBus messages and checks play, pause, resume, next and
 * previous for a single sound and for a mix of nature sounds, the saved source list, the periodic
 * status messages, and that a sound chosen while another is still starting is the only one heard.
 * The test registers itself for MUSIC_STATUS_UI messages where it needs them, and it reads the
 * service's mMediaPlayerUtilList while the service's own thread changes it.
 */
package cn.torretia.newmymvpkotlin.service

import android.media.MediaPlayer
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.bean.EventBusMessage
import cn.torretia.newmymvpkotlin.bean.MediaPlayerStatusBean
import cn.torretia.newmymvpkotlin.bean.MediaSourceBean
import cn.torretia.newmymvpkotlin.config.MessageId
import cn.torretia.newmymvpkotlin.tool.MyUtils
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MusicPlayServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new service is created and started for each test, and stop() destroys it.
     */
    private val controller = Robolectric.buildService(MusicPlayService::class.java).create().startCommand(0, 1)
    private val service = controller.get()
    /**
     * Status messages are added from the thread that posts them while the test thread reads, hence
     * a copy-on-write list.
     */
    private val statuses = CopyOnWriteArrayList<MediaPlayerStatusBean>()

    @Subscribe
    fun onMessage(message: EventBusMessage) {
        if (message.messageId == MessageId.MUSIC_STATUS_UI) statuses.add(message.`object` as MediaPlayerStatusBean)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        controller.destroy()
    }

    /**
     * Messages without a source carry an empty string as their object.
     */
    private fun post(id: Int, source: MediaSourceBean? = null) = EventBus.getDefault().post(EventBusMessage(id, source ?: ""))

    /** Read from the test thread while the service's thread changes the list: a copy, no iterator. */
    private fun playing(path: String) =
        service.mMediaPlayerUtilList.toTypedArray().any { it?.filePath == path && it.isPlaying }

    @Test
    fun answersPlayStopNextAndPrevious() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        EventBus.getDefault().register(this)
        MusicPlayService.isPlaying = false // a static flag: set what the test relies on
        post(MessageId.MUSIC_UNNATURE, MediaSourceBean(false, "白噪音", "/sleep/white_noise.wav"))
        Host.waitUntil { playing("/sleep/white_noise.wav") }
        assertTrue(MusicPlayService.isPlaying)
        assertEquals("白噪音", MyUtils.getSource(app).single().sourceName)
        post(MessageId.MUSIC_PAUSE)
        // the status goes out every 500 ms while one sound is loaded, so it turns to not playing
        Host.waitUntil { statuses.isNotEmpty() && !statuses.last().isPlaying }
        assertFalse(MusicPlayService.isPlaying || playing("/sleep/white_noise.wav"))
        post(MessageId.MUSIC_START)
        Host.waitUntil { playing("/sleep/white_noise.wav") }

        // a mix of nature sounds replaces the single one
        for (name in listOf("rain", "wave", "stream")) post(MessageId.MUSIC_NATURE, MediaSourceBean(true, name, "/sleep/$name.wav"))
        Host.waitUntil { listOf("rain", "wave", "stream").all { playing("/sleep/$it.wav") } }
        // The three nature sounds play side by side, one player each.
        assertEquals(3, service.mMediaPlayerUtilList.size)
        assertEquals(listOf("rain", "wave", "stream"), MyUtils.getSource(app).map { it.sourceName })
        // play sent again (the sleep timer opening) resumes the mix; next and previous go through its sounds
        post(MessageId.MUSIC_START)
        // Next and previous change this first player's source; from stream, next wraps round to
        // rain and previous goes back to stream.
        val first = service.mMediaPlayerUtilList[0].mediaPlayer
        for ((step, name) in listOf(MessageId.MUSIC_NEXT to "wave", MessageId.MUSIC_NEXT to "stream",
                MessageId.MUSIC_NEXT to "rain", MessageId.MUSIC_PRE to "stream")) {
            post(step)
            Host.waitUntil { shadowOf(first).dataSource == DataSource.toDataSource("/sleep/$name.wav") }
        }
        // The mix still has three players afterwards, and one of them plays the wave sound.
        assertTrue(first.isPlaying && service.mMediaPlayerUtilList.size == 3 && playing("/sleep/wave.wav"))
        assertEquals(3, MyUtils.getSource(app).size)
        // with a single sound they replay it
        post(MessageId.MUSIC_UNNATURE, MediaSourceBean(false, "白噪音", "/sleep/white_noise.wav"))
        Host.waitUntil { playing("/sleep/white_noise.wav") }
        // From a paused single sound, next and previous each start that same sound again.
        for (step in listOf(MessageId.MUSIC_NEXT, MessageId.MUSIC_PRE)) {
            post(MessageId.MUSIC_PAUSE)
            Host.waitUntil { !playing("/sleep/white_noise.wav") }
            post(step)
            Host.waitUntil { playing("/sleep/white_noise.wav") }
        }
    }

    @Test
    fun aSingleSoundPlaysOnAndReportsThatItPlays() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val players = CopyOnWriteArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        EventBus.getDefault().register(this)
        post(MessageId.MUSIC_UNNATURE, MediaSourceBean(false, "白噪音", "/sleep/white_noise.wav"))
        Host.waitUntil { statuses.any { it.isPlaying && it.filePath == "/sleep/white_noise.wav" } }
        Host.waitUntil { statuses.size >= 3 } // one every 500 ms
        // One player is created for the sound and is still playing after at least three status
        // messages.
        assertEquals(1, players.size)
        assertTrue(players.single().isPlaying)
    }

    @Test
    fun aSoundChosenWhileTheLastOneStillStartsIsTheOnlyOneHeard() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val players = CopyOnWriteArrayList<MediaPlayer>()
        // the first player is slow to come up, as on a busy phone
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player); if (players.size == 1) Thread.sleep(500) }
        // Both choices are posted back to back, so the second comes while the first player is
        // still being created.
        post(MessageId.MUSIC_UNNATURE, MediaSourceBean(false, "白噪音", "/sleep/white_noise.wav"))
        post(MessageId.MUSIC_UNNATURE, MediaSourceBean(false, "粉红噪音", "/sleep/pink_noise.wav"))
        // Waits until the second sound plays and every player created has either started or been
        // released.
        Host.waitUntil { playing("/sleep/pink_noise.wav") && players.all { shadowOf(it).state in setOf(State.STARTED, State.END) } }
        assertEquals(listOf(DataSource.toDataSource("/sleep/pink_noise.wav")),
            players.filter { shadowOf(it).state == State.STARTED }.map { shadowOf(it).dataSource })
    }
}
