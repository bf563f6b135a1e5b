/*
 * Implemented with lambdas by BaseViewCustom; PayHelper reports payment outcomes through it.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**  * 请求结果回调：成功数据或失败信息  */
interface BaseView<T> {
    fun getSuccessful(data: T)
    fun getMessage(message: String)
}
