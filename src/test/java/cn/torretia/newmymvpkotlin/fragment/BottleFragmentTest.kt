/*
 * Tests the drift-bottle tab and the wish screen against Host's server. bottleTab sets a one-entry
 * "html" advert list and VIP status, opens MainActivity, waits for five tabs and selects the one
 * at index 3. bottleDialog polls a FragmentManager for a DriftBottleDialog other than the previous
 * one, so successive dialogs can be told apart. Tests read and set each server bottle's
 * catchUserId to control which bottles can still be caught, and they check the server's orders.
 * start() records every activity controller so stop() can close them before the server stops.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.WritingHopeActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.dialog.DriftBottleDialog
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BottleFragmentTest {
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        screens.forEach { it.close() }
        server.stop()
    }

    /**
     * Runs the activity to its resumed state and records its controller for stop().
     */
    private fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }.get()

    /** The 漂流瓶 tab: the main screen shows it when the "html" advert is there (VIP: no adverts over it). */
    private fun bottleTab(): BottleFragment {
        // Replaces the advert list with a single "html" entry, which the helper's comment ties to
        // the bottle tab being shown.
        AdvertDataType.setAdvertList(listOf(AdvertData(position = "html")))
        AppClient.userData.status = "2"
        val main = start(MainActivity::class.java)
        Host.waitUntil { main.binding.tabLayout.tabCount == 5 }
        main.binding.tabLayout.getTabAt(3)!!.select()
        var tab: BottleFragment? = null
        // Returns only once the BottleFragment exists and has a view, so its binding can be
        // tapped.
        Host.waitUntil { tab = main.supportFragmentManager.fragments.filterIsInstance<BottleFragment>().firstOrNull(); tab?.view != null }
        return tab!!
    }

    /** Waits for a bottle dialog other than [old] to show. */
    private fun bottleDialog(fm: FragmentManager, old: DriftBottleDialog? = null): DriftBottleDialog {
        var dialog: DriftBottleDialog? = null
        Host.waitUntil { dialog = fm.fragments.filterIsInstance<DriftBottleDialog>().lastOrNull { it !== old && it.view != null }; dialog != null }
        return dialog!!
    }

    /**
     * press and content act on a dialog's inflated view and fail through requireView() if it has
     * none.
     */
    private fun DriftBottleDialog.press(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun DriftBottleDialog.content() = requireView().findViewById<TextView>(R.id.dialog_content).text.toString()

    /** Screens drop a second tap within 600 ms. */
    private fun press(view: View) {
        // Pauses before every tap, because the screens drop a second tap within 600 ms.
        Thread.sleep(600)
        view.performClick()
    }

    @Test
    fun fishesOutABottleToCopyFishesAnotherAndThrowsItBack() {
        val tab = bottleTab()
        press(tab.binding.gain)
        val first = bottleDialog(tab.childFragmentManager)
        // After one catch, exactly one bottle on the server must have a non-zero catchUserId.
        val caught = server.bottles.single { it.catchUserId != 0 }
        assertEquals(caught.content, first.content())
        first.press(R.id.tv_copy)
        // Copying puts the caught content as the first clip item on the system clipboard.
        assertEquals(caught.content, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        first.press(R.id.btn_my_sure) // 再捞一个
        val second = bottleDialog(tab.childFragmentManager, first)
        // The second catch must be a different bottle; `caught` still counts as caught here.
        val other = server.bottles.single { it.catchUserId != 0 && it !== caught }
        assertEquals(other.content, second.content())
        second.press(R.id.btn_my_cancel) // 扔回海里
        // Throwing the bottle back opens a third dialog with this message, looked up by skipping
        // the second dialog.
        assertEquals("\n您的瓶子已扔进大海，祝您心想事成！\n", bottleDialog(tab.childFragmentManager, second).content())
        // The thrown-back bottle's catchUserId returns to 0, so it can be caught again.
        assertEquals(0, other.catchUserId)
        // an empty sea is told in a toast
        server.bottles.forEach { it.catchUserId = 9 }
        press(tab.binding.gain)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "海里暂时没有漂流瓶" }
    }

    @Test
    fun aVipWishIsThrownAtOnceAndFishedOut() {
        val tab = bottleTab()
        press(tab.binding.hope)
        // The tap only records an intent, so the wish screen is built from it here.
        val hope = start(WritingHopeActivity::class.java, shadowOf(app).nextStartedActivity)
        hope.binding.etContent.setText("愿家人平安")
        press(hope.binding.commit)
        // Cancelling the result dialog closes the wish screen.
        bottleDialog(hope.supportFragmentManager).press(R.id.btn_my_cancel) // 返回首页
        assertTrue(hope.isFinishing)
        // A VIP wish creates no payment order.
        assertTrue(server.orders.isEmpty())
        // the other bottles are caught, so the wish is the one found
        server.bottles.filter { it.content != "愿家人平安" }.forEach { it.catchUserId = 9 }
        press(tab.binding.gain)
        // With every other bottle marked caught, the next catch can only return the wish just
        // thrown.
        assertEquals("愿家人平安", bottleDialog(tab.childFragmentManager).content())
    }
}
