/*
 * Robolectric tests drive the wish-writing screen against the server from Host.server(). They
 * check that a banned phrase is refused with a toast, and that a wish from a non-VIP user opens a
 * payment dialog whose WeChat and Alipay attempts both end unpaid. open() holds back typing until
 * the screen's id has left 0. throwWish fills the text field and taps commit. payDialog polls the
 * fragment manager for the newest PaySayDialog. Assertions read the server's bottles and orders
 * lists, and stop() closes the screen and the server after each test.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import android.widget.TextView
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.custom.CustomDialog
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.dialog.PaySayDialog
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WritingHopeActivityTest {
    private val server = Host.server()

    /**
     * Kept so stop() can close the activity; it stays null when a test never calls open().
     */
    private var screen: ActivityController<WritingHopeActivity>? = null

    @After
    fun stop() {
        screen?.close()
        server.stop()
    }

    /** The wish screen once its price has come. */
    private fun open(): WritingHopeActivity {
        val opened = Robolectric.buildActivity(WritingHopeActivity::class.java).setup().also { screen = it }.get()
        // The form is used only after the screen's id is non-zero, which the helper's comment ties
        // to the price having arrived.
        Host.waitUntil { opened.id != 0L }
        return opened
    }

    /** Screens drop a second tap within 600 ms. */
    private fun throwWish(screen: WritingHopeActivity, wish: String) {
        screen.binding.etContent.setText(wish)
        Thread.sleep(600)
        screen.binding.commit.performClick()
    }

    private fun payDialog(screen: WritingHopeActivity, old: PaySayDialog? = null): PaySayDialog {
        var dialog: PaySayDialog? = null
        // `it !== old` skips the dialog from an earlier attempt, so the second lookup returns the
        // new dialog. `it.view != null` waits until that dialog has created its view.
        Host.waitUntil { dialog = screen.supportFragmentManager.fragments.filterIsInstance<PaySayDialog>().lastOrNull { it !== old && it.view != null }; dialog != null }
        return dialog!!
    }

    @Test
    fun aBannedWordIsRefused() {
        AppClient.userData.status = "2"
        val screen = open()
        throwWish(screen, "一起去赌博吧")
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "存在违规内容，请重新输入噢" }
        // The server must still list exactly three bottles once the refusal toast has shown.
        assertEquals(3, server.bottles.size)
    }

    @Test
    fun aWishWithoutVipGoesToThePaymentAndEndsUnpaid() {
        var bound: Boolean? = null
        // Binds a mobile account through the public API first, and opens the screen only after the
        // callback reports true.
        PublicUserHttpApiTool.binder(BinderUserData("mobile", "", "", "", "13000000000", null, "d"), 1, TFInterfaceCustom { bound = it })
        Host.waitUntil { bound == true }
        val screen = open()
        throwWish(screen, "愿家人平安")
        val wx = payDialog(screen)
        // The payment dialog must show the price as "3.0元".
        assertEquals("3.0元", wx.requireView().findViewById<TextView>(R.id.tv_pay_price).text)
        wx.requireView().findViewById<View>(R.id.btn_pay_now).performClick()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "未安装微信，无法使用微信支付" }
        // A second commit opens a fresh payment dialog; payDialog is given the first one so it
        // does not return it again.
        throwWish(screen, "愿家人平安")
        val ali = payDialog(screen, wx)
        ali.requireView().findViewById<View>(R.id.cb_alibaba).performClick()
        ali.requireView().findViewById<View>(R.id.btn_pay_now).performClick()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成：用户中途取消" }
        // One order is recorded per attempt, in order: payType 1 for the first dialog, left on its
        // default choice, then 2 after cb_alibaba was ticked.
        assertEquals(listOf(1, 2), server.orders.map { it.payType })
        assertTrue(server.orders.none { it.paid })
        assertEquals(3, server.bottles.size)
        // The last CustomDialog shown must be closed by the time both payments have failed.
        assertFalse((ShadowDialog.getLatestDialog() as CustomDialog).isShowing)
    }
}
