/*
 * Keeps one PublicApi proxy and rebuilds it lazily. Each getApiRequest call reads the configured
 * base URL and builds a new OkHttp client and Retrofit instance when none exists or the URL
 * differs from the last build. api and baseUrl change together under the object's lock, so callers
 * always get a proxy that matches the URL it was built for.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil
import cn.torretia.newmymvpkotlin.api.publicapi.aes.PublicMGsonConverterFactory
import cn.torretia.newmymvpkotlin.config.MyServiceConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * 公共接口的 Retrofit；服务地址取 MyServiceConfig.NanJing_BASE_URL，地址改变时重新创建；回调在主线程
 */
object PublicRetrofitManager {
    /**
     * URL the current api was built for; null until the first build.
     */
    private var baseUrl: String? = null
    private var api: PublicApi? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * JvmName keeps the property's Java getter from clashing with getApiRequest.
     */
    @get:JvmName("apiRequest")
    val apiRequest: PublicApi
        get() = getApiRequest()

    @Synchronized
    fun getApiRequest(): PublicApi {
        val url = MyServiceConfig.NanJing_BASE_URL
        // A changed server address takes effect on the next call without a restart. Calls already
        // enqueued keep the old instance.
        if (api == null || url != baseUrl) {
            val client = OkHttpClient.Builder()
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
            api = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(PublicMGsonConverterFactory.create(true))
                .callbackExecutor { mainHandler.post(it) }
                .build()
                .create(PublicApi::class.java)
            baseUrl = url
        }
        // Non-null here: it was either set in the branch above or kept from an earlier build.
        return api!!
    }
}
