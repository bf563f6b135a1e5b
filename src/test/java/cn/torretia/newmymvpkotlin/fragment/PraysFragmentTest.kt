/*
 * Tests PraysFragment inside a plain AppCompatActivity. prays(total, used) sets GetTypeTool's
 * merit counters and commits the fragment at once so its view exists. press waits 600 ms, taps a
 * view and returns the class name of the activity that was started, or null if none was. From the
 * numbers, incense spends 10 merit and the bell 50. With only 9 merit available, each still opens
 * once through its free allowance and then is refused with a toast.
 */
package cn.torretia.newmymvpkotlin.fragment

import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.BellActivity
import cn.torretia.newmymvpkotlin.activity.IncenseActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PraysFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    // nothing in the app adds the fragment: a plain host does
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()

    @After
    fun close() { host.destroy() }

    private fun prays(total: Int, used: Int): PraysFragment {
        GetTypeTool.allMeritsAndVirtues = total
        GetTypeTool.useMeritsAndVirtues = used
        val fragment = PraysFragment()
        // commitNow runs the transaction at once, so requireView() and the binding work right
        // after prays() returns.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Presses a view; the screen drops presses closer than 600 ms apart. */
    private fun press(fragment: PraysFragment, id: Int): String? {
        Thread.sleep(600)
        fragment.requireView().findViewById<android.view.View>(id).performClick()
        // nextStartedActivity removes the intent it returns, so each press sees only what its own
        // tap started.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun incenseAndTheBellSpendTheirMerit() {
        // 100 total minus 30 used leaves 70 available.
        val fragment = prays(100, 30)
        assertEquals("可用功德:70", fragment.binding.tvAllMeritsAndVirtues.text)
        assertEquals(IncenseActivity::class.java.name, press(fragment, R.id.llShangXiang))
        // Incense adds 10 to the used merit: 30 becomes 40, so 60 is left.
        assertEquals(40, GetTypeTool.useMeritsAndVirtues)
        assertEquals("可用功德:60", fragment.binding.tvAllMeritsAndVirtues.text)
        assertEquals(BellActivity::class.java.name, press(fragment, R.id.llZhuangZhong))
        // The bell costs 50: 60 available becomes 10.
        assertEquals("可用功德:10", fragment.binding.tvAllMeritsAndVirtues.text)
        // the free allowances stay untouched while merit pays
        assertEquals(2, PraysFragment.incenseAllowance)
        assertEquals(2, PraysFragment.bellAllowance)
    }

    @Test
    fun withTooLittleMeritTheAllowanceIsSpentThenRefused() {
        // 59 minus 50 leaves 9, which is less than either cost, 10 and 50.
        val fragment = prays(59, 50)
        // a new install allows each one free visit (the counter is spent only while above 1)
        assertEquals(IncenseActivity::class.java.name, press(fragment, R.id.llShangXiang))
        assertEquals(BellActivity::class.java.name, press(fragment, R.id.llZhuangZhong))
        // Each counter reads 1 after its free visit, so a further visit must pay or be refused.
        assertEquals(1, AppClient.sharedPf.getDataIntS("PraysNumber"))
        assertEquals(1, AppClient.sharedPf.getDataIntS("PraysNumber1"))
        for (id in listOf(R.id.llShangXiang, R.id.llZhuangZhong)) {
            // Clearing the toasts makes the latest toast the one from this press.
            ShadowToast.reset()
            assertNull(press(fragment, id))
            assertEquals(app.getString(R.string.NoMeritsAndVirtues), ShadowToast.getTextOfLatestToast())
        }
        // The refusals spend no merit: the used counter stays at 50.
        assertEquals(50, GetTypeTool.useMeritsAndVirtues)
    }
}
