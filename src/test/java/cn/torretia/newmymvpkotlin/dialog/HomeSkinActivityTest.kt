package cn.torretia.newmymvpkotlin.dialog

import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.activity.AddTextActivity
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
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val add = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().get()
        add.binding.edInputTxt.setText("平安")
        add.binding.tvAddOk.performClick()
        assertEquals(7, screen.get().binding.rvHomeTextList.adapter!!.itemCount)
        screen.pause().stop().destroy()
        assertEquals("平安", GetTypeTool.getHomeLevitationList().last())
    }
}
