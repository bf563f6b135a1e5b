/*
 * Tests the public user API against Host's server. call() enqueues a Retrofit call with
 * PublicRequsetCallBack and blocks in Host.waitUntil until either callback fires. It returns the
 * decoded data on success and "error " plus the failure value otherwise, so one helper serves both
 * outcomes. body() puts extra fields into the map from PublicApiConst.baseHaMap before turning it
 * into a request body. The second test binds a mobile user, refreshes its info, checks what
 * SharedPf stored, then checks that a forged token is refused.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.Host
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.logindata.BinderUserData
import cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.user.SharedPf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call

@RunWith(RobolectricTestRunner::class)
class PublicApiTest {
    private val server = Host.server()

    @After
    fun stop() = server.stop()

    private fun <T> call(call: Call<cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean<T>>): Any? {
        var result: Any? = null
        var done = false
        // Both callbacks set done, so the wait ends whichever way the call goes. The error branch
        // yields a String, which makes a caller's cast to a list fail visibly.
        call.enqueue(PublicRequsetCallBack<T>({ result = it; done = true }, { result = "error $it"; done = true }))
        Host.waitUntil { done }
        return result
    }

    private fun body(vararg fields: Pair<String, Any>) =
        PublicApiConst.getRequestBody(PublicApiConst.baseHaMap.apply { putAll(fields) })

    @Test
    fun answersComeBackThroughTheAesConverter() {
        @Suppress("UNCHECKED_CAST")
        val plans = call(PublicRetrofitManager.apiRequest.getVipGoods(body("withoutToken" to 1))) as List<PublicVipData>
        assertTrue(plans.map { it.title }.contains("月会员"))
        // Every plan must carry a positive disPrice.
        assertTrue(plans.all { it.disPrice > 0 })
    }

    @Test
    fun bindingAndInfoStoreTheUserForTheNextStart() {
        var bound: Boolean? = null
        // Binds with the device id from AppClient.userData; the wait below accepts either outcome
        // and the assertion then requires true.
        PublicUserHttpApiTool.binder(BinderUserData("mobile", "", "", "", "13000000000", null,
            AppClient.userData.my_device_id), 1, TFInterfaceCustom { bound = it })
        Host.waitUntil { bound != null }
        assertEquals(true, bound)
        // single() fails if the server holds none or several users with this mobile; the id is
        // kept to compare with the stored "userid".
        val id = server.users.single { it.mobile == "13000000000" }.id.toString()
        var refreshed: Boolean? = null
        PublicUserHttpApiTool.info("", TFInterfaceCustom { refreshed = it })
        Host.waitUntil { refreshed != null }
        assertEquals(true, refreshed)
        // what AppClient reads at start-up
        val stored = SharedPf()
        assertTrue(stored.getDataBoolean("isLogin"))
        assertEquals(id, stored.getDataString("userid"))
        assertEquals(AppClient.userData.token, stored.getDataString("token"))
        assertEquals("1", stored.getDataString("status"))
        // a token the server did not issue is refused
        AppClient.userData.token = "forged"
        var forged: Boolean? = null
        PublicUserHttpApiTool.info("", TFInterfaceCustom { forged = it })
        Host.waitUntil { forged != null }
        assertEquals(false, forged)
    }
}
