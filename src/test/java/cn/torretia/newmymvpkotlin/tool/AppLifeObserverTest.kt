/*
 * Registers an AppLifeObserver on the Robolectric application and records each foreground or
 * background report as a string. It then drives two activities to check two cases: moving from one
 * screen to another reports nothing, while stopping the last visible screen reports going to the
 * back.
 */
package cn.torretia.newmymvpkotlin.tool

import cn.torretia.newmymvpkotlin.activity.AboutActivity
import cn.torretia.newmymvpkotlin.activity.AddTextActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppLifeObserverTest {
    @Test
    fun movingBetweenScreensIsNoSwitchButLeavingTheLastOneIs() {
        val events = mutableListOf<String>()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
            AppLifeObserver(AppLifeListenerCustom { activity, show, _ ->
                events.add((if (show) "front " else "back ") + activity.javaClass.simpleName)
            }))
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        // the second screen opens over the first, which then stops: still in the foreground
        val add = Robolectric.buildActivity(AddTextActivity::class.java).create().start().resume()
        about.pause().stop()
        assertEquals(listOf("front AboutActivity"), events)
        // Index 0 holds the most recently opened activity, here AddTextActivity rather than the
        // earlier AboutActivity.
        assertSame(add.get(), AppClient.activityList[0])
        add.pause().stop()
        assertEquals(listOf("front AboutActivity", "back AddTextActivity"), events)
        add.destroy()
        // Destroying AddTextActivity takes it out of the list, which leaves the stopped
        // AboutActivity at index 0.
        assertSame(about.get(), AppClient.activityList[0])
    }
}
