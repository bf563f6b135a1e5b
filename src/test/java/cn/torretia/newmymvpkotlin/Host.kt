package cn.torretia.newmymvpkotlin

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.config.MyServiceConfig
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
}
