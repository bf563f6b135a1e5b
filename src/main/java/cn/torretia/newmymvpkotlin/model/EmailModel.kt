/*
 * Loads drift-bottle goods and starts paying for them. getData reads the type under key "0". A
 * type of -1 sends a goods request. Any other type builds a payment body from the stored user data
 * and the goods id under "1", then calls payAli for type 2 and payWx otherwise. Every Retrofit
 * call goes through addCall, so it can be cancelled. PayHelper is built once, and on payment
 * success it queries order info using orderSn and posts a paySuccessful event aimed at
 * EmailSendActivity.
 */
package cn.torretia.newmymvpkotlin.model

import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.EmailSendActivity
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.alipay.AliPay
import cn.torretia.newmymvpkotlin.data.publicdata.EmailData
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.helper.PayHelper
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.tool.showLog
import okhttp3.RequestBody

/**
 * Description: <BR>　　　　　　　　　　　漂流瓶的 模型<</>
 */
class EmailModel : BaseModel<List<EmailData>>() {

     /**
      * Assigned only from the WeChat order reply; the payment-success callback reads it for the
      * order-info query.
      */
     private var orderSn = ""
     private  var payHelper :PayHelper?=null

    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        // The helper is built before either branch runs, so it exists when a payment reply
        // arrives.
        initPayHelper()
        // "0": -1 loads the goods, 2 pays with Alipay, anything else with WeChat; "1": goods id
        val payType=map["0"]as Int
        if (payType==-1){
            getGoods()
        }else{
            val hashMap= PublicApiConst.getBaseHaMap()
            hashMap.put("token",AppClient.userData.token)
            hashMap.put("userId",AppClient.userData.userid)
            // The goods id must be boxed as a Long; an Int value fails this cast.
            hashMap.put("goodsId",map["1"]as Long)
            hashMap.put("payType",payType)
            hashMap.put("name",AppClient.userData.userName)
            when(payType){
                2->{
                    payAli(PublicApiConst.getRequestBody(hashMap))
                }
                else->{
                    payWx(PublicApiConst.getRequestBody(hashMap))
                }
            }
        }
    }
    private fun initPayHelper(){
        // Skipping when already built keeps one PayHelper across repeated getData calls.
        if (payHelper!=null){
            return
        }
        // With no activity set, no helper is made and the payHelper?. calls below do nothing. A
        // non-AppCompatActivity throws at the cast.
        activity?.apply {
            payHelper= PayHelper(this as AppCompatActivity,
                BaseViewCustom(
                    getSuccessful = {
                        PublicUserHttpApiTool.info(orderSn,cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom(
                            getData = {
                                EventBus.postData(
                                    getString(R.string.paySuccessful),EmailSendActivity::class.java.getName(),true,"",1)
                            }
                        ))
                    },
                    getMessage = {
                        postMessage(it)
                    }
                )
            )

        }
    }

    private fun getGoods() {
        val hashMap = PublicApiConst.getBaseHaMap()
        hashMap["withoutToken"]=1
        hashMap["token"] = AppClient.userData.token
        // Requests the single goods entry marked drift_bottle.
        hashMap["signalMark"] = "drift_bottle"
        val call = PublicRetrofitManager.getApiRequest().getSingleGoods(PublicApiConst.getRequestBody(hashMap))
        addCall(call)
        call.enqueue(
            PublicRequsetCallBack(
                getData = { t: List<EmailData> ->
                    showLog(t.toString(),"yxdyxdyxdy")
                    if (t.isNotEmpty()){
                        // An empty list is reported as the goodsNull message rather than as an
                        // empty success.
                        postSuccessful(t)
                    }else{
                        postMessage(AppClient.appContext.getString(R.string.goodsNull))
                    }
                                    },
                onFile = {
                            postMessage(it)

                }
            )
        )

        }
    private fun payWx(requestBody: RequestBody){
        val call=PublicRetrofitManager.getApiRequest().payWx(requestBody)
        addCall(call)
        call.enqueue(
            PublicRequsetCallBack(
                getData = {
                    payHelper?.gotoWxPayPublic(it)
                    orderSn = it.orderSn
                },
                onFile = {
                    postMessage(it)
                }
            )
        )

    }
    private fun payAli(requestBody: RequestBody){
        val call=PublicRetrofitManager.getApiRequest().payAli(requestBody)
        addCall(call)
        call.enqueue(
            PublicRequsetCallBack(
                getData = {
                    val payZfb= AliPay()
                    payZfb.setLink(it)
                    payHelper?.gotoAliPay(payZfb)

                },
                onFile = {
                    postMessage(it)
                }
            )
        )

    }



}
