/*
 * Callback with two entry points, getData and postData, each taking one value.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**  * 数据回调  */
interface DataCall<T> {
    fun getData(data: T)
    fun postData(data: T)
}
