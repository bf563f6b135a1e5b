/*
 * Runs Relax_Fragment in a plain activity under Robolectric, against the stub server from
 * Host.server(), and checks what its pages list, that playing a 白噪音 row downloads its file once
 * and then reuses it, that the pages fill again after their views are rebuilt, and that a playing
 * row's clock stays with its position when rows are recycled. Each test gets a new server, host
 * activity and, where it builds one, service controller from the fields, and stop() tears them
 * down after it. The static MusicPlayService.isPlaying flag is set to false by the tests that
 * assert on it.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.custom.CustomDialog
import cn.torretia.newmymvpkotlin.service.MusicPlayService
import cn.torretia.newmymvpkotlin.tool.FileUtils
import cn.torretia.newmymvpkotlin.tool.MyUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Relax_FragmentTest {
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * setup() takes the activity to resumed, so fragments added with commitNow get their views at
     * once.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    /**
     * Stays null in tests that never start the service, which the safe call in stop() allows for.
     */
    private var service: ServiceController<MusicPlayService>? = null

    @After
    fun stop() {
        service?.destroy()
        host.destroy()
        server.stop()
    }

    /**
     * Counts every shown CustomDialog since the test began, so one download prompt gives 1 and a
     * second would give 2.
     */
    private fun downloadDialogs() = ShadowDialog.getShownDialogs().count { it is CustomDialog }

    /**
     * Only rows laid out now are children, so this returns the visible rows' texts in screen
     * order, not the whole adapter.
     */
    private fun names(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun aSleepSourceIsDownloadedOnceThenReused() {
        // Every player reports a 60 000 ms track and prepares with no delay, so playback starts as
        // soon as the service asks.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // The download writes into FileUtils.getDirPath(), so both storage permissions are granted
        // before anything is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = host.get()
        MusicPlayService.isPlaying = false // a static flag: set what the test relies on
        val relax = Relax_Fragment()
        // commitNow attaches the fragment synchronously; requireView() on the next line would
        // throw with a plain commit.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, relax).commitNow()
        val titles = relax.requireView().findViewById<RecyclerView>(R.id.fwn_rv_title)
        // The title list fills asynchronously, so the test polls before reading it.
        Host.waitUntil { titles.childCount > 0 }
        assertEquals(listOf("自然", "白噪音", "冥想"), names(titles, R.id.it_ic_back_white))
        // The pager has already created its first page as a child fragment; it is found by type,
        // not by position.
        val nature = relax.childFragmentManager.fragments.first { it is WhiteNoiseNatureFragment }
        val grid = nature.requireView().findViewById<RecyclerView>(R.id.fn_rv)
        Host.waitUntil { grid.childCount > 0 }
        assertEquals(listOf("雨声", "海浪", "溪流", "鸟鸣"), names(grid, R.id.in_tv_name))

        // Tapping the second title (index 1) must move the pager to page 1, which the next line
        // checks.
        titles.getChildAt(1).findViewById<TextView>(R.id.it_ic_back_white).performClick()
        assertEquals(1, relax.requireView().findViewById<ViewPager>(R.id.fwn_vp).currentItem)
        val page = relax.childFragmentManager.fragments.first { it is WhiteNoiseCommonFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.fm_rv)
        Host.waitUntil { list.childCount > 0 }
        assertEquals(listOf("白噪音", "粉红噪音", "电扇", "棕色噪音"), names(list, R.id.im_ic_back_white))

        // the host's part: Robolectric runs no service by itself, so the one the tap starts runs already
        service = Robolectric.buildService(MusicPlayService::class.java).create().startCommand(0, 1)
        list.getChildAt(0).findViewById<View>(R.id.im_iv_play).performClick()
        // peek leaves the start intent in place, so nextStartedService on the next line can
        // consume and check it.
        Host.waitUntil { shadowOf(app).peekNextStartedService() != null }
        assertEquals(MusicPlayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val file = File(FileUtils.getDirPath(), "white_noise.wav")
        // Both the static flag and the saved source list are set only once the downloaded file is
        // handed to the service.
        Host.waitUntil { MusicPlayService.isPlaying && MyUtils.getSource(app).isNotEmpty() }
        assertEquals(file.path, MyUtils.getSource(app).single().filePath)
        // Byte equality with the stub server's copy shows the whole file was written, not just
        // created.
        assertArrayEquals(File("stubs/server/files/white_noise.wav").readBytes(), file.readBytes())
        assertEquals(1, downloadDialogs())

        // the kept file is handed on again without a download: the same sound pauses
        list.getChildAt(0).findViewById<View>(R.id.im_iv_play).performClick()
        // A second tap on the same row pauses rather than restarting.
        Host.waitUntil { !MusicPlayService.isPlaying }
        // Still 1: the kept file was reused and no second download prompt appeared.
        assertEquals(1, downloadDialogs())
    }

    @Test
    fun theSourcePagesShowAgainAfterAnotherScreen() {
        val activity = host.get()
        val relax = Relax_Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, relax).commitNow()
        // A function rather than a value, because the fragment's view is replaced and a stored
        // reference would keep the destroyed list.
        val grid = { relax.view?.findViewById<RecyclerView>(R.id.fn_rv) }
        Host.waitUntil { (grid()?.childCount ?: 0) > 0 }
        // another screen over it, then back: the page's view and its pages' views are made again
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        Host.waitUntil { relax.view == null }
        // Popping the stack restores Relax_Fragment, which must build its view and its pages'
        // lists again.
        activity.supportFragmentManager.popBackStack()
        Host.waitUntil { (grid()?.childCount ?: 0) > 0 }
        assertEquals(listOf("雨声", "海浪", "溪流", "鸟鸣"), names(grid()!!, R.id.in_tv_name))
    }

    @Test
    fun aPlayingRowScrolledAwayLeavesItsTimeToItself() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        MusicPlayService.isPlaying = false
        // a long 白噪音 list, so that rows scrolled away are used again for others
        val noises = server.sleepSources.getAsJsonArray("2")
        // Adds 16 copies of the second entry, named 噪音0 to 噪音15, so the four rows of the first
        // test become twenty.
        repeat(16) { noises.add(noises[1].deepCopy().apply { asJsonObject.addProperty("name", "噪音$it") }) }
        val relax = Relax_Fragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, relax).commitNow()
        val titles = relax.requireView().findViewById<RecyclerView>(R.id.fwn_rv_title)
        Host.waitUntil { titles.childCount > 0 }
        titles.getChildAt(1).findViewById<TextView>(R.id.it_ic_back_white).performClick()
        val page = relax.childFragmentManager.fragments.first { it is WhiteNoiseCommonFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.fm_rv)
        Host.waitUntil { list.childCount > 0 }
        // Built before the tap, as in the first test, because Robolectric starts no service by
        // itself.
        service = Robolectric.buildService(MusicPlayService::class.java).create().startCommand(0, 1)
        val playing = list.getChildAt(0)
        playing.findViewById<View>(R.id.im_iv_play).performClick()
        val time = { row: View -> row.findViewById<TextView>(R.id.im_tv_current).text.toString() }
        // The playing row's clock has moved off 00:00 before any scrolling starts.
        Host.waitUntil { time(playing) != "00:00" }
        // scrolled a row at a time to the end: the first row's view shows another noise now
        repeat(noises.size()) { list.scrollBy(0, playing.height) }
        // Position 0 no longer has a view holder, so its row view has been recycled for another
        // entry.
        Host.waitUntil { list.findViewHolderForAdapterPosition(0) == null }
        // Waits 1.5 s of real time, long enough for several of the service's periodic status
        // updates to arrive.
        val seen = System.currentTimeMillis() + 1_500
        Host.waitUntil { System.currentTimeMillis() > seen }
        // Every row now on screen still shows 00:00, so no update was written into a recycled
        // view.
        assertEquals(List(list.childCount) { "00:00" }, (0 until list.childCount).map { time(list.getChildAt(it)) })
        list.scrollToPosition(0) // back in view, the playing row shows its time again
        // A missing holder counts as 00:00, so the wait ends only once row 0 is bound again and
        // shows its time.
        Host.waitUntil { (list.findViewHolderForAdapterPosition(0)?.itemView?.let(time) ?: "00:00") != "00:00" }
    }
}
