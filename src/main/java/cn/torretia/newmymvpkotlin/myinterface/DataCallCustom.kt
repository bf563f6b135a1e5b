/*
 * Routes both getData and postData to one lambda, so the receiver cannot tell which was invoked.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**  * 数据回调 lambda 实现：两种回调都交给同一个 lambda  */
class DataCallCustom<T>(private val call: (T) -> Unit) : DataCall<T> {
    override fun getData(data: T) {
        call.invoke(data)
    }

    override fun postData(data: T) {
        call.invoke(data)
    }
}
