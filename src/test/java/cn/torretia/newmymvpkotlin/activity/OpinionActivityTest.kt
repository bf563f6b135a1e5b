/*
 * Checks OpinionActivity's feedback form. Empty fields are refused with a toast, and a filled form
 * is stored once on the server. Sending the same text again is refused and adds no second record.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OpinionActivityTest {
    private val server = Host.server()

    @After
    fun stop() = server.stop()

    @Test
    fun feedbackIsStoredOnceAndEmptyOrRepeatedTextIsRefused() {
        val page = Robolectric.buildActivity(OpinionActivity::class.java).setup().get().binding
        // Both fields are empty, so the form is refused before anything is sent.
        page.tvPostOk.performClick()
        assertEquals("请输入完整信息！", ShadowToast.getTextOfLatestToast())
        page.tvOpinionContent.setText("希望增加更多木鱼音效")
        page.tvOpinionPhone.setText("13800000000")
        page.tvPostOk.performClick()
        // The success toast comes only after the server replies, so it is polled.
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "提交成功，感谢您的反馈" }
        val stored = server.opinions.single()
        assertEquals("希望增加更多木鱼音效", stored.message)
        assertEquals("13800000000", stored.contact)
        // The same text sent again is refused, so the server still holds one opinion.
        page.tvPostOk.performClick()
        assertEquals("请输入不同的建议哦！", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.opinions.size)
    }
}
