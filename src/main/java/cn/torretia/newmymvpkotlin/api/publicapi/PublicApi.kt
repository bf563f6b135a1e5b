/*
 * Retrofit declarations for the public endpoints. Each takes a prebuilt RequestBody, so the caller
 * serializes the JSON, and each returns a Call that the caller runs with execute or enqueue.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.data.alipay.PublicWxPayInfo
import cn.torretia.newmymvpkotlin.data.publicdata.CheckTextResp
import cn.torretia.newmymvpkotlin.data.publicdata.DriftBottle
import cn.torretia.newmymvpkotlin.data.publicdata.EmailData
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.data.publicdata.Noise
import cn.torretia.newmymvpkotlin.data.publicdata.OpinionData
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 公共接口：请求体为 JSON，响应为 NewBaseBean，其中 data 字段经 AES 加密
 */
interface PublicApi {
    /**
     * Relative paths without a leading slash are resolved under the base URL's path.
     */
    @POST("api/app/switch")
    fun getStwich(@Body body: RequestBody): Call<NewBaseBean<Boolean>>

    @POST("api/user/token")
    fun getToken(@Body body: RequestBody): Call<NewBaseBean<String>>

    @POST("api/user/bind")
    fun binder(@Body body: RequestBody): Call<NewBaseBean<LoginData>>

    @POST("api/user/info")
    fun info(@Body body: RequestBody): Call<NewBaseBean<LoginData>>

    @POST("api/goods/vip")
    fun getVipGoods(@Body body: RequestBody): Call<NewBaseBean<List<PublicVipData>>>

    /**
     * Returns a MutableList so callers can edit the goods list in place.
     */
    @POST("api/goods/single")
    fun getSingleGoods(@Body body: RequestBody): Call<NewBaseBean<MutableList<EmailData>>>

    /**
     * Each payment call's data field carries what that payment type needs: a PublicWxPayInfo here,
     * and a plain string for the ali call.
     */
    @POST("api/pay/wx")
    fun payWx(@Body body: RequestBody): Call<NewBaseBean<PublicWxPayInfo>>

    @POST("api/pay/ali")
    fun payAli(@Body body: RequestBody): Call<NewBaseBean<String>>

    @POST("api/opinion/add")
    fun postOpinion(@Body body: RequestBody): Call<NewBaseBean<OpinionData>>

    @POST("api/resource/list")
    fun getResource(@Body body: RequestBody): Call<NewBaseBean<List<PublicResourceData>>>

    @POST("api/noise/list")
    fun getNoise(@Body body: RequestBody): Call<NewBaseBean<List<Noise>>>

    @POST("api/bottle/gain")
    fun gain(@Body body: RequestBody): Call<NewBaseBean<DriftBottle>>

    /**
     * Typed Any, so Gson maps data to generic maps, lists or primitives rather than to a model
     * class.
     */
    @POST("api/bottle/throwAway")
    fun throwAway(@Body body: RequestBody): Call<NewBaseBean<Any>>

    @POST("api/text/check")
    fun checkText(@Body body: RequestBody): Call<NewBaseBean<CheckTextResp>>

    @POST("api/bottle/drift")
    fun driftBottle(@Body body: RequestBody): Call<NewBaseBean<String>>

    @POST("api/goods/spendSingleMark")
    fun spendSingleMark(@Body body: RequestBody): Call<NewBaseBean<String>>

    @POST("api/letter/addRecord")
    fun addRecord(@Body body: RequestBody): Call<NewBaseBean<Any>>
}
