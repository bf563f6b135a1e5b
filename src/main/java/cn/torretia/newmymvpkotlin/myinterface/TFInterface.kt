/*
 * BaseDialog holds one of these as its result callback.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**  * 是否选择回调  */
interface TFInterface {
    fun tfChoose(isChoosed: Boolean)
}
