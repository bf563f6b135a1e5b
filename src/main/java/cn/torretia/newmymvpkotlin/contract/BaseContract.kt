/*
 * A page implements View<D> to take data of type D through getSuccessful and text through
 * getMessage.
 */
package cn.torretia.newmymvpkotlin.contract

/**  * MVP 契约  */
interface BaseContract {
    /**  * 页面：接收数据或提示信息  */
    interface View<D> {
        fun getSuccessful(data: D)
        fun getMessage(message: String)
    }
}
