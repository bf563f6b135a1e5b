/*
 * Single-method callback delivering one integer event.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**  * 数字事件回调  */
interface NumberInterface {
    fun numberEvent(number: Int)
}
