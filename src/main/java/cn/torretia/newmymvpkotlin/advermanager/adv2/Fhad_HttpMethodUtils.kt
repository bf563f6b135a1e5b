/*
 * Every request goes through getApi, which caches one Retrofit client per base URL, and through
 * body, which merges the call's fields into the common parameters. Requests run on an io thread.
 * updateAdvert and setAdvertFreeTime deliver on the main thread, while the statistics calls go
 * through send and their results are discarded.
 */
package cn.torretia.newmymvpkotlin.advermanager.adv2

import android.app.Activity
import android.content.Context
import android.util.Log
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.config.MyServiceConfig
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.tool.AppConst
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/**
 * 广告接口：广告列表、应用设置、广告统计；服务地址取 MyServiceConfig.NanJing_BASE_URL，地址改变时重新创建。
 * 请求体为公共参数加各自字段的 JSON，响应不加密
 */
object Fhad_HttpMethodUtils {
    /**
     * Paths carry no leading slash, so Retrofit appends them to the base URL, which must end in a
     * slash.
     */
    interface AdvertApi {
        @POST("api/advert/list")
        fun advertList(@Body body: RequestBody): Observable<FhAd_BaseEntity<List<AdvertData>>>

        @POST("api/advert/appSet")
        fun appSet(@Body body: RequestBody): Observable<FhAd_BaseEntity<FreeTimeModel>>

        @POST("api/advert/clickRate")
        fun clickRate(@Body body: RequestBody): Observable<FhAd_BaseEntity<Any>>

        @POST("api/advert/record")
        fun record(@Body body: RequestBody): Observable<FhAd_BaseEntity<Any>>
    }

    private const val TAG = "Fhad_HttpMethodUtils"
    private var baseUrl: String? = null
    private var api: AdvertApi? = null

    /**
     * Synchronized so concurrent callers share one client; when the URL changes, the next call
     * builds a new one while earlier requests keep the old.
     */
    @Synchronized
    private fun getApi(): AdvertApi {
        val url = MyServiceConfig.NanJing_BASE_URL
        if (api == null || url != baseUrl) {
            val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
            api = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AdvertApi::class.java)
            baseUrl = url
        }
        // Never null here, since the branch above assigns it whenever it was null.
        return api!!
    }

    /**  * 公共参数加上本次的字段  */
    private fun body(fields: Map<String, Any>): RequestBody {
        val map = PublicApiConst.getBaseHaMap()
        // putAll runs last, so a call field with the same key as a common parameter wins.
        map.putAll(fields)
        return PublicApiConst.getRequestBody(map)
    }

    /**  * 统计类请求，结果不用  */
    private fun send(call: Observable<FhAd_BaseEntity<Any>>) {
        // Without observeOn both callbacks run on the io thread; an error is logged and the
        // Disposable is not kept.
        call.subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e(TAG, "send: $it") })
    }

    /**  * 下载广告列表，在主线程回调 observer  */
    fun updateAdvert(activity: Activity, observer: FhAd_BaseObserver) {
        // oaid is read at call time, so it is empty unless AdvertConfig.initParam ran first.
        getApi().advertList(body(mapOf("oaid" to AdvertConfig.oaid)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**  * 下载应用设置，交给 AppConst  */
    fun setAdvertFreeTime(activity: Activity) {
        getApi().appSet(body(emptyMap()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                if (entity.isSuccess) {
                    // Only a successful response with data reaches AppConst; anything else changes
                    // nothing.
                    entity.getData()?.let { AppConst.setAdvertAppSet(it) }
                }
            }, { Log.e(TAG, "setAdvertFreeTime: $it") })
    }

    /**  * 穿山甲广告统计，kind：展示、点击、异常  */
    fun clickRate(context: Context, codeId: String, kind: String) {
        send(getApi().clickRate(body(mapOf("codeId" to codeId, "kind" to kind))))
    }

    fun clickRateErrorCode(context: Context, codeId: String, kind: String, error: String) {
        // Same as clickRate, with the error text added as a third field.
        send(getApi().clickRate(body(mapOf("codeId" to codeId, "kind" to kind, "error" to error))))
    }

    /**  * 自有广告统计，kind：show、click  */
    @JvmStatic
    fun advertRecord(aid: String, kind: String) {
        send(getApi().record(body(mapOf("aid" to aid, "kind" to kind))))
    }
}
