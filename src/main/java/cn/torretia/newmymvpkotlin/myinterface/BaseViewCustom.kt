/*
 * Adapts two lambdas to BaseView so callers need no anonymous object; each method forwards its
 * argument unchanged to the matching lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**  * 请求结果回调 lambda 实现  */
class BaseViewCustom<T>(
    private val getSuccessful: (T) -> Unit,
    private val getMessage: (String) -> Unit
) : BaseView<T> {
    override fun getSuccessful(data: T) {
        getSuccessful.invoke(data)
    }

    override fun getMessage(message: String) {
        getMessage.invoke(message)
    }
}
