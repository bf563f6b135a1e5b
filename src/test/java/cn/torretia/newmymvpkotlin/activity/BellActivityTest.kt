/*
 * Drives BellActivity under Robolectric to check the bell strike and the prayer barrage. The two
 * strike tests set a fake media length and a local playUrl before setup, click ivBell, and read
 * the screen's player through Host.player. The second strike test keeps the first player so it can
 * check that player's state after the screen pauses. The barrage test seeds the shared prayer list
 * and records which row each new item enters. It then restarts and stops the barrage and checks
 * that no row is fed afterwards. Each test ends by taking its controller through pause, stop and
 * destroy.
 */
package cn.torretia.newmymvpkotlin.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BellActivityTest {


    @Test
    fun aStrikeRingsTheBellAndFlashes() {
        // Every shadowed MediaPlayer reports a 60 000 ms sound that is ready after 0 ms, so a
        // player can reach the playing state without a real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // playUrl is read from the activity's class, so it has to be set before setup builds the
        // screen.
        BellActivity.playUrl = "http://127.0.0.1/files/bg_zhongsheng.wav"
        val controller = Robolectric.buildActivity(BellActivity::class.java).setup()
        val binding = controller.get().binding
        binding.ivBell.performClick()
        // The flash view is visible as soon as the click returns, before any looper work has run.
        assertEquals(View.VISIBLE, binding.ivShan.visibility)
        val player = Host.player(controller.get())
        // Waiting for the flash to hide again lets the queued playback work run before the player
        // is checked.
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
        // Runs the posted work so the first strike's player has started before it is captured.
        ShadowLooper.idleMainLooper()
        // Kept so its state can be checked after the second strike has taken over.
        val first = Host.player(screen)
        assertTrue(first.isPlaying)
        screen.binding.ivBell.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(Host.player(screen).isPlaying)
        // leaving the screen silences it: the first ring is let go
        controller.pause()
        // END is the state ShadowMediaPlayer reports after release, so the pause released the
        // first player rather than only stopping it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        controller.stop().destroy()
    }

    @Test
    fun theBarrageFillsAllThreeRowsAndARestartFeedsFromOneTimer() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // the two first prayers and one the user added
        GetTypeTool.getPraysList().apply { clear(); addAll(listOf("幸福一生", "栀子花开", "平安")) }
        val controller = Robolectric.buildActivity(BellActivity::class.java).setup()
        val barrage = controller.get().binding.viewBarrageView
        // the rows an item slides through, as each comes (an item leaves its row when it has passed)
        val rowsFed = mutableListOf<Int>()
        // Each direct child of the barrage view is one row; the listener records that row's index
        // whenever an item view is added to it.
        for (row in 0 until barrage.childCount) {
            (barrage.getChildAt(row) as ViewGroup).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) { if (child is LinearLayout) rowsFed.add(row) }
                override fun onChildViewRemoved(parent: View, child: View) {}
            })
        }
        // Row 2 being fed shows that items have reached the third row as well.
        Host.waitUntil { 2 in rowsFed }
        // Starts the barrage again while it is already running, then stops it at once; a single
        // stop must leave no timer behind.
        barrage.startBarrageView(8000)
        barrage.stopBarrageView()
        // The real sleep gives work posted in wall-clock time a chance to arrive before the queue
        // is drained.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        // Items that were queued before the stop are dropped from the record.
        rowsFed.clear()
        // after the stop no timer is left: nothing comes in the next two ticks
        val end = System.currentTimeMillis() + 3500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(emptyList<Int>(), rowsFed)
        controller.pause().stop().destroy()
    }
}
