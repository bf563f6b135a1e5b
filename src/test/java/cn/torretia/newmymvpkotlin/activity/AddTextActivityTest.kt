/*
 * Checks that AddTextActivity's confirm button refuses bad input: no text gives the addXfText
 * toast, seven characters give the stringLength6 toast, and the screen stays open.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddTextActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun emptyTextsAndTextsLongerThanSixAreRefused() {
        val add = Robolectric.buildActivity(AddTextActivity::class.java).setup().get()
        add.binding.tvAddOk.performClick()
        assertEquals(app.getString(R.string.addXfText), ShadowToast.getTextOfLatestToast())
        // Seven characters is one over the six-character limit.
        add.binding.edInputTxt.setText("一二三四五六七")
        add.binding.tvAddOk.performClick()
        assertEquals(app.getString(R.string.stringLength6), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }
}
