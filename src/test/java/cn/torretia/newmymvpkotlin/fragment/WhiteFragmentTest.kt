package cn.torretia.newmymvpkotlin.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.activity.RealxSoundActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.dialog.MyAdDialog
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

// a tall screen lays out every row, also under the banners that earlier tests' adverts bring
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class WhiteFragmentTest {
    private val server = Host.server()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /** The main screen on its 白噪音 tab. */
    private fun whiteTab(): MainActivity {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitUntil { main.binding.tabLayout.tabCount > 0 }
        main.binding.tabLayout.getTabAt(2)!!.select()
        Host.waitUntil { main.supportFragmentManager.fragments.any { it is WhiteFragment && it.view != null } }
        return main
    }

    /** Page [index] of the white-noise tab once its list has come from the server. */
    private fun page(main: MainActivity, index: Int, type: Class<out Fragment>): Pair<Fragment, RecyclerView> {
        val white = main.supportFragmentManager.fragments.first { it is WhiteFragment }
        white.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        Host.waitUntil { white.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        val page = white.childFragmentManager.fragments.first { type.isInstance(it) }
        val list = page.requireView().findViewById<RecyclerView>(R.id.fn_rv)
        Host.waitUntil { list.childCount > 0 }
        return page to list
    }

    private fun titles(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun serverTitles(typeId: Int) = server.noises.getAsJsonArray("$typeId").map { it.asJsonObject["title"].asString }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun eachPageListsTheNoisesOfItsType() {
        val main = whiteTab()
        assertEquals(serverTitles(183), titles(page(main, 0, WhiteNatureFragment::class.java).second, R.id.tv_text))
        assertEquals(serverTitles(107), titles(page(main, 1, CommonNoiseFragment::class.java).second, R.id.im_ic_back_white))
        assertEquals(serverTitles(160), titles(page(main, 2, CommonSleepFragment::class.java).second, R.id.im_ic_back_white))
        assertEquals(serverTitles(267), titles(page(main, 3, CommonArfFragment::class.java).second, R.id.im_ic_back_white))
    }

    @Test
    fun lockedItemsAskANonVipUserToUnlockFreeOnesOpenTheTimer() {
        AppClient.userData.status = "1"
        val main = whiteTab()
        val (nature, grid) = page(main, 0, WhiteNatureFragment::class.java)
        grid.getChildAt(2).performClick() // 林间鸟鸣, locked
        Host.waitUntil { nature.childFragmentManager.findFragmentByTag("MyAdDialog") is MyAdDialog }
        grid.getChildAt(1).performClick() // one tap only previews
        assertNull(started())
        Thread.sleep(600) // the grid's double-tap window is 500 ms of real time
        grid.getChildAt(0).let { it.performClick(); it.performClick() } // a double tap opens the timer
        val timer = started()!!
        assertNull(started())
        assertEquals(RealxSoundActivity::class.java.name, timer.component!!.className)
        assertEquals("细雨", timer.getStringExtra("0"))
        assertEquals("http://127.0.0.1:${server.port()}/files/rain.wav", timer.getStringExtra("1"))

        val (noise, list) = page(main, 1, CommonNoiseFragment::class.java)
        list.getChildAt(2).performClick() // 键盘敲击, locked
        Host.waitUntil { noise.childFragmentManager.findFragmentByTag("MyAdDialog") is MyAdDialog }
        assertNull(started())
        list.getChildAt(1).performClick()
        assertEquals("风声", started()!!.getStringExtra("0"))
        AppClient.userData.status = "2" // a VIP opens the locked one
        list.getChildAt(2).performClick()
        assertEquals("键盘敲击", started()!!.getStringExtra("0"))
    }

    @Test
    fun aRowPlaysOncePreparedAndTappingAnotherRowFreesThePreparingPlayer() {
        AppClient.userData.status = "2"
        val made = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player ->
            // as on Android, a player used before it is prepared fails
            player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
            made.add(player)
        }
        val main = whiteTab()
        // the nature grid plays on a tap of the row, the noise list on its play button
        listOf(Triple(0, WhiteNatureFragment::class.java, null), Triple(1, CommonNoiseFragment::class.java, R.id.im_iv_play)).forEach { (index, type, id) ->
            val list = page(main, index, type).second
            fun tap(row: Int) = list.getChildAt(row).let { if (id == null) it else it.findViewById<View>(id) }.performClick()
            made.clear()
            tap(0)
            tap(1) // while the first row is still preparing
            Host.waitUntil { made[1].state != ShadowMediaPlayer.State.PREPARING }
            assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.STARTED), made.map { it.state })
            tap(1) // stops
            tap(1) // plays again from a new player
            Host.waitUntil { made[2].state != ShadowMediaPlayer.State.PREPARING }
            assertEquals(ShadowMediaPlayer.State.STARTED, made[2].state)
        }
    }

    @Test
    fun anotherMainTabStopsTheNaturePreview() {
        val main = whiteTab()
        val grid = page(main, 0, WhiteNatureFragment::class.java).second
        grid.getChildAt(0).performClick() // one tap previews 细雨 and marks it
        Host.waitUntil { grid.getChildAt(0).isSelected }
        main.binding.tabLayout.getTabAt(0)!!.select() // 木鱼: the 白噪音 tab and its pages pause
        Host.waitUntil { !grid.getChildAt(0).isSelected }
    }

    @Test
    fun leavingBeforeTheSwitchAnswers() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val white = WhiteFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, white).commitNow()
        host.destroy() // gone while the switch request is on its way
        Thread.sleep(1_500) // its answer is posted to the main looper, which runs now
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(white.view)
    }
}
