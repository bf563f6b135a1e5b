/*
 * Loads the goods offered under the "drift_bottle" mark, or starts a paid order for one, depending
 * on the pay type passed to getData. A pay type of -1 fetches the goods list and hands it to
 * postSuccessful. A type of 2 requests an Alipay link, and any other value requests WeChat pay
 * info; each result goes to a PayHelper for the client payment. The PayHelper is built once from
 * the attached activity, and its success callback queries order info with the stored orderSn
 * before posting a pay-success event to WritingHopeActivity. Request failures and an empty goods
 * list go out through postMessage.
 */
package cn.torretia.newmymvpkotlin.model

import androidx.appcompat.app.AppCompatActivity

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.alipay.AliPay
import cn.torretia.newmymvpkotlin.data.alipay.PublicWxPayInfo
import cn.torretia.newmymvpkotlin.data.publicdata.EmailData
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.helper.PayHelper
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.activity.WritingHopeActivity
import cn.torretia.newmymvpkotlin.tool.showLog

import okhttp3.RequestBody

import retrofit2.Call

class WriteHopeModel : BaseModel<List<EmailData>>() {
    //orderSn
    private var orderSn = ""

    /**
     * Stays null until initPayHelper finds an activity; the pay callbacks call it with ?., so
     * while it is null they skip the hand-off to the payment client.
     */
    private var payHelper: PayHelper? = null

    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        initPayHelper()
        // Key "0" carries the pay type and key "1" the goods id; a missing or differently typed
        // value fails these casts.
        val payType = map["0"] as Int
        if(payType == -1){
            getGoods()
        }else{
            // The request fields are written into the map that PublicApiConst.baseHaMap returns,
            // and that map is then turned into the request body.
            val haMap = PublicApiConst.baseHaMap
            haMap["token"] = AppClient.userData.token
            haMap["userId"] = AppClient.userData.userid
            haMap["goodsId"] = map["1"] as Long
            haMap["payType"] = payType
            haMap["name"] = AppClient.userData.userName
            if(payType == 2){
                payAli(PublicApiConst.getRequestBody(haMap))
            }else{
                payWx(PublicApiConst.getRequestBody(haMap))
            }
        }

    }



    private fun initPayHelper() {
        if (this.payHelper != null) return
        // With no activity, no helper is built, and the next getData call tries again.
        val activity = activity ?: return
        this.payHelper =
            PayHelper(
                activity as AppCompatActivity?, BaseViewCustom({ data: String ->
                    PublicUserHttpApiTool.info(orderSn, TFInterfaceCustom{
                        // Reached only after the order-info query for orderSn succeeds, so the
                        // success event depends on the WeChat response having set orderSn.
                        EventBus.postData(activity.getString(R.string.paySuccessful), WritingHopeActivity::class.java.name,true,"",1)
                    })

                },{
                    postMessage(it)
                })
            )

    }

    private fun getGoods() {
        val params = PublicApiConst.baseHaMap
        params["withoutToken"] = 1
        params["token"] = AppClient.userData.token
        params["signalMark"] = "drift_bottle"
        val callData: Call<NewBaseBean<MutableList<EmailData>>> =
            PublicRetrofitManager.apiRequest.getSingleGoods(PublicApiConst.getRequestBody(params))
        addCall(callData)
        callData.enqueue(PublicRequsetCallBack({
            showLog(it.toString(),"yxdyxdyxdy")
            // An empty list is reported as a message instead of being posted as data.
            if (it.size > 0) {
                postSuccessful(it)
            } else {
                postMessage(AppClient.appContext.getString(R.string.goodsNull))
            }
        },{
            postMessage(it)
        }))
    }

    private fun payWx(body: RequestBody) {
        val call: Call<NewBaseBean<PublicWxPayInfo>> = PublicRetrofitManager.apiRequest.payWx(body)
        addCall(call)
        call.enqueue(PublicRequsetCallBack({
            payHelper?.gotoWxPayPublic(it)
            // orderSn is stored here so that the PayHelper success callback can query this order
            // after payment.
            orderSn = it.orderSn
        },{
            postMessage(it)
        }))
    }

    private fun payAli(body: RequestBody){
        val call: Call<NewBaseBean<String>> = PublicRetrofitManager.apiRequest.payAli(body)
        addCall(call)
        call.enqueue(PublicRequsetCallBack({
            val aliPay = AliPay()
            aliPay.link = it
            payHelper?.gotoAliPay(aliPay)
        },{
            postMessage(it)
        }))
    }

}
