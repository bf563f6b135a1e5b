/*
 * Checks ServiceH5Activity's file chooser hand-off. The page's WebChromeClient gets a file
 * request, the activity starts a picker for a result, and the picked Uri must reach the page's
 * callback once. After the real result, a cancelled result with request code 2 is delivered. The
 * callback must still have received only the one answer.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import cn.torretia.newmymvpkotlin.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceH5ActivityTest {
    private val server = Host.server()

    @After
    fun stop() = server.stop()

    @Test
    fun thePageGetsThePickedFileOnce() {
        val screen = Robolectric.buildActivity(ServiceH5Activity::class.java).setup().get()
        val web = screen.binding.wvAgreement
        val answers = mutableListOf<List<Uri>?>()
        // Chooser parameters for a single image with capture turned off.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // The callback records each answer it gets; a null answer would be recorded as null.
        web.webChromeClient!!.onShowFileChooser(web, ValueCallback { answers.add(it?.toList()) }, params)
        val chooser = shadowOf(screen).nextStartedActivityForResult
        val picked = Uri.parse("content://media/external/images/media/7")
        // receiveResult matches the intent that was started, so the result arrives with the
        // request code the activity used.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        // A later cancel with code 2 must not call the callback a second time.
        shadowOf(screen).callOnActivityResult(2, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(listOf(picked)), answers)
    }
}
