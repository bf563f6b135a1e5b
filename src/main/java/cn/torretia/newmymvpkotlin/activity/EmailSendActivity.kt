/*
 * Collects an email address and a delivery delay for a letter, then runs a paid submission flow.
 * initData reads the letter text and a date string from the bundle, builds the delay grid and the
 * agreement link, and asks the presenter for pricing with startGetData(-1), and getSuccessful
 * stores the first plan's id and discounted price. The confirm button checks the address, the
 * agreement checkbox and login before getBuyPrice opens the payment dialog, which passes the
 * chosen pay type to the presenter. A later eventData callback starts spendSingleMark, whose
 * returned ticket goes to addRecord, and a successful record shows the closing dialog. address,
 * sendTime, content and curDate are fields shared across these asynchronous steps.
 */
package cn.torretia.newmymvpkotlin.activity

import android.graphics.Color
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.adapter.TimeClassifyAdapter
import cn.torretia.newmymvpkotlin.advermanager.AdvertBanner
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.bean.MySpannableString
import cn.torretia.newmymvpkotlin.bean.OfflineWritingRequestBean
import cn.torretia.newmymvpkotlin.config.MyConstant
import cn.torretia.newmymvpkotlin.custom.ClickText
import cn.torretia.newmymvpkotlin.custom.TestConfig
import cn.torretia.newmymvpkotlin.data.publicdata.EmailData
import cn.torretia.newmymvpkotlin.databinding.ActivityEmailSendBinding
import cn.torretia.newmymvpkotlin.dialog.DriftBottleDialog
import cn.torretia.newmymvpkotlin.dialog.MyDialog
import cn.torretia.newmymvpkotlin.dialog.PayDialog
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener
import cn.torretia.newmymvpkotlin.presenter.EmailPresenter
import cn.torretia.newmymvpkotlin.tool.DateUtils
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.MyUtils
import cn.torretia.newmymvpkotlin.tool.SimpleUtils
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 发送邮件-设置接收时间
 */
class EmailSendActivity : BaseMVPActivity<ActivityEmailSendBinding, List<EmailData>, EmailPresenter>() {
    var adapter:TimeClassifyAdapter?=null
    /**
     * Pricing plan id set by getSuccessful; while it is still 0, getBuyPrice does nothing, so
     * confirming before pricing arrives has no visible effect.
     */
    var id:Long=0
    private var isStartPay=false
    /**
     * Discounted price of the same plan, shown in the payment dialog with a 元 suffix, for example
     * "9.9元".
     */
    var price:Double=0.0
    private var writingRequestBean:OfflineWritingRequestBean?=null
    /**
     * Letter body from bundle slot 0, later sent as content by addRecord.
     */
    private var content:String=""
    /**
     * String from bundle slot 1, sent as the sign parameter by addRecord.
     */
    private var curDate:String=""
    /**
     * Delivery date string, which defaults to the first entry of MyConstant.times and is replaced
     * whenever a grid cell is tapped.
     */
    private var sendTime:String=""
    /**
     * Filled from the input only when confirm passes validation, and read later by addRecord.
     */
    var address=""
    override fun initData() {
        // These casts throw ClassCastException if the caller did not put Strings at bundle
        // positions 0 and 1.
        content=getBundleData(0) as String
        curDate=getBundleData(1) as String
        sendTime= DateUtils.getAfterYearDate(MyConstant.times[0])
        // Users whose status is "2" see no banner.
        if (AppClient.userData.status!="2") {
            //邮件页面内容1
            AdvertBanner(binding.llBanner, -1).showAdvertBanner("neirong1")

        }

        setOnClickListener(
            binding.btnEnsure,
        )
        //绑定RecycleView
        initialRecyclerView()
        //设置同意内容规范协议
        val tipStr = "您承诺信件内容不违反本软件内容规范及当地法律法规，并承担发送信件的行为引起的全部法律责任\n【查看内容规范】"
        val spannable = MySpannableString(tipStr)
        val clickText = ClickText(this, TestConfig.CONTENT_NORM, "查看内容规范", Color.parseColor("#007AFF"))
        // The label 【查看内容规范】 is 8 characters, brackets included, so the span runs from its start
        // index to start plus 8 and covers exactly the bracketed text.
        spannable.setSpan(
            clickText,
            tipStr.indexOf("【查看内容规范】"),
            tipStr.indexOf("【查看内容规范】") + 8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContentRules.text = spannable
        // Without LinkMovementMethod the ClickText span would be drawn but would not receive taps.
        binding.tvContentRules.movementMethod = LinkMovementMethod.getInstance()
        /**
         * 获取定价接口
         */
        presenter.startGetData(-1)
    }
    override fun onMyClick(v: View) {
        when (v.id) {
            binding.btnEnsure.id -> {
                address = binding.emailAddressEt.text.toString()
                // Checks run in order: empty address, malformed address, unticked agreement, then
                // login, and each failure stops before any payment step.
                if (ObjectUtils.isEmpty(address)) {
                    binding.emailAddressEt.requestFocus()
                    binding.emailAddressEt.error = "请填写电子邮箱地址"
                } else if (!SimpleUtils.isEmail(address)) {
                    binding.emailAddressEt.requestFocus()
                    binding.emailAddressEt.error = "请输入正确的电子邮箱"
                } else {
                    if (binding.cbNorm.isChecked) {
                        if(!AppClient.userData.isLogin) {
                            //提醒用户登录
                            MyDialog.newInstance("登录提示",0, "避免数据丢失，请您立即登录！")
                                .setOutCancel(true)
                                .setConfirm("立即登录", object : OnDialogClickListener {
                                    override fun onClick(v: View) {
                                        startActivity(LoginActivity::class.java)
                                    }
                                }).show(supportFragmentManager)
                            // Leaving here means that after logging in the user has to tap confirm
                            // again.
                            return
                        }
                        else{
                            /**
                             * 调取支付相关接口
                             */
                            getBuyPrice()
                        }
                    } else {
                        ToastUtils.showShort("请勾选使用承诺")
                    }
                }
            }
        }
    }
    /**
     * 绑定RecycleView
     */
    private fun initialRecyclerView() {
        //平铺展示
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        MyUtils.optimizeRecyclerView(binding.recyclerView)
        // toMutableList hands the adapter its own mutable copy of the classification list.
        adapter = TimeClassifyAdapter(MyConstant.timeClassify.toMutableList())
        binding.recyclerView.adapter = adapter
      //recycleView点击事件
        adapter!!.setOnItemClickListener { _, _, position ->
            this.adapter!!.setPosition(position)
            // The tapped position indexes MyConstant.times, so grid cell 2 uses times[2] as the
            // offset for getAfterYearDate.
            sendTime=DateUtils.getAfterYearDate(MyConstant.times[position])
        }
    }
    //调取购买的相关接口
    fun getBuyPrice(){
        if(id!=0L) {
            PayDialog.newInstance("${price}元").setPayClickListener("确定",
                object : PayDialog.OnPayClickListener {
                    override fun onClick(payType: Int) {
                        //开始支付
                        isStartPay=true
                        DialogManagerTool.openLoadingDialog(this@EmailSendActivity,getString(R.string.gotoVipToast))
                        // The two-argument startGetData is the payment request; isStartPay is set
                        // before it is sent.
                        presenter.startGetData(payType,id)
                    }
                }).show(supportFragmentManager)
        }
    }

    /**
     * Presenter message callback: closes any loading dialog opened by getBuyPrice and shows the
     * text as a toast.
     */
    override fun getMessage(message: String) {
        DialogManagerTool.dismissLoadingDialog()
        showToast(message)
    }
    override fun getSuccessful(data: List<EmailData>) {
        // Only the first plan is used; an empty list, or a null id or disPrice, throws here.
        id=data[0].id!!
        price=data[0].disPrice!!
    }
    /**
     * 活动
     */
    private fun spendSingleMark(){
        // For a logged-out user a fixed userId is sent in place of the account id.
        val params = PublicApiConst.baseHaMap
        params["token"] = AppClient.userData.token
        params["withoutToken"] = 1
        params["signalMark"] = "drift_bottle"
        params["watchAd"] = "1"
        if(AppClient.userData.isLogin){
            params["userId"] = AppClient.userData.userid
        }else{
            params["userId"] = "34085105"
        }
        // On success the returned string is passed to addRecord as the ticket; on failure the code
        // only toasts and logs, so no letter is recorded.
        PublicRetrofitManager.getApiRequest()
            .spendSingleMark(PublicApiConst.getRequestBody(params))
            .enqueue(PublicRequsetCallBack(
                successListener={
                    addRecord(it)
                }, errorListener={
                    showToast("暂未查询到付款信息，请稍后再试")
                    showLog(it,"yxdyxdYXD")
                }
            ))
    }
    private fun addRecord(ticket:String){
        val params = PublicApiConst.baseHaMap
        params["token"] = AppClient.userData.token
        params["withoutToken"] = 1
        if(AppClient.userData.isLogin){
            params["userId"] = AppClient.userData.userid
        }else{
            params["userId"] = "34085105"
        }
        // Carries the address, the chosen sendTime, the letter content and curDate as sign, all
        // captured earlier in initData and onMyClick.
        params["mode"] = 2
        params["address"] = address
        params["status"] = 1
        params["ticke"] = ticket
        params["sendTime"] = sendTime
        params["content"] = content
        params["sign"] = curDate
        // On success the closing dialog is shown; on failure the user only sees a toast.
        PublicRetrofitManager.getApiRequest()
            .addRecord(PublicApiConst.getRequestBody(params))
            .enqueue(PublicRequsetCallBack(
                successListener={   initActiveDialog() }, errorListener={
                    showToast("网络不稳定请稍后再试")
                    showLog(it,"yxdyxdYXD")
                }
            ))
    }
    private fun initActiveDialog() {
        // Both buttons call finish, so either choice closes this screen.
        DriftBottleDialog.newInstance(
            R.mipmap.popup_img_bottle,
            "\n您的瓶子已扔进大海，祝您心想事成！\n",
           true)
            .setOutCancel(true)
            .setCancel("返回首页", object : OnDialogClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            }).setConfirm("再扔一个", object : OnDialogClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            }).show(supportFragmentManager)
    }
    /**
     * 活动
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        // Every event delivered here, whatever its postName, sendName or eventNumber, starts
        // spendSingleMark.
        super.eventData(data, postName, sendName, eventNumber)
        //有支付信息的回调
        spendSingleMark()
    }
}
