/*
 * Wraps a three-argument lambda and forwards view, position and data in that order.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

/**  * 列表条目点击回调 lambda 实现  */
class ItemDataOnClickCustom<T>(private val choose: (View, Int, T) -> Unit) : ItemDataOnClick<T> {
    override fun itemChoose(view: View, position: Int, data: T) {
        choose.invoke(view, position, data)
    }
}
