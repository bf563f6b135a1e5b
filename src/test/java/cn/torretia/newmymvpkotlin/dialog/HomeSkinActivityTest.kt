/*
 * Tests the home text list in HomeSkinActivity. One test adds a text through AddTextActivity. The
 * other chooses a row and deletes a row before it. Both check GetTypeTool only after the screen
 * has been paused, stopped and destroyed, where the list and the choice are read back.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.view.View
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.AddTextActivity
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.fragment.WoodenFishFragment
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeSkinActivityTest {
    private val server = Host.server()

    @After
    fun stop() = server.stop()

    @Test
    fun aTextAddedThroughAddTextJoinsTheListAndIsSavedOnLeaving() {
        val screen = Robolectric.buildActivity(HomeSkinActivity::class.java).setup()
        screen.get().binding.tvHomeAddData.performClick()
        // Robolectric only records the started intent, so the test takes it and builds
        // AddTextActivity from it by hand.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val add = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().get()
        add.binding.edInputTxt.setText("平安")
        add.binding.tvAddOk.performClick()
        // After the added text returns, the home list must show seven rows.
        assertEquals(7, screen.get().binding.rvHomeTextList.adapter!!.itemCount)
        // Tearing the screen down comes before the read, as the test name says the list is saved
        // on leaving.
        screen.pause().stop().destroy()
        assertEquals("平安", GetTypeTool.getHomeLevitationList().last())
    }

    @Test
    fun theChosenTextFollowsADeletionBeforeIt() {
        AppClient.userData.status = "2"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitUntil { main.supportFragmentManager.fragments.any { it is WoodenFishFragment && it.view != null } }
        val screen = Robolectric.buildActivity(HomeSkinActivity::class.java).setup()
        val list = screen.get().binding.rvHomeTextList
        // Row 4 is chosen and then row 2 is deleted. The chosen text moves from index 4 to 3, so
        // the stored choice must still be the same string, "考试必过".
        Host.row(list, 4).performClick()
        Host.row(list, 2).findViewById<View>(R.id.tvItemDelete).performClick()
        screen.pause().stop().destroy()
        assertEquals("考试必过", GetTypeTool.getHomeLevitationString())
    }
}
