package cn.torretia.newmymvpkotlin

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.activity.MainActivity
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.config.MyServiceConfig
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.PlayMediaTool
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.StandInServer

/** The host's part in tests: the stand-in server and the main looper. */
object Host {
    /** Starts a stand-in server on a free loopback port and points the app at it. */
    fun server(): StandInServer {
        val server = StandInServer.start(0)
        val url = "http://127.0.0.1:${server.port()}/"
        MyServiceConfig.NanJing_BASE_URL = url
        MyServiceConfig.WATERMARK_BASE_URL = url
        return server
    }

    /**
     * Runs the main looper until the condition holds: answers arrive from network threads, and the
     * looper's clock moves on 100 ms a round, so the app's timers fire too.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The row that the list shows for the adapter position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil { !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Signs in by mobile number, as the login screen binds a user. */
    fun logIn(mobile: String) {
        var done = false
        PublicUserHttpApiTool.binder(BinderUserData("mobile", "", "", "", mobile, null,
            AppClient.userData.my_device_id), 1, TFInterfaceCustom { done = true })
        waitUntil { done }
    }

    /** The main screen's last tab, 我的, shown and resumed. */
    fun myTab(main: MainActivity): MyFragment {
        waitUntil { main.binding.tabLayout.tabCount >= 4 }
        main.binding.viewPager.setCurrentItem(main.binding.tabLayout.tabCount - 1, false)
        var my: MyFragment? = null
        waitUntil { my = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().firstOrNull(); my?.isResumed == true }
        return my!!
    }

    /** The player of a screen's PlayMediaTool (private: the screen shows no play state). */
    fun player(screen: Activity): MediaPlayer {
        val tool = screen.javaClass.getDeclaredField("playMediaTool").apply { isAccessible = true }.get(screen)
        return PlayMediaTool::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(tool) as MediaPlayer
    }
}
