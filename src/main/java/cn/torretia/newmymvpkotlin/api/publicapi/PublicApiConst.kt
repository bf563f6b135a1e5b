/*
 * Builds the JSON bodies for the public API. Each request starts from a fresh base map holding
 * fixed package, version and channel strings plus the current device id. Callers add their own
 * keys, and getRequestBody serialises the map with Gson.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.base.AppClient
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 公共接口的请求参数
 */
object PublicApiConst {
    /**  * 响应 data 字段的 AES 密钥  */
    val apiAes = "Mu9Yu3Shou7Chuan"

    /**  * 每个请求都带的基础参数，每次取到的都是新的 map  */
    @get:JvmName("baseHaMap")
    val baseHaMap: HashMap<String, Any>
        get() = getBaseHaMap()

    /**
     * Returns a new map on every call, so keys one request adds never leak into another. The
     * baseHaMap getter is renamed for the JVM so it does not clash with this function.
     */
    fun getBaseHaMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["packageName"] = "com.jjym.guess"
        map["version"] = "3.6.365"
        map["channel"] = "huawei"
        // Read from AppClient.userData at call time, so a device id set later appears in the next
        // map.
        map["deviceId"] = AppClient.userData.my_device_id
        return map
    }

    fun getRequestBody(map: Map<String, Any?>): RequestBody {
        // The map is turned into JSON text by Gson and sent with the UTF-8 JSON media type.
        return Gson().toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaType())
    }

    /**  * 开关接口的请求体  */
    fun getSwitchRequestBody(): RequestBody {
        val map = getBaseHaMap()
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        return getRequestBody(map)
    }
}
