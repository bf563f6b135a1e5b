/*
 * Adapts Retrofit's Callback to two lambdas for NewBaseBean responses, so callers never handle
 * Call or Response objects.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 公共接口回调：code 为 200 时把 data 交给成功回调，否则把 msg 交给失败回调；取消的请求不回调
 */
class PublicRequsetCallBack<T>(
    private val onSuccess: (T) -> Unit,
    private val onError: (String) -> Unit
) : Callback<NewBaseBean<T>> {

    constructor(getData: (T) -> Unit, onFile: (String) -> Unit, form: Int = 0) : this(getData, onFile)

    constructor(successListener: (T) -> Unit, errorListener: (String) -> Unit, form: Long = 0L) :
            this(successListener, errorListener)

    override fun onResponse(call: Call<NewBaseBean<T>>, response: Response<NewBaseBean<T>>) {
        // Retrofit leaves the body null for non-2xx replies, so an HTTP error reaches the else
        // branch with the HTTP reason phrase. For example, HTTP 500 reports response.message(),
        // while HTTP 200 with code 401 reports the server's msg.
        val body = response.body()
        if (body != null && body.code == 200) {
            onSuccess.invoke(body.data)
        } else {
            onError.invoke(body?.msg ?: response.message())
        }
    }

    override fun onFailure(call: Call<NewBaseBean<T>>, t: Throwable) {
        if (!call.isCanceled) {
            // A Throwable without a message falls back to toString, so onError is never given
            // null.
            onError.invoke(t.message ?: t.toString())
        }
    }
}
