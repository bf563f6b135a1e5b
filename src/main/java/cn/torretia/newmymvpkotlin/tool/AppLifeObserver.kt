/*
 * Turns activity lifecycle callbacks into foreground and background reports through the listener,
 * and keeps AppClient.activityList with the newest created activity first. Only the started and
 * stopped callbacks change startedCount; the resumed, paused and save-state callbacks do nothing.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.torretia.newmymvpkotlin.base.AppClient

/**
 * 前后台监听：按可见的 Activity 数判断，页面之间的跳转不算切换。
 * 同时维护 AppClient.activityList，最新的 Activity 在第 0 位
 */
class AppLifeObserver(private val listener: AppLifeListenerCustom) : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var isFristActive = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppClient.activityList.add(0, activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Opening B from A starts B before A stops, so the count goes 1, 2, 1 and no report is
        // made.
        startedCount++
        if (startedCount == 1) {
            listener.appLife(activity, true, isFristActive)
            // Cleared after the first report, so every later report, including each background
            // one, passes false.
            isFristActive = false
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {
            listener.appLife(activity, false, isFristActive)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        AppClient.activityList.remove(activity)
    }
}
