/*
 * Checks logout on SettingActivity and the guard for the test account. Host.logIn stores a login
 * before the screens are built. The first test confirms the logout dialog and checks that the
 * flag, the token, the in-memory user and MainActivity's header are all cleared. It also checks
 * that the settings screen finishes. The second test gives the user the test account id and checks
 * that set4 and set6 each show a toast and open no dialog.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import android.widget.TextView
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.user.SharedPf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val server = Host.server()

    @After
    fun stop() = server.stop()

    /** The screens drop a tap within 600 ms (wall clock) of the last one. */
    private fun tap(v: View) {
        // 610 ms rather than 600 ms leaves a margin over the drop window.
        Thread.sleep(610)
        v.performClick()
    }

    @Test
    fun loggingOutClearsTheStoredLoginAndTheHeader() {
        Host.logIn("13000000002")
        val header = Host.myTab(Robolectric.buildActivity(MainActivity::class.java).setup().get()).binding
        // The header is built after logIn, so it already shows that user.
        assertEquals("用户0002", header.tvLoginName.text)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, settings.binding.set6.visibility)
        tap(settings.binding.set6)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("退出登录", dialog.findViewById<TextView>(R.id.tv_confirm).text)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(AppClient.userData.isLogin)
        assertFalse(SharedPf().getDataBoolean("isLogin"))
        // After logout the stored token is the string "0".
        assertEquals("0", SharedPf().getDataString("token"))
        // The header that was already built updates without MainActivity being resumed.
        assertEquals("未登录", header.tvLoginName.text)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun theTestAccountCanNeitherLogOutNorCancel() {
        Host.logIn("13000000002")
        // Overwriting the id in memory after logIn turns this user into the test account.
        AppClient.userData.userid = "34085105"
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        for (row in listOf(settings.binding.set4, settings.binding.set6)) {
            tap(row)
            assertEquals("测试账号登录，无法使用此功能", ShadowToast.getTextOfLatestToast())
        }
        // Neither row opened a dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(AppClient.userData.isLogin)
    }
}
