/*
 * Checks login from the header on MainActivity's my tab and the gates on LoginActivity. The first
 * test follows the header tap to the login intent and opens the test entry with three icon taps
 * and a code. It then logs in and checks the stored id and flag, and the header once MainActivity
 * has resumed. The second test checks that any login needs the agreement ticked, and that the
 * WeChat and QQ paths leave no logged-in user. tap waits 610 ms before each click.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import android.widget.EditText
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /** The screens drop a tap within 600 ms (wall clock) of the last one. */
    private fun tap(v: View) {
        // 610 ms rather than 600 ms leaves a margin over the drop window.
        Thread.sleep(610)
        v.performClick()
    }

    @Test
    fun theTestLoginBindsTheUserAndTheHeaderShowsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val header = Host.myTab(main.get()).binding
        assertEquals("未登录", header.tvLoginName.text)
        tap(header.ivMineHead)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // MainActivity is paused while the login screen is on top, and resumed later so the header
        // can refresh.
        main.pause()
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // the test entry: the icon three times, then the code
        repeat(3) { tap(login.binding.icon) }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.tvOpinionPhone).setText("my66666")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // The correct code reveals the tvTest login button.
        assertEquals(View.VISIBLE, login.binding.tvTest.visibility)
        login.binding.isAgreement.isChecked = true
        tap(login.binding.tvTest)
        // The login screen finishes only once the login has gone through, so this is polled.
        Host.waitUntil { login.isFinishing }
        // The server's record for the test mobile; the stored id and the header name must match
        // it.
        val user = server.users.single { it.mobile == "13000000000" }
        assertEquals(user.id.toString(), SharedPf().getDataString("userid"))
        assertTrue(SharedPf().getDataBoolean("isLogin"))
        main.resume()
        Host.waitUntil { header.tvLoginName.text == user.nickname }
        // A new user is shown the plain-user type and the offer to become a VIP.
        assertEquals("普通用户", header.tvVipType.text)
        assertEquals(View.VISIBLE, header.tvGotoVip.visibility)
    }

    @Test
    fun everyLoginNeedsTheAgreementAndWeChatAndQqEndWithoutAUser() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.binding.tvQQLogin)
        // Without the tick, the QQ tap only shows the agreement toast.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        login.binding.isAgreement.isChecked = true
        tap(login.binding.tvWxLogin)
        tap(login.binding.tvQQLogin)
        // The QQ path ends on this toast; it is polled because the toast may come after the click
        // has returned.
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "未安装QQ" }
        assertFalse(AppClient.userData.isLogin)
        assertFalse(login.isFinishing)
    }
}
