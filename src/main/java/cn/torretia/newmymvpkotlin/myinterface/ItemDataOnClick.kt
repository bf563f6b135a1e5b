/*
 * Receives the clicked view, its list position and the item bound there.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

/**  * 列表条目点击回调  */
interface ItemDataOnClick<T> {
    fun itemChoose(view: View, position: Int, data: T)
}
