/*
 * Runs the whole app in one test against a local StandInServer, looping on the main looper to
 * press 同意并继续 on an AgreementDialog and to launch each activity the app starts. The loop stops
 * after 80 rounds with neither event, or after 60 seconds, and the last launched activity is
 * printed and drawn.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.torretia.newmymvpkotlin.config.MyServiceConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start: runs the app under Robolectric as Android would, against the stand-in server. The
 * Application comes from the manifest, then the MAIN/LAUNCHER activity; every activity the app
 * starts is started in turn, until the main screen shows. Prints the screen and its visible
 * texts and saves target/start-screen.png. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        // The standin.port property fixes the port; without it, 0 gives a free one.
        val server = StandInServer.start(Integer.getInteger("standin.port", 0))
        val url = "http://127.0.0.1:${server.port()}/"
        // Set before launch so the very first requests reach the local server.
        MyServiceConfig.NanJing_BASE_URL = url
        MyServiceConfig.WATERMARK_BASE_URL = url
        println("Stand-in server: $url")
        // the host's part for media: Robolectric's MediaPlayer plays any source for a minute
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(60_000, 0) }

        val app = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest declares no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launch(intent)
        val end = System.currentTimeMillis() + 60_000
        var quiet = 0
        while (System.currentTimeMillis() < end && quiet < 80) {
            // Each round moves the looper clock 100 ms, so 80 quiet rounds cover 8 s of app time;
            // the 20 ms sleep lets network threads post answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            quiet++
            val dialog = ShadowDialog.getLatestDialog()
            // Matched by simple class name only; isShowing keeps a dismissed dialog from being
            // handled again.
            if (dialog != null && dialog.isShowing && dialog.javaClass.simpleName == "AgreementDialog") {
                println("Showing: ${dialog.javaClass.simpleName} over ${activity.javaClass.simpleName}")
                texts(dialog.window!!.decorView).forEach { println("  $it") }
                val agree = findText(dialog.window!!.decorView, "同意并继续")!!
                println("Pressing: 同意并继续")
                agree.performClick()
                quiet = 0
            }
            // nextStartedActivity removes the intent it returns, so each started activity is
            // launched once, one per round.
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                activity = launch(next)
                quiet = 0
            }
        }
        println("Showing: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        // The bitmap matches the decor view, which the qualifiers size to 360x720 dp at xxhdpi
        // (3x), 1080x2160 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode makes draw produce real pixels.
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity {
        println("Starting: ${intent.component!!.className}")
        // setup drives the activity through create, start, resume and visible with this intent.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Texts on screen: shown, and not on a page scrolled out of sight. */
    private fun texts(view: View): List<String> = when {
        // A view clipped out of sight or not shown drops its whole subtree.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Unlike texts, ignores visibility; the first exact match in depth-first child order wins.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
