/*
 * Checks that a CustomDialog built on a plain Robolectric Activity with the R.style.CustomDialog
 * theme can be shown and reports isShowing.
 */
package cn.torretia.newmymvpkotlin.custom

import android.app.Activity
import cn.torretia.newmymvpkotlin.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomDialogTest {
    @Test
    fun aDialogMadeWithATheme() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = CustomDialog(activity, R.style.CustomDialog)
        dialog.show()
        assertTrue(dialog.isShowing)
    }
}
