/*
 * Formats today's date, or a date some months ahead, using the China locale.
 */
package cn.torretia.newmymvpkotlin.tool

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**  * 日期工具  */
object DateUtils {
    /**
     * 今天，如 "2026年12月17日"
     */
    fun getCurStrWithChina(): String {
        return SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Calendar.getInstance().time)
    }

    /**
     * 今天起若干年后的日期 "yyyy-MM-dd"，0.5 年即 6 个月
     */
    fun getAfterYearDate(years: Double): String {
        val calendar = Calendar.getInstance()
        // Fractions of a month are dropped: 1.3 years is 15.6 months, added as 15.
        calendar.add(Calendar.MONTH, (years * 12).toInt())
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
    }
}
