/*
 * Takes a future letter from WritingFutureActivity to EmailSendActivity and checks the send form
 * and its payment. writeLetter fills in and commits the writing screen, catches the intent that
 * screen starts, and builds the sending screen from that intent. It then waits until the sending
 * screen's id is set. Every screen built through start is recorded in screens so that stop can
 * close it. stop also stops the server and resets the payment status. press sleeps 600 ms before
 * each tap so that taps on the same screen are not dropped.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.custom.TestConfig
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.dialog.DriftBottleDialog
import cn.torretia.newmymvpkotlin.dialog.MyDialog
import cn.torretia.newmymvpkotlin.dialog.PayDialog
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import com.alipay.sdk.app.PayTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class EmailSendActivityTest {
    /**
     * One server per test instance; its orders and letters are read below, and stop ends it after
     * each test.
     */
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Controllers for each screen this test built, closed in stop.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // an open screen would still take the bus's paySuccessful events of the next test
        screens.forEach { it.close() }
        server.stop()
        // Puts back the status the other tests start from, undoing the success status that the
        // paid-letter test sets.
        PayTask.resultStatus = "6001"
    }

    private fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }.get()

    /** Screens drop a second tap within 600 ms. */
    private fun press(view: View) {
        // Sleeping before the click, not after it, keeps every tap at least 600 ms after the one
        // before it.
        Thread.sleep(600)
        view.performClick()
    }

    /** The letter written and checked on WritingFutureActivity, then the sending screen it opens, priced. */
    private fun writeLetter(letter: String): EmailSendActivity {
        val writing = start(WritingFutureActivity::class.java)
        writing.binding.etContent.setText(letter)
        press(writing.binding.commit)
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns and gives null until the writing
        // screen has started its next screen, so the first non-null read is kept.
        Host.waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        val screen = start(EmailSendActivity::class.java, next)
        // The sending screen is returned only once its id has left 0, the sign used here that it
        // has finished loading.
        Host.waitUntil { screen.id != 0L }
        return screen
    }

    private inline fun <reified T : DialogFragment> dialog(screen: EmailSendActivity): T {
        var dialog: T? = null
        // Only a fragment whose view already exists counts, so a dialog that was added but not yet
        // created is skipped; lastOrNull takes the newest dialog of that type.
        Host.waitUntil { dialog = screen.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.view != null }; dialog != null }
        return dialog!!
    }

    @Test
    fun theLetterNeedsAnAddressThePledgeAndALogin() {
        val screen = writeLetter("十年后的我，你好")
        // Each press of btnEnsure stops at the first gate it fails, in order: empty address,
        // malformed address, unticked pledge, and then the login check.
        press(screen.binding.btnEnsure)
        assertEquals("请填写电子邮箱地址", screen.binding.emailAddressEt.error)
        screen.binding.emailAddressEt.setText("me@example")
        press(screen.binding.btnEnsure)
        // The malformed address gets a different error from the empty one.
        assertEquals("请输入正确的电子邮箱", screen.binding.emailAddressEt.error)
        screen.binding.emailAddressEt.setText("me@example.com")
        press(screen.binding.btnEnsure)
        // Read from the toast's own message view and polled, since the toast may appear after the
        // click has returned.
        Host.waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "请勾选使用承诺" }
        screen.binding.cbNorm.isChecked = true
        press(screen.binding.btnEnsure)
        val login = dialog<MyDialog>(screen)
        assertEquals("登录提示", login.requireView().findViewById<TextView>(R.id.dialog_title).text)
        login.requireView().findViewById<View>(R.id.btn_my_sure).performClick()
        // Confirming the login dialog opens LoginActivity, and no order reaches the server.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(server.orders.isEmpty())
        // the pledge's rules page
        val rules = screen.binding.tvContentRules
        (rules.text as Spanned).getSpans(0, rules.text.length, ClickableSpan::class.java).single().onClick(rules)
        assertEquals(TestConfig.CONTENT_NORM, shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aPaidLetterIsStoredWithItsSendDate() {
        var bound: Boolean? = null
        // Binds a mobile user through the API before the letter is written, so the sending screen
        // goes on to payment instead of the login dialog.
        PublicUserHttpApiTool.binder(BinderUserData("mobile", "", "", "", "13000000000", null, "d"), 1, TFInterfaceCustom { bound = it })
        Host.waitUntil { bound == true }
        val screen = writeLetter("十年后的我，你好")
        val times = screen.binding.recyclerView
        // The option at index 2 is the one whose send date is checked below as two years ahead.
        times.getChildAt(2).performClick()
        Host.waitUntil { true }
        // Six time options, in this order.
        assertEquals(listOf("半年", "一年", "两年", "三年", "五年", "十年"), (0 until 6).map { (times.getChildAt(it) as RadioButton).text })
        assertEquals(listOf(2), (0 until 6).filter { (times.getChildAt(it) as RadioButton).isChecked })
        screen.binding.emailAddressEt.setText("me@example.com")
        screen.binding.cbNorm.isChecked = true
        press(screen.binding.btnEnsure)
        val pay = dialog<PayDialog>(screen)
        // The option picked at index 2 is priced at 3.0 in the pay dialog.
        assertEquals("3.0元", pay.requireView().findViewById<TextView>(R.id.tv_pay_price).text)
        pay.requireView().findViewById<View>(R.id.cb_alibaba).performClick()
        // the payment succeeds: test code only
        PayTask.resultStatus = "9000"
        pay.requireView().findViewById<View>(R.id.btn_pay_now).performClick()
        // the order is paid before its answer reaches the app (the main looper is not run meanwhile)
        repeat(500) { if (server.orders.isEmpty()) Thread.sleep(10) }
        server.orders.single().paid = true
        val done = dialog<DriftBottleDialog>(screen)
        val letter = server.letters.single()
        assertEquals("me@example.com", letter.address)
        assertEquals("十年后的我，你好", letter.content)
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), letter.sign)
        // Two years from today, matching the option picked at index 2.
        assertEquals(LocalDate.now().plusYears(2).toString(), letter.sendTime)
        // The order is marked spent once the letter has been stored.
        assertTrue(server.orders.single().spent)
        done.requireView().findViewById<View>(R.id.btn_my_sure).performClick() // 再扔一个
        // The confirm button on the done dialog finishes the sending screen.
        assertTrue(screen.isFinishing)
    }
}
