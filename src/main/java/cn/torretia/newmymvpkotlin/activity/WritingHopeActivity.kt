/*
 * Handles the drift-bottle flow: text is checked, optionally paid for, and then sent. initData
 * fills the editor and date, registers the commit button, and asks the presenter for data; the
 * reply reaches getSuccessful, which keeps the first item's id and price. On commit, non-blank
 * text goes to the text check. Text that passes is sent at once for users with status "2" or when
 * the "premium_filter" feature is available; otherwise getBuyPrice shows a pay dialog at the
 * stored price. Choosing a payment calls the presenter, and any event then delivered to eventData
 * sends the editor's current text. A successful send shows a dialog whose cancel button finishes
 * the activity.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.bean.OfflineWritingRequestBean
import cn.torretia.newmymvpkotlin.data.publicdata.CheckTextResp
import cn.torretia.newmymvpkotlin.data.publicdata.EmailData
import cn.torretia.newmymvpkotlin.databinding.ActivityWritehopeBinding
import cn.torretia.newmymvpkotlin.dialog.DriftBottleDialog
import cn.torretia.newmymvpkotlin.dialog.PaySayDialog
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener
import cn.torretia.newmymvpkotlin.presenter.WriteHopePresenter
import cn.torretia.newmymvpkotlin.tool.DateUtils
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.showToast
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils

class WritingHopeActivity : BaseMVPActivity<ActivityWritehopeBinding, Any?, WriteHopePresenter>() {
    var price: Double = 1.0
    var id: Long = 0L
    private var isStartPay: Boolean = false
    private var writingRequestBean: OfflineWritingRequestBean? = null

    //服务器请求成功
    override fun getSuccessful(data: Any?) {
        // The presenter's result arrives as Any? and is cast to a list of EmailData so that it
        // reaches the typed overload further down.
        getSuccessful(data as List<EmailData>)
    }

    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        super.eventData(data, postName, sendName, eventNumber)
        // The editor is read at the moment the event arrives, so the text sent is whatever it
        // holds then, not the text that was checked earlier.
        trySendMsg(binding.etContent.text.toString().trim())
    }

    override fun initData() {
        binding.etContent.setNotesMaxLines(25)
        var content = writingRequestBean?.content.toString()
        if (content.isNullOrEmpty()) {
            binding.etContent.setText(content)
        }
        binding.etDate.setText(DateUtils.getCurStrWithChina())
        setOnClickListener(binding.commit)

        // Loads the price data up front so that id and price are already set by the time
        // getBuyPrice may need them.
        presenter.startGetData(-1)
    }

    override fun onMyClick(v: View) {
        if (v.id == binding.commit.id) {
            val content = binding.etContent.text.toString().trim()
            if (ObjectUtils.isEmpty(content)) {
                binding.etContent.requestFocus()
                ToastUtils.showShort("请输入寄信内容")
                return
            }
            checkContent(content)
        }
    }

    fun checkContent(content: String) {
        //添加参数Map
        val map = PublicApiConst.getBaseHaMap()
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        if (AppClient.userData.isLogin) {
            map["userId"] = AppClient.userData.userid
        } else {
            map["userId"] = "34085105"
        }

        map["text"] = content
        PublicRetrofitManager.getApiRequest()
            .checkText(PublicApiConst.getRequestBody(map))
            .enqueue(
                PublicRequsetCallBack(
                    { it: CheckTextResp ->
                        if (it.conclusionType.equals("1")) {
                            showToast("处理中,请稍后...")
                            // These users skip payment entirely and send straight away.
                            if (AppClient.userData.status == "2" || AppClient.adManager.isFeatureAvailable("premium_filter")) {
                                trySendMsg(content)
                            } else {
                                // All other users are offered payment first; the actual send then
                                // happens through eventData.
                                getBuyPrice()
                            }
                        } else {
                            showToast("存在违规内容，请重新输入噢")
                        }
                    },
                    { it ->
                        showToast("网络不稳定请稍后再试")
                    })
            )

    }

    /**
     * 漂流瓶发送
     */
    fun trySendMsg(content: String) {
        //添加参数Map
        val map = PublicApiConst.getBaseHaMap()
        // The parameters are built the same way as in checkContent, but the text goes under the
        // "content" key and is posted to the driftBottle endpoint; any successful reply opens the
        // result dialog.
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        if (AppClient.userData.isLogin) {
            map["userId"] = AppClient.userData.userid
        } else {
            map["userId"] = "34085105"
        }

        map["content"] = content
        PublicRetrofitManager.getApiRequest()
            .driftBottle(PublicApiConst.getRequestBody(map))
            .enqueue(
                PublicRequsetCallBack(
                    { it: String ->
                        initActiveDialog()
                    },
                    { it ->
                        showToast("网络繁忙，请稍后再试")
                    })
            )

    }

    /**
     * The cancel button closes this screen. The confirm button has no listener attached here, so
     * whatever it does is up to DriftBottleDialog.
     */
    private fun initActiveDialog() {
        DriftBottleDialog
            .newInstance(
                R.mipmap.popup_img_bottle,
                "\n您的瓶子已扔进大海，祝您心想事成！\n",
                true
            )
            .setOutCancel(true)
            .setCancel("返回首页",object : OnDialogClickListener {
                override fun onClick(v: View) {
                    finish()
                }

            })
            .setConfirm("再扔一个",null)
            .show(supportFragmentManager)
    }

    /**
     * Closes the loading dialog that was opened when payment started, then shows the presenter's
     * message.
     */
    override fun getMessage(message: String) {
        DialogManagerTool.dismissLoadingDialog()
        showToast(message)
    }

    /**
     * Only the first element is used. An empty list throws an index error, and a null id or
     * disPrice throws on the !!.
     */
    fun getSuccessful(data: List<EmailData>) {
        id = data[0].id!!
        price = data[0].disPrice!!
    }

    fun getBuyPrice() {
        // id stays 0 until getSuccessful has run, so before the price data arrives this method
        // shows nothing and the commit ends after the earlier toast.
        if (id != 0L) {
            // The price is shown as plain Double text; for example, 1.0 gives "1.0元".
            PaySayDialog.newInstance("" + price + "元")
                .setPayClickListener("确定", object : PaySayDialog.OnPayClickListener {
                    override fun onClick(payType: Int) {
                        isStartPay = true
                        DialogManagerTool.openLoadingDialog(this@WritingHopeActivity, getString(R.string.gotoVipToast))
                        // Passes the chosen payType and the stored item id to the presenter; its
                        // reply or error comes back through getSuccessful or getMessage.
                        presenter.startGetData(payType, id)
                    }
                })
                .show(supportFragmentManager)
        }
    }

}
