/*
 * Drives WoodenFishFragment as the first tab of MainActivity and checks knocking (counters,
 * floating text, sound, vibration), the saved counters and auto-knock switch, the skin dialog's
 * skin, sound, speed and text choices, locks for non-VIP users, and a skin download that fails.
 * fishTab() must run first in each test: it installs the media provider that records every played
 * source into played, sets the user status, empties the GetTypeTool lists and launches the
 * activity, which fetches the catalogue. Tests that click the tab's controls again wait 600 ms
 * between clicks.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.HomeSkinDialog
import cn.torretia.newmymvpkotlin.dialog.MyAdDialog
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.user.SharedPf
import com.bumptech.glide.request.target.DrawableImageViewTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class WoodenFishFragmentTest {
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the media provider that fishTab() installs, one entry each time a player loads a
     * source.
     */
    private val played = mutableListOf<DataSource>()
    /**
     * Assigned by fishTab(); tests use it to pause and stop the activity so that it saves its
     * state.
     */
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun stop() = server.stop()

    /** The main screen's first tab; the main screen fetches the resource catalogue. */
    private fun fishTab(status: String): WoodenFishFragment {
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Tests pass "1" for a user who meets the locks and "2" for a VIP who does not.
        AppClient.userData.status = status
        // GetTypeTool keeps these lists between tests; emptying them means the later size waits
        // see this launch's fetch, not leftovers.
        GetTypeTool.setWoodenFishSkinList(mutableListOf())
        GetTypeTool.setWoodenFishSoundEffectList(mutableListOf())
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        var fish: WoodenFishFragment? = null
        // The wait's lambda stores the fragment as a side effect and ends once it exists with a
        // view.
        Host.waitUntil {
            fish = main.get().supportFragmentManager.fragments.firstOrNull { it is WoodenFishFragment && it.view != null } as WoodenFishFragment?
            fish != null
        }
        return fish!!
    }

    private fun openDialog(fish: WoodenFishFragment): HomeSkinDialog {
        fish.binding.ivHomeSkin.performClick()
        // The cast fails if the tap showed some other dialog last.
        return ShadowDialog.getLatestDialog() as HomeSkinDialog
    }

    /** The text that a knock floats now. */
    private fun floated(fish: WoodenFishFragment): String {
        fish.binding.ivHomeMuYu.performClick()
        // Each knock adds a TextView to addView, so the last child is the one this knock floated.
        return (fish.binding.addView.getChildAt(fish.binding.addView.childCount - 1) as TextView).text.toString()
    }

    /** What Glide was asked to show in the view. */
    private fun shownImage(view: ImageView): Any? {
        // Glide keeps its request on the view, so a new target for the same view reads that
        // request; its model field is private and is read by reflection.
        val request = DrawableImageViewTarget(view).request!!
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }

    @Test
    fun aTapCountsKnocksFloatsTheTextAndTheCountersAreStored() {
        val fish = fishTab("1")
        // Both counters are read before the click, since their stored values carry over from
        // earlier tests.
        val home = GetTypeTool.homeMeritsAndVirtues
        val all = GetTypeTool.allMeritsAndVirtues
        fish.binding.ivHomeMuYu.performClick()
        assertEquals("功德：${home + 1}", fish.binding.tvHomeNumber.text.toString())
        assertEquals("总功德：${all + 1}", fish.binding.tvHomeAllNumber.text.toString())
        assertEquals("功德+1", (fish.binding.addView.getChildAt(0) as TextView).text.toString())
        assertEquals(1, played.size)
        // One knock also vibrates for 90 ms.
        assertEquals(90L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        // reset zeroes the tab's counter only
        fish.binding.tvHomeReset.performClick()
        assertEquals("功德：0", fish.binding.tvHomeNumber.text.toString())
        assertEquals("总功德：${all + 1}", fish.binding.tvHomeAllNumber.text.toString())
        // Pausing and stopping the activity makes it store the counters: 0 for the tab after the
        // reset, the old total plus one overall.
        main.pause().stop()
        assertEquals(0, SharedPf().getDataIntS("homeMeritsAndVirtues"))
        assertEquals(all + 1, SharedPf().getDataIntS("allMeritsAndVirtues"))
    }

    @Test
    fun autoKnockAddsTenATick() {
        val fish = fishTab("1")
        val home = GetTypeTool.homeMeritsAndVirtues
        fish.binding.isHomeAutoRotation.performClick()
        Host.waitUntil { GetTypeTool.homeMeritsAndVirtues > home }
        main.pause()
        // Each auto tick adds 10, so after any number of ticks the gain is a multiple of 10.
        assertEquals(0, (GetTypeTool.homeMeritsAndVirtues - home) % 10)
        assertTrue(SharedPf().getDataBoolean("isHomeAutoRotation"))
    }

    @Test
    fun aDownloadedSkinKnockAndSpeedChosenInTheDialogReachTheTab() {
        val fish = fishTab("2")
        // The catalogue yields four skins and three sound effects.
        Host.waitUntil { GetTypeTool.getWoodenFishSkinList().size == 4 && GetTypeTool.getWoodenFishSoundEffectList().size == 3 }
        val dialog = openDialog(fish)
        Host.waitUntil { dialog.binding.rvHomeYsList.childCount == 3 }
        dialog.binding.rvHomeSkinList.getChildAt(1).performClick()
        dialog.binding.rvHomeYsList.getChildAt(1).performClick()
        // A progress of 400 shows as 2.0 s and is stored as 2000 ms under speed_preferences.
        dialog.binding.seekBar.progress = 400
        assertEquals("自动敲击间隔时间（2.0s）", dialog.binding.speedText.text.toString())
        assertEquals(2000, app.getSharedPreferences("speed_preferences", 0).getInt("speed_preferences", 0))
        dialog.binding.tvBreak.performClick()
        // Row 1 of each list is skin 102 and sound 302, as the stored positions below confirm.
        val skin = GetTypeTool.getWoodenFishSkinUrl(102)!!
        assertTrue(File(skin).isFile && skin.startsWith(app.getExternalFilesDir("")!!.path))
        assertEquals(skin, shownImage(fish.binding.ivHomeMuYu))
        played.clear()
        fish.binding.ivHomeMuYu.performClick()
        // The next knock plays the chosen sound effect and nothing else.
        assertEquals(listOf(DataSource.toDataSource(GetTypeTool.getWoodenFishSoundEffectUrl(302)!!)), played)
        assertEquals(102, SharedPf().getDataIntS("homeMuYuPosition"))
        assertEquals(302, SharedPf().getDataIntS("soundEffect"))
        // the chosen text outlasts a reopening, and follows deletions before it and of it
        Thread.sleep(600) // the tab ignores a second click within 600 ms
        // Chooses the text at row 5 and confirms the dialog.
        openDialog(fish).apply { Host.row(binding.rvHomeTextList, 5).performClick() }.binding.tvBreak.performClick()
        Thread.sleep(600)
        // Reopening and confirming without a choice keeps the text chosen before.
        openDialog(fish).binding.tvBreak.performClick()
        assertEquals("升职加薪", floated(fish))
        Thread.sleep(600)
        val deleting = openDialog(fish)
        // Deleting row 2, above the chosen text, moves that text up to row 4 without changing the
        // choice.
        Host.row(deleting.binding.rvHomeTextList, 2).findViewById<View>(R.id.tvItemDelete).performClick()
        deleting.binding.tvBreak.performClick()
        assertEquals("升职加薪", floated(fish))
        Thread.sleep(600)
        val last = openDialog(fish)
        // Row 4 is now the chosen text itself; once it is deleted, a knock floats 考试必过.
        Host.row(last.binding.rvHomeTextList, 4).findViewById<View>(R.id.tvItemDelete).performClick()
        last.binding.tvBreak.performClick()
        assertEquals("考试必过", floated(fish))
    }

    @Test
    fun lockedTextsAndTheAddButtonWaitForVipOrTheAdvertUnlock() {
        val fish = fishTab("1")
        val dialog = openDialog(fish)
        Host.waitUntil { dialog.binding.rvHomeTextList.childCount > 2 }
        // Row 2 is locked for a non-VIP user, so tapping it shows MyAdDialog instead of choosing
        // it.
        dialog.binding.rvHomeTextList.getChildAt(2).performClick()
        Host.waitUntil { fish.childFragmentManager.findFragmentByTag("MyAdDialog") is MyAdDialog }
        dialog.binding.tvHomeAddData.performClick()
        // The add button is locked as well and opens no screen.
        assertNull(shadowOf(app).nextStartedActivity)
        dialog.binding.tvBreak.performClick()
        // The choice stays at row 1, the text chosen at the start.
        assertEquals(1, SharedPf().getDataIntS1("homeLevitationPosition"))
    }

    @Test
    fun allTextsWithNoTextLeftButItselfStillKnocks() {
        val fish = fishTab("2")
        val dialog = openDialog(fish)
        Host.waitUntil { dialog.binding.rvHomeTextList.childCount > 2 }
        // Each delete moves the next text up into row 1, so five deletions leave only row 0, which
        // is then chosen.
        repeat(5) { Host.row(dialog.binding.rvHomeTextList, 1).findViewById<View>(R.id.tvItemDelete).performClick() }
        Host.row(dialog.binding.rvHomeTextList, 0).performClick()
        dialog.binding.tvBreak.performClick()
        assertEquals("全部文案", floated(fish))
    }

    @Test
    fun aSkinThatCannotBeFetchedLeavesTheRestToCome() {
        // The port of a socket opened and closed at once, so nothing listens there when the skin
        // is fetched.
        val closed = ServerSocket(0).use { it.localPort }
        val url = "http://127.0.0.1:$closed/files/muyu_tan.png"
        // Skin 101's address is changed in the stub catalogue before fishTab() starts the fetch.
        server.resources.map { it.asJsonObject }.first { it["id"].asInt == 101 }.addProperty("url", url)
        fishTab("2")
        Host.waitUntil { GetTypeTool.getWoodenFishSkinList().size == 4 }
        // The failed skin keeps its remote address, while skin 104 is still downloaded to a file.
        assertEquals(url, GetTypeTool.getWoodenFishSkinUrl(101))
        assertTrue(File(GetTypeTool.getWoodenFishSkinUrl(104)!!).isFile)
    }

    @Test
    fun theTextChosenInTheDialogStaysChosenWhenItsListIsRedrawn() {
        val fish = fishTab("2")
        val texts = openDialog(fish).binding.rvHomeTextList
        fun delete(row: Int) = Host.row(texts, row).findViewById<View>(R.id.tvItemDelete)
        // The chosen row hides its delete button.
        assertEquals(View.GONE, delete(1).visibility) // 功德+1, chosen at the start
        Host.row(texts, 3).performClick() // 招财+1
        delete(5).performClick() // the list is redrawn
        // After the redraw the hidden button follows the choice to row 3, and row 1 shows its
        // button again.
        assertEquals(View.GONE, delete(3).visibility)
        assertEquals(View.VISIBLE, delete(1).visibility)
    }
}
