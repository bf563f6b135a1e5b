/*
 * Extensions for starting activities: startActivity builds an Intent for the reified type T and
 * attaches the Bundle that MyBundleData builds from the arguments, so a call needs no Class
 * object.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.tool.MyBundleData

/**  * 跳转页面，参数按顺序放入 Bundle  */
inline fun <reified T : Activity> Activity.startActivity(vararg data: Any?) {
    startActivity(Intent(this, T::class.java).putExtras(MyBundleData.setKeyData(*data)))
}

/**  * 当前 Activity  */
fun BaseMVPActivity<*, *, *>.getActivity(): AppCompatActivity? = activity
