/*
 * Tests the hand-string tab of MainActivity on a fixed w411dp-h914dp screen. handTab sets the user
 * status, records every media source in played, clears the static playUrl and the skin list, and
 * pauses the Choreographer. It then selects tab 1 and returns the HandStringsFragment once it is
 * resumed. turn sends one down, move and up gesture across the string view. The tests check the
 * merit counters, the floating text, the music file, the auto-rotation switch behind VIP or the
 * advert unlock, and the skin and text choices made in HandSkinDialog and saved to SharedPf and
 * GetTypeTool.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.VipActivity
import cn.torretia.newmymvpkotlin.activity.AddTextActivity
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.HandSkinDialog
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.user.SharedPf
import com.bumptech.glide.request.target.DrawableImageViewTarget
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class HandStringsFragmentTest {
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every source handed to a MediaPlayer is added here through the media info provider.
     */
    private val played = mutableListOf<DataSource>()

    @After
    fun stop() = server.stop()

    /** The main screen's second tab, selected; the main screen fetches the resource catalogue. */
    private fun handTab(status: String): HandStringsFragment {
        // Each source reports a 60,000 ms duration and no preparation delay, and is recorded as it
        // is queried.
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(60_000, 0) }
        AppClient.userData.status = status
        // playUrl is static and outlives a test. Clearing it makes the first test's wait see the
        // newly downloaded path, not an older value.
        HandStringsFragment.playUrl = ""
        // frames wait for the looper's clock: else the string's endless turning never lets idling end
        ShadowChoreographer.setPaused(true)
        // An empty skin list lets the third test wait for the list that the catalogue fills, four
        // entries.
        GetTypeTool.setHanSkinList(mutableListOf())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitUntil { main.binding.tabLayout.tabCount > 1 }
        main.binding.tabLayout.getTabAt(1)!!.select()
        var hand: HandStringsFragment? = null
        Host.waitUntil {
            // The fragment must be resumed, not just added, before the test touches it.
            hand = main.supportFragmentManager.fragments.firstOrNull { it is HandStringsFragment && it.isResumed } as HandStringsFragment?
            hand != null
        }
        return hand!!
    }

    /** Drags the string by one bead. */
    private fun turn(view: View) {
        val t = SystemClock.uptimeMillis()
        // The gesture starts at x 0, moves to a fifth of the view's width at a constant y of 10,
        // and lifts there, all within 20 ms.
        val x = view.width / 5f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 10f, 0))
    }

    @Test
    fun aTurnCountsPlaysTheStringsMusicFloatsTheTextAndResetKeepsTheTotal() {
        val hand = handTab("1")
        // the catalogue's background music "手串", downloaded
        Host.waitUntil { HandStringsFragment.playUrl.endsWith("/BgMusic/bg_shouchuan.wav") }
        // playUrl must name a local file that exists.
        assertTrue(File(HandStringsFragment.playUrl).isFile)
        val floated = mutableListOf<CharSequence>()
        // Records the text of every child added to llAddView, which is how the floating "功德+1" is
        // seen.
        hand.binding.llAddView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { floated.add((child as TextView).text) }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        // Both counters are read before the turn, so the checks compare against them plus one.
        val count = GetTypeTool.handMeritsAndVirtues
        val all = GetTypeTool.allMeritsAndVirtues
        turn(hand.binding.viewHandStrings)
        // One turn must add one to the tab's count, and the total must rise by one with it.
        Host.waitUntil { hand.binding.tvNumber.text.toString() == "功德：${count + 1}" }
        assertEquals("总功德：${all + 1}", hand.binding.tvAllNumber.text.toString())
        assertEquals(listOf("功德+1"), floated.map { it.toString() })
        // The only media played is the downloaded background file.
        assertEquals(listOf(DataSource.toDataSource(HandStringsFragment.playUrl)), played)
        hand.binding.tvReset.performClick()
        // Reset zeroes the tab's count while the total keeps its value.
        assertEquals("功德：0", hand.binding.tvNumber.text.toString())
        assertEquals("总功德：${all + 1}", hand.binding.tvAllNumber.text.toString())
    }

    @Test
    fun autoRotationNeedsVipOrTheAdvertUnlock() {
        val hand = handTab("1")
        // With status "1", the click opens VipActivity and leaves the switch off.
        hand.binding.isAutoRotation.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(hand.binding.isAutoRotation.isChecked)
        // The advert unlock of "premium_filter" stands in for VIP in the second click.
        AppClient.adManager.unlockFeatureWithAd("premium_filter")
        Thread.sleep(600) // the tab ignores a second click within 600 ms
        hand.binding.isAutoRotation.performClick()
        assertTrue(hand.binding.viewHandStrings.isAutoRotation)
        // The switch state is also stored under "isAutoRotation".
        assertTrue(SharedPf().getDataBoolean("isAutoRotation"))
        val count = GetTypeTool.handMeritsAndVirtues
        // a bead turned by itself adds ten
        Host.waitUntil { GetTypeTool.handMeritsAndVirtues == count + 10 }
    }

    @Test
    fun anAddedTextAndADownloadedSkinChosenInTheDialogReachTheTab() {
        val hand = handTab("1")
        // Waits until the catalogue has filled four skins before the dialog opens.
        Host.waitUntil { GetTypeTool.getHanSkinList().size == 4 }
        hand.binding.ivSkin.performClick()
        val dialog = ShadowDialog.getLatestDialog() as HandSkinDialog
        dialog.binding.tvAddData.performClick()
        val intent = shadowOf(app).nextStartedActivity
        val add = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().get()
        // The added text is six characters long.
        add.binding.edInputTxt.setText("六字以内平安")
        add.binding.tvAddOk.performClick()
        assertTrue(add.isFinishing)
        // The dialog must show four skin rows and three texts: the new one after two others, as
        // the stored string below shows.
        Host.waitUntil { dialog.binding.rvHandSkinList.childCount == 4 && dialog.binding.rvTextList.adapter!!.itemCount == 3 }
        dialog.binding.rvHandSkinList.getChildAt(0).performClick()
        // Row 1 of the text list is chosen, which the later check shows is "好运+1".
        Host.row(dialog.binding.rvTextList, 1).performClick()
        dialog.cancel()
        // Cancelling the dialog stores all texts comma-joined in list order.
        assertEquals("功德+1,好运+1,六字以内平安", SharedPf().getDataString("levitationText"))
        // Choosing the first skin row stores 201 under "handSkinPosition".
        assertEquals(201, SharedPf().getDataIntS("handSkinPosition"))
        val bead = hand.binding.viewHandStrings.getChildAt(0) as ImageView
        // Reads the Glide request on the first bead and pulls its private "model" field by
        // reflection to learn what was loaded.
        val request = DrawableImageViewTarget(bead).request!!
        val shown = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
        // The bead shows the first skin's url, which is the path of a downloaded local file.
        assertEquals(GetTypeTool.getHanSkinList()[0].url, shown)
        assertTrue(File(shown as String).isFile)
        // the chosen text outlasts a reopening, and follows deletions before it and of it
        Thread.sleep(600) // the tab ignores a second click within 600 ms
        hand.binding.ivSkin.performClick()
        ShadowDialog.getLatestDialog().cancel()
        // Reopening the dialog and cancelling it must keep "好运+1" chosen.
        assertEquals("好运+1", GetTypeTool.getLevitationString())
        Thread.sleep(600)
        hand.binding.ivSkin.performClick()
        val deleting = ShadowDialog.getLatestDialog() as HandSkinDialog
        // Deleting row 0 twice first removes "功德+1", before the choice, then "好运+1", the choice
        // itself. The choice then falls on "六字以内平安".
        repeat(2) { Host.row(deleting.binding.rvTextList, 0).findViewById<View>(R.id.tvItemDelete).performClick() }
        deleting.cancel()
        assertEquals("六字以内平安", GetTypeTool.getLevitationString())
    }
}
