/*
 * Stores values in a Bundle keyed by their position and reads them back by that number.
 */
package cn.torretia.newmymvpkotlin.tool

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 页面跳转携带的数据：按顺序存入 "0"、"1"、"2"… 的键
 */
object MyBundleData {
    fun setKeyData(vararg datas: Any?): Bundle {
        val bundle = Bundle()
        datas.forEachIndexed { i, data ->
            val key = i.toString()
            // Nulls and other types such as Double are skipped, leaving a gap at their key;
            // Parcelable is tested before Serializable, so a value that is both is stored as
            // Parcelable.
            when (data) {
                is String -> bundle.putString(key, data)
                is Int -> bundle.putInt(key, data)
                is Boolean -> bundle.putBoolean(key, data)
                is Long -> bundle.putLong(key, data)
                is Parcelable -> bundle.putParcelable(key, data)
                is Serializable -> bundle.putSerializable(key, data)
            }
        }
        return bundle
    }

    fun getKeyNumberData(bundle: Bundle, keyNumber: Int): Any? {
        return bundle.get(keyNumber.toString())
    }
}
