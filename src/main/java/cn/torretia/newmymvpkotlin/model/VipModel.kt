/*
 * Runs the VIP purchase flow: getData either loads the goods list or creates an order and passes
 * it to PayHelper for Alipay or WeChat payment. orderSn is shared between the order callbacks and
 * PayHelper's success callback, which refreshes user info with it and then sends the result
 * through EventBus. PayHelper is built on the first getData call that finds an activity.
 */
package cn.torretia.newmymvpkotlin.model

import androidx.appcompat.app.AppCompatActivity

import cn.torretia.newmymvpkotlin.helper.PayHelper

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class VipModel : cn.torretia.newmymvpkotlin.model.BaseModel<List<cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData>>() {
   /**
    * Built once by initPayHelper and stays null while no activity is attached; in that case order
    * requests still go out, but nothing is launched from their responses.
    */
   private var payHelper: cn.torretia.newmymvpkotlin.helper.PayHelper? = null
    /**
     * Order number from the last WeChat order response, or from a payment success that reports
     * one; empty until either happens.
     */
    private var orderSn=""
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        initPayHelper()
        // Key "0" picks the action: -1 loads goods, 2 pays with Alipay, and any other value pays
        // with WeChat; the cast fails if the key is missing or is not an Int.
        val type = map["0"] as Int
        if (type==-1){
            getGoods()
        }else{
            val baseHaMap = cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst.baseHaMap
            baseHaMap["token"] = cn.torretia.newmymvpkotlin.base.AppClient.userData.token
            baseHaMap["userId"] = cn.torretia.newmymvpkotlin.base.AppClient.userData.userid
            baseHaMap["goodsId"] = map["1"] as Long
            baseHaMap["payType"] = type
            baseHaMap["name"] = cn.torretia.newmymvpkotlin.base.AppClient.userData.userName
            if (type == 2) {
                //alipay
                payAli(cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst.getRequestBody(baseHaMap))
            } else {
                //wx
                payWx(cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst.getRequestBody(baseHaMap))
            }
        }



    }

    private fun initPayHelper() {
        // Only the first call that has an activity builds the helper, so the callbacks below keep
        // using that first activity.
        if(payHelper == null) {
            val activity = this.activity
            if (activity != null) {
                payHelper = PayHelper(activity as AppCompatActivity,
                    cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom<String>({
                        //成功  更新用户信息（用支付报回的订单号，没有时用下单时记下的）
                        if (it.isNotEmpty()) orderSn = it
                        // The EventBus messages are sent only from inside the info callback, after
                        // the user info request has answered.
                        cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool.info(
                            orderSn,
                            cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom {
                                val string = activity.getString(cn.torretia.newmymvpkotlin.R.string.paySuccessful)
                                cn.torretia.newmymvpkotlin.eventbustool.EventBus.postData(string,
                                    cn.torretia.newmymvpkotlin.VipActivity::class.java.name,
                                    true, "", 1)
                                // 我的页面回到前台时刷新头部
                                cn.torretia.newmymvpkotlin.eventbustool.EventBus.postData(0,
                                    cn.torretia.newmymvpkotlin.fragment.MyFragment::class.java.name)
                            })
                    }, {
                        postMessage(it)

                    }))
            }
        }
    }

    /**
     * Requests the goods list. A null or empty result is turned into the goodsNull message instead
     * of a success, so the view never receives an empty list.
     */
    private fun getGoods() {
            val baseHaMap = cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst.baseHaMap
            baseHaMap["withoutToken"] = 1
            baseHaMap["token"] = cn.torretia.newmymvpkotlin.base.AppClient.userData.token
            var vipGoods =
                cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager.apiRequest.getVipGoods(
                    cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst.getRequestBody(
                        baseHaMap
                    )
                )
            addCall(vipGoods)
            vipGoods.enqueue(cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack({
                if (!it.isNullOrEmpty()) {
                    postSuccessful(it)
                } else {
                    postMessage( cn.torretia.newmymvpkotlin.base.AppClient.appContext.getString(cn.torretia.newmymvpkotlin.R.string.goodsNull))
                }
            },{

                postMessage(it)
            }))
    }

    /**
     * Creates a WeChat order from the prepared body, hands the response to PayHelper to start
     * payment, and records its orderSn for the later success callback.
     */
    private fun payWx(requestBody: okhttp3.RequestBody) {
        val payWx =
            cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager.apiRequest.payWx(
                requestBody
            )
        addCall(payWx)
        payWx.enqueue(cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack({
            payHelper?.gotoWxPayPublic(it)
            // Kept for a success that reports no order number of its own.
            orderSn=it.orderSn
        },{postMessage(it)}))

    }

    /**
     * Creates an Alipay order; the response string is wrapped as the link of an AliPay object,
     * which PayHelper uses to start payment.
     */
    private fun payAli(requestBody: okhttp3.RequestBody) {
        val payAli =
            cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager.apiRequest.payAli(
                requestBody
            )
        addCall(payAli)
        payAli.enqueue(cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack({
            val pay= cn.torretia.newmymvpkotlin.data.alipay.AliPay()
            pay.link=it
            payHelper?.gotoAliPay(pay)
        },{postMessage(it)}))

    }

  /**
   * Replaces the "data" field of a JSON response with its decrypted form. The plain text is parsed
   * into a nested object or array when it is JSON and kept as a string otherwise. On any parse or
   * decrypt error, the input is returned unchanged, because result is reassigned only after every
   * step has succeeded.
   */
  private fun decryptData(resBodyString: String): String {
      var result=resBodyString
        try {
            val jsonObject = JSONObject(resBodyString)
            val cipherText = jsonObject.optString("data")
            val plainText = cn.torretia.newmymvpkotlin.api.publicapi.aes.PublicAESEncrypUtil.Decrypt(
                cipherText, cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst.apiAes
            )
            // For example, plain text {"a":1} becomes a nested object and [1,2] becomes a nested
            // array, rather than an escaped string.
            val value = JSONTokener(plainText).nextValue()
            if (value is JSONObject) {
                jsonObject.put("data", JSONObject(plainText))
            } else if (value is JSONArray) {
                jsonObject.put("data", JSONArray(plainText))
            } else {
                jsonObject.put("data", plainText)
            }
           result = jsonObject.toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        android.util.Log.d("yxdyxd", "$result")
        return result
  }
}
