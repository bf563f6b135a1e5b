/*
 * Launches WeChat or Alipay payment from the given activity and reports through a
 * BaseView<String>. WeChat payment copies the prepaid order fields into a PayReq and reports only
 * failures to launch. Alipay payment runs the blocking PayTask call on a new thread and posts the
 * outcome back through a main-looper Handler, turning success into an order number read from the
 * order string. A null activity makes both methods report a failure at once.
 */
package cn.torretia.newmymvpkotlin.helper

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.data.alipay.AliPay
import cn.torretia.newmymvpkotlin.data.alipay.PublicWxPayInfo
import cn.torretia.newmymvpkotlin.myinterface.BaseView
import cn.torretia.newmymvpkotlin.tool.AppConst
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLDecoder

/**
 * 微信、支付宝支付；结果回调到 callback：成功为订单号，失败为提示信息
 */
class PayHelper(private val activity: AppCompatActivity?, private val callback: BaseView<String>) {

    /**
     * Bound to the main looper so callback methods run on the UI thread even though payV2 runs on
     * a worker thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 调起微信支付；支付结果由微信回调页返回，这里只报告调起失败
     */
    fun gotoWxPayPublic(info: PublicWxPayInfo) {
        if (activity == null) {
            callback.getMessage("支付失败，请重试")
            return
        }
        // The third argument false turns off the SDK's signature check.
        val api = WXAPIFactory.createWXAPI(activity, AppConst.WxAPP_ID, false)
        if (!api.isWXAppInstalled) {
            callback.getMessage("未安装微信，无法使用微信支付")
            return
        }
        // The app id is registered before sendReq is called.
        api.registerApp(AppConst.WxAPP_ID)
        val req = PayReq()
        req.appId = info.appid
        req.partnerId = info.partnerid
        req.prepayId = info.prepayid
        req.packageValue = info.packageValue
        req.nonceStr = info.noncestr
        req.timeStamp = info.timestamp
        req.sign = info.sign
        // false means the request could not be handed to WeChat; true says nothing about whether
        // the payment succeeds.
        if (!api.sendReq(req)) {
            callback.getMessage("调起微信支付失败，请重试")
        }
    }

    /**
     * 调起支付宝支付：payV2 会阻塞，放在子线程，结果回到主线程
     */
    fun gotoAliPay(aliPay: AliPay) {
        if (activity == null) {
            callback.getMessage("支付失败，请重试")
            return
        }
        // A null link becomes an empty string, which is still passed to payV2.
        val link = aliPay.link ?: ""
        Thread {
            // The second argument asks the SDK to show its loading indicator.
            val result = PayTask(activity).payV2(link, true)
            mainHandler.post {
                // 9000 为支付成功，其余都是未完成
                if (result["resultStatus"] == "9000") {
                    callback.getSuccessful(getOrderSn(link))
                } else {
                    val memo = result["memo"]
                    callback.getMessage(if (memo.isNullOrEmpty()) "支付未完成" else "支付未完成：$memo")
                }
            }
        }.start()
    }

    /**
     * 从订单串里取订单号（biz_content 里的 out_trade_no，或 orderSn），取不到为空串
     */
    private fun getOrderSn(link: String): String {
        // Decoding throws on malformed escapes, in which case the raw link is searched instead.
        val text = try {
            URLDecoder.decode(link, "UTF-8")
        } catch (e: Exception) {
            link
        }
        // Group 2 is the value after an optional quote, a colon or equals sign, and another
        // optional quote, up to a quote, ampersand, comma, closing brace or whitespace; the first
        // match wins. Example: out_trade_no=A123&total=1 gives A123, and "orderSn":"B9" gives B9.
        val match = Regex("(out_trade_no|orderSn)\"?\\s*[:=]\\s*\"?([^\"&,}\\s]+)").find(text)
        return match?.groupValues?.get(2) ?: ""
    }
}
