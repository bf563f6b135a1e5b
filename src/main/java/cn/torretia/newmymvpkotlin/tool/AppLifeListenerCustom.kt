/*
 * Wraps a lambda so AppLifeObserver can report foreground changes; appLife passes its three
 * arguments through unchanged.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.Activity

/**
 * 前后台切换回调：show 为 true 时回到前台，isFristActive 为首次进入前台
 */
class AppLifeListenerCustom(private val appLife: (Activity, Boolean, Boolean) -> Unit) {
    fun appLife(currentActivity: Activity, show: Boolean, isFristActive: Boolean) {
        appLife.invoke(currentActivity, show, isFristActive)
    }
}
