/*
 * Runs the lambda on the Timer's thread each time the task fires.
 */
package cn.torretia.newmymvpkotlin.tool

import java.util.TimerTask

/**  * 定时任务 lambda 实现  */
class MyTimerTaskTool(private val task: () -> Unit) : TimerTask() {
    override fun run() {
        task.invoke()
    }
}
