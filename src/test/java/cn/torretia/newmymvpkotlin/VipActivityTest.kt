/*
 * Tests the VIP purchase screen: which plans it lists, the orders that the Alipay and WeChat
 * choices place, when the user becomes VIP, and what stops a payment. stop resets
 * AppConst.F_PayConfirm to "0" and PayTask.resultStatus to "6001", the unpaid answer, so the next
 * test starts from those values.
 */
package cn.torretia.newmymvpkotlin

import android.view.View
import android.widget.TextView
import cn.torretia.newmymvpkotlin.activity.LoginActivity
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.tool.AppConst
import com.alipay.sdk.app.PayTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipActivityTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server.
     */
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        AppConst.F_PayConfirm = "0"
        PayTask.resultStatus = "6001"
        server.stop()
    }

    /** The screens drop a tap within 600 ms (wall clock) of the last one. */
    private fun tap(v: View) {
        // 610 ms clears the 600 ms window, even for the first tap after setup.
        Thread.sleep(610)
        v.performClick()
    }

    private fun openVip(): VipActivity {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val list = vip.binding.rvVipList
        Host.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Without a size the list lays out no rows; 2000x500 px gives rows room for childCount and
        // getChildAt.
        list.measure(0, 0)
        list.layout(0, 0, 2000, 500)
        return vip
    }

    @Test
    fun thePlansAreListedAndOnlyAPaidPurchaseMakesTheUserVip() {
        // Logs in first, so paying gets past the login check that the second test covers.
        Host.logIn("13000000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val header = Host.myTab(main.get()).binding
        assertEquals("未开通会员", header.tvUserVipState.text)
        // Paused here so that main.resume() at the end runs the resume path again before the
        // header is awaited.
        main.pause()
        AppConst.F_PayConfirm = "0"
        val vip = openVip()
        // With F_PayConfirm "0" the agreement row is hidden.
        assertEquals(6, vip.binding.rvVipListType.adapter!!.itemCount)
        assertEquals(View.GONE, vip.binding.isAgreement.visibility)
        val titles = (0 until vip.binding.rvVipList.childCount).map {
            vip.binding.rvVipList.getChildAt(it).findViewById<TextView>(R.id.tvItemTitle).text.toString()
        }
        // Only the first two rows are checked, in list order.
        assertEquals(listOf("月会员", "年会员"), titles.take(2))
        // the first plan is chosen; Alipay answers unpaid here
        tap(vip.binding.LLAliPay)
        assertTrue(vip.binding.cbAliPay.isChecked && !vip.binding.cbWxPay.isChecked)
        tap(vip.binding.tvOkPay)
        Host.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("支付未完成") == true }
        // single() also asserts that exactly one order exists; choosing LLAliPay gives payType 2.
        val order = server.orders.single()
        assertEquals(1L, order.goodsId)
        assertEquals(2, order.payType)
        // WeChat Pay finds no WeChat app
        tap(vip.binding.tvWxPay)
        tap(vip.binding.tvOkPay)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "未安装微信，无法使用微信支付" }
        // The WeChat attempt still placed an order, with payType 1; status "1" means not VIP.
        assertEquals(listOf(2, 1), server.orders.map { it.payType })
        assertEquals("1", AppClient.userData.status)
        assertTrue(!vip.isFinishing)
        // Alipay reports the payment done, and its notice marks that order paid
        tap(vip.binding.LLAliPay)
        // "9000" makes the Alipay call report the payment as done.
        PayTask.resultStatus = "9000"
        tap(vip.binding.tvOkPay)
        // Waits up to 5 s (500 × 10 ms) for the third order, which must exist before it is marked
        // paid.
        repeat(500) { if (server.orders.size < 3) Thread.sleep(10) }
        // Marking it paid is what lets the screen finish with 支付成功 and status "2".
        server.orders.last().paid = true
        Host.waitUntil { vip.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals("2", AppClient.userData.status)
        main.resume()
        // An empty state text, 尊享会员 and a hidden tvGotoVip are how the header shows a VIP.
        Host.waitUntil { header.tvUserVipState.text == "" }
        assertEquals("尊享会员", header.tvVipType.text)
        assertEquals(View.GONE, header.tvGotoVip.visibility)
    }

    @Test
    fun payingNeedsALoginAndTheAgreementWhenTheServerAsksForIt() {
        // F_PayConfirm "1" shows the agreement row; with no login, the tap toasts and opens
        // LoginActivity instead.
        AppConst.F_PayConfirm = "1"
        val vip = openVip()
        assertEquals(View.VISIBLE, vip.binding.isAgreement.visibility)
        tap(vip.binding.tvOkPay)
        assertEquals("需要登录才能支付哦！", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // After login, the unchecked agreement is the next gate, and neither refusal places an
        // order.
        Host.logIn("13000000001")
        tap(vip.binding.tvOkPay)
        assertEquals("请先阅读并同意会员服务协议噢！", ShadowToast.getTextOfLatestToast())
        assertTrue(server.orders.isEmpty())
    }

    @Test
    fun payingWhenNoPlansAreOfferedOrdersNothing() {
        Host.logIn("13000000001")
        // size() is read once, so removing index 0 that many times empties vipGoods before the
        // screen loads.
        repeat(server.vipGoods.size()) { server.vipGoods.remove(0) }
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "暂无商品" }
        tap(vip.binding.tvOkPay)
        assertEquals("暂无资源，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertTrue(server.orders.isEmpty())
    }
}
