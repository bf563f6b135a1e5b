/*
 * Lets a lambda serve as TFInterface, passing the flag through unchanged.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**  * 是否选择回调 lambda 实现  */
class TFInterfaceCustom(private val getData: (Boolean) -> Unit) : TFInterface {
    override fun tfChoose(isChoosed: Boolean) {
        getData.invoke(isChoosed)
    }
}
