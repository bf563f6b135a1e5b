/*
 * Checks the prayer wall on QiFuContentActivity against the shared list in GetTypeTool, which
 * history resets to two entries before each test. Adding goes through AddTextActivity, built from
 * the intent the wall starts. Deleting goes through a long press, a tick on a row and tvDeleteOk.
 * leave ends the wall and returns the comma-joined list saved under praysHistoryList.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QiFuContentActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only built here; setup, and so onCreate, runs inside each test after history has reset the
     * list.
     */
    private val wall = Robolectric.buildActivity(QiFuContentActivity::class.java)

    @Before
    fun history() {
        GetTypeTool.getPraysList().apply { clear(); addAll(listOf("幸福一生", "栀子花开")) }
    }

    private fun row(i: Int): View {
        val list = wall.get().binding.rvQiFuList
        // The list has no window to size it, so it is measured and laid out by hand at 1000 by
        // 2000 to create its row views.
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        return list.getChildAt(i)
    }

    private fun leave(): String {
        wall.pause().stop().destroy()
        return AppClient.sharedPf.getDataString("praysHistoryList")
    }

    @Test
    fun aTextAddedThroughAddTextJoinsTheWallAndIsSavedOnStop() {
        wall.setup().get().binding.tvAddQi.performClick()
        val intent = shadowOf(app).nextStartedActivity
        // The wall passes its current count, 2, under the key "0".
        assertEquals(2, intent.extras!!.get("0"))
        val add = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().get()
        add.binding.edInputTxt.setText("平安")
        add.binding.tvAddOk.performClick()
        // The new text is on the wall without the wall being rebuilt.
        assertEquals(3, wall.get().binding.rvQiFuList.adapter!!.itemCount)
        // The list is saved on stop, in wall order, joined by commas.
        assertEquals("幸福一生,栀子花开,平安", leave())
    }

    @Test
    fun aLongPressEntersDeleteModeAndTheTickedEntriesGo() {
        val binding = wall.setup().get().binding
        row(0).performLongClick()
        assertEquals(View.VISIBLE, binding.tvDeleteOk.visibility)
        assertEquals(View.GONE, binding.tvAddQi.visibility)
        row(0).performClick()
        binding.tvDeleteOk.performClick()
        // The ticked first row is removed from the shared list as soon as the delete is confirmed.
        assertEquals(listOf("栀子花开"), GetTypeTool.getPraysList())
        // the back icon first leaves delete mode
        binding.llBreakTitle.imageView.performClick()
        assertEquals(View.VISIBLE, binding.tvAddQi.visibility)
        assertFalse(wall.get().isFinishing)
        assertEquals("栀子花开", leave())
    }
}
