/*
 * Launches OpenScreenActivity from the package's launch intent and checks the consent gate.
 * consentDialog returns the latest dialog only if it is a showing AgreementDialog. nextStarted
 * waits for the next intent the app starts. Accepting stores the flag, loads the adverts by
 * position, and opens MainActivity with five tabs. Refusing finishes the screen, starts nothing
 * and leaves the flag unset. The other two tests follow the privacy link and make a later launch
 * with the flag already stored.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.user.SharedPf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /**
     * Uses the package's launch intent, so the screen is started the way the launcher would start
     * it.
     */
    private fun launch() = Robolectric.buildActivity(OpenScreenActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    private fun consentDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it is AgreementDialog && it.isShowing }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        Host.waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun firstLaunchAsksConsentThenLoadsTheAdvertsAndOpensTheTabs() {
        val splash = launch()
        // On a first launch the dialog is already showing when setup returns.
        val dialog = consentDialog()!!
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(SharedPf().getDataBoolean("isAgreement"))
        // the advert list reached AdvertDataType by position
        for (position in listOf("open", "mainadmulti", "activemulti", "quitmulti", "neirong1", "Lock")) {
            assertEquals(position, AdvertDataType.getAdvertData(position)!!.position)
        }
        // ourbanner2 is read as a list and holds more than one advert.
        assertTrue(AdvertDataType.getAdvertDataList("ourbanner2")!!.size > 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tabs may be added after setup, so their count is polled.
        Host.waitUntil { main.binding.tabLayout.tabCount == 5 }
        val names = (0 until 5).map { main.binding.tabLayout.getTabAt(it)!!.customView!!
            .findViewById<TextView>(R.id.itemHomeText).text.toString() }
        assertEquals(listOf("木鱼", "手串", "白噪音", "漂流瓶", "我的"), names)
    }

    @Test
    fun leavingTheConsentDialogEndsTheApp() {
        val splash = launch()
        consentDialog()!!.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(SharedPf().getDataBoolean("isAgreement"))
    }

    @Test
    fun theAgreementLinksOpenTheChosenPage() {
        launch()
        val text = consentDialog()!!.findViewById<TextView>(R.id.dialog_text)
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // The second link leads to the privacy page; its intent carries false under the key "0",
        // and AgreementActivity loads AppConst.privateUrl for it.
        links[1].onClick(text)
        val intent = nextStarted()
        assertEquals(false, intent.extras!!.get("0"))
        val page = Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
        assertEquals("隐私协议", page.binding.llTitle.titleView.text)
        assertEquals(AppConst.privateUrl, shadowOf(page.binding.wvAgreement).lastLoadedUrl)
        // the dialog stays up until the user decides
        assertTrue(consentDialog() != null)
    }

    @Test
    fun aLaterLaunchSkipsTheDialog() {
        // Stores the agreement as an earlier run would have.
        SharedPf().setDataBoolean("isAgreement", true)
        // a new process reads what the last one stored
        (app as AppClient).onCreate()
        launch()
        assertNull(consentDialog())
        // With no dialog, the splash goes straight on to MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }
}
