/*
 * Forwards each numberEvent value unchanged to the wrapped lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**  * 数字事件回调 lambda 实现  */
class NumberInterfaceCustom(private val postNumber: (Int) -> Unit) : NumberInterface {
    override fun numberEvent(number: Int) {
        postNumber.invoke(number)
    }
}
