/*
 * Checks that a feature unlocked through one AdPreferenceManager is seen by a new instance on the
 * same context, that only the named feature is unlocked, and that resetAdStatus clears it for
 * instances made afterwards.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPreferenceManagerTest {
    @Test
    fun unlockLastsForOneFeatureAcrossInstances() {
        val context = RuntimeEnvironment.getApplication()
        AdPreferenceManager(context).unlockFeatureWithAd("premium_filter")
        // A fresh instance shows that the unlock is not held in a field of the instance that wrote
        // it.
        val fresh = AdPreferenceManager(context)
        assertTrue(fresh.isFeatureAvailable("premium_filter"))
        assertFalse(fresh.isFeatureAvailable("other"))
        fresh.resetAdStatus()
        assertFalse(AdPreferenceManager(context).isFeatureAvailable("premium_filter"))
    }
}
