/*
 * Stores values in the app's default SharedPreferences under keys passed through Md5.MD5; strings
 * are also wrapped by MD5, and numbers are stored as offsets from a fixed value. Each getter
 * applies the same key transform, so values written here are readable only through this class. One
 * Editor, created once, is reused for every write, and each write is applied asynchronously.
 */
package cn.torretia.newmymvpkotlin.user

import android.content.SharedPreferences
import android.preference.PreferenceManager
import cn.torretia.newmymvpkotlin.base.AppClient

class SharedPf {
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AppClient.appContext)
    private val editor: SharedPreferences.Editor = preferences.edit()
    private val md5: Md5 = Md5()

    // 混淆Long数据：存入与固定值的差值
    private val timePoor: Long = 1635497597 //固定转化的差值

    //存入长数据：转换相对差值
    fun setDataLong(name: String, data: Long) {
        // The subtraction here and the addition in the getter both wrap on overflow, so any Long
        // round-trips unchanged.
        editor.putLong(md5.MD5(name), (data - timePoor))
        editor.apply()
    }

    //获取长数据：还原绝对值
    fun getDataLong(name: String): Long {
        // Missing key: the default -timePoor plus timePoor gives 0.
        return preferences.getLong(
            md5.MD5(name), timePoor - 2 * timePoor
        ) + timePoor
    }

    //存入字符串数据,并加密
    fun setDataString(name: String, data: String) {
        editor.putString(md5.MD5(name), md5.MD5(data))
        editor.apply()
    }

    //获取加密字符串数据,并解密
    fun getDataString(name: String): String {
        // A missing key decodes MD5("null") back to "null"; any stored value goes through
        // OpenMD5's marker check.
        return md5.OpenMD5(
            preferences.getString(
                md5.MD5(name), md5.MD5("null")
            )!!
        )
    }

    // 混淆int数据：存入与固定值的差值
    private val intPoor: Int = 255 //固定转化的差值

    //存入int数据：转换相对差值
    fun setDataInts(name: String, data: Int) {
        editor.putInt(md5.MD5(name), (data - intPoor))
        editor.apply()
    }

    // 获取Int数据 ： 算回差数：即还原
    fun getDataIntS(name: String): Int {
        return preferences.getInt(
            md5.MD5(name), intPoor - intPoor * 2
        ) + intPoor
    }

    // 获取Int数据 ： 算回差数：即还原
    fun getDataIntS1(name: String): Int {
        // Missing key: default 255 + 1 - 510 = -254, plus 255 gives 1, whereas getDataIntS gives
        // 0.
        return preferences.getInt(
            md5.MD5(name),
            intPoor + 1 - intPoor * 2
        ) + intPoor

    }

    fun setDataInts1(name: String, data: Int) {
        editor.putInt(md5.MD5(name), (data - intPoor))
        editor.apply()
    }

    //存入boolean数据
    fun setDataBoolean(name: String, data: Boolean) {
        // Booleans and string sets keep their values unaltered; only the key is transformed.
        editor.putBoolean(md5.MD5(name), data)
        editor.apply()
    }

    //获取boolean值
    fun getDataBoolean(name: String): Boolean {
        return preferences.getBoolean(md5.MD5(name), false)
    }

    //设置string集合
    fun setDataStrings(name: String, data: Set<String>?) {
        editor.putStringSet(md5.MD5(name), data)
        editor.apply()
    }

    //获取string集合
    fun setDataSetString(name: String): Set<String>? {
        return preferences.getStringSet(md5.MD5(name), HashSet())
    }
}
