/*
 * Tests advert behaviour against Host's server. loadAdverts fetches the advert list through
 * Fhad_HttpMethodUtils and stores it in AdvertDataType, so each test calls it before anything
 * reads an advert. One test taps confirm in MyAdDialog and waits for the "premium_filter" feature
 * to unlock and for a show report keyed by the Lock slot. The other opens MainActivity once with
 * status "1" and once with "2" and compares their banner containers.
 */
package cn.torretia.newmymvpkotlin.advermanager

import androidx.fragment.app.FragmentActivity
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.activity.AboutActivity
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.advermanager.adv2.FhAd_BaseEntity
import cn.torretia.newmymvpkotlin.advermanager.adv2.FhAd_BaseObserver
import cn.torretia.newmymvpkotlin.advermanager.adv2.Fhad_HttpMethodUtils
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.dialog.MyAdDialog
import cn.torretia.newmymvpkotlin.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvertTest {
    private val server = Host.server()

    @After
    fun stop() = server.stop()

    /** The advert list as the splash loads it. */
    private fun loadAdverts(activity: FragmentActivity) {
        var loaded = false
        // Only onNext is overridden. The flag is set after the list is stored, so waitUntil
        // returns with the adverts already in AdvertDataType.
        Fhad_HttpMethodUtils.updateAdvert(activity, object : FhAd_BaseObserver() {
            override fun onNext(entity: FhAd_BaseEntity<List<AdvertData>>) {
                AdvertDataType.setAdvertList(entity.data)
                loaded = true
            }
        })
        Host.waitUntil { loaded }
    }

    @Test
    fun rewardedVideoUnlocksTheLockedContentForADay() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        loadAdverts(activity)
        // The !! fails the test if the loaded list has no "Lock" entry.
        val lock = AdvertDataType.getAdvertData("Lock")!!
        // The feature must be locked before the video, otherwise the later wait would prove
        // nothing.
        assertFalse(AppClient.adManager.isFeatureAvailable("premium_filter"))
        val dialog = MyAdDialog.newInstance("")
        dialog.show(activity.supportFragmentManager, "MyAdDialog")
        Host.waitUntil { dialog.view != null }
        dialog.requireView().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        Host.waitUntil { AppClient.adManager.isFeatureAvailable("premium_filter") }
        // the video really was shown: the SDK's show was reported for the Lock slot
        Host.waitUntil { server.clickRates.keys.any { it.startsWith(lock.advert_param_1) } }
        // Read right after the unlock, the remaining time must be 23 hours.
        assertEquals(23, AppClient.adManager.remainingHours)
    }

    @Test
    fun theBottomBannerIsForNonVipUsersOnly() {
        loadAdverts(Robolectric.buildActivity(AboutActivity::class.java).setup().get())
        // The banner's owner is built with status "1", and the VIP screen below with "2".
        AppClient.userData.status = "1"
        val free = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitUntil { free.binding.llBanner.childCount > 0 }
        AppClient.userData.status = "2"
        val vip = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The VIP screen is expected to add no banner, so the wait is on its tabs to know the
        // screen has loaded before its banner count is checked.
        Host.waitUntil { vip.binding.tabLayout.tabCount > 0 }
        assertEquals(0, vip.binding.llBanner.childCount)
        // The free screen's banner must still hold views after the VIP screen was built.
        assertTrue(free.binding.llBanner.childCount > 0)
    }
}
