/*
 * Membership purchase screen that shows the user's login and member status, lists the plan types
 * and plans, and starts a payment for the chosen plan. initData binds the views, fills the screen
 * from AppClient.userData and calls presenter.startGetData(-1). A plan list reaching getSuccessful
 * selects its first plan by default. Taps on the two payment rows pick the pay type, and the pay
 * button sends that type with the chosen plan's id. eventData either refreshes the user info
 * (event 0) or shows its message and closes the screen.
 */
package cn.torretia.newmymvpkotlin

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.torretia.newmymvpkotlin.activity.LoginActivity
import cn.torretia.newmymvpkotlin.adapter.VipAdapter
import cn.torretia.newmymvpkotlin.adapter.VipTypeAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData
import cn.torretia.newmymvpkotlin.databinding.ActivityVipBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.presenter.VipPresenter
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.showToast

/**
 * 会员页面
 */
class VipActivity : BaseMVPActivity<ActivityVipBinding, Any, VipPresenter>() {
    /**
     * Starts at 1, which matches checkedPayBox starting at cbWxPay in initData; it is sent with
     * the plan id on pay.
     */
    private var vipPayType = 1 // 会员支付类型 1 微信 2 支付宝
    /**
     * Assigned in initData; onMyClick unchecks this box before moving to the tapped one, so the
     * two boxes act as a single choice.
     */
    private lateinit var checkedPayBox: CheckBox // 上次选中的标记
    /**
     * Null until a non-empty list reaches getSuccessful; after that, tapping a list item replaces
     * it.
     */
    private var payData: PublicVipData? = null // 选中的套餐

    /**
     * Forwards to the typed overload below; the cast assumes the presenter delivers a list of
     * plans.
     */
    override fun getSuccessful(data: Any) {
        @Suppress("UNCHECKED_CAST")
        getSuccessful(data as List<PublicVipData>)
    }

    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        super.eventData(data, postName, sendName, eventNumber)
        // Event 0 only redraws the user info; any other number is handled as a closing result.
        if (eventNumber == 0) {
            setData()
        } else {
            DialogManagerTool.dismissLoadingDialog()
            showToast(data.toString())
            finish()
        }
    }

    override fun initData() {
        // Must run before any click reaches onMyClick, which reads this lateinit field.
        checkedPayBox = binding.cbWxPay
        binding.rvVipListType.adapter = VipTypeAdapter(GetTypeTool.getVipTypeImage(), GetTypeTool.getVipTypeName())
        // Three plan-type cells per row.
        binding.rvVipListType.layoutManager = GridLayoutManager(binding.rvVipListType.context, 3)
        binding.rvVipListType.addItemDecoration(MyItemDecoration(0, 20, 0, 20))
        setData()
        presenter.startGetData(-1)
        val views = arrayOf<View>(
            binding.LLWxPay,
            binding.tvWxPay,
            binding.cbWxPay,
            binding.LLAliPay,
            binding.tvAliPay,
            binding.cbAliPay,
            binding.tvOkPay,
            binding.tvLoginUser,
            binding.tvLoginPrivate,
            binding.userItem
        )
        // Every view here is sent to onMyClick; the six payment-row views fall through to its last
        // branch.
        setOnClickListener(*views)
        // Only the value "1" makes onMyClick require the agreement box, so hiding it for "0" keeps
        // the screen consistent.
        if (AppConst.F_PayConfirm == "0") {
            binding.isAgreement.visibility = View.GONE
        }
    }

    //加载用户信息与会员状态
    private fun setData() {
        val isLogin = AppClient.userData.isLogin
        binding.tvLoginName.text = if (isLogin) {
            AppClient.userData.userName
        } else {
            getString(R.string.noLogin)
        }
        GlideLoadingTool.glideLoad(binding.ivMineHead,
                if (isLogin) AppClient.userData.avatar else R.mipmap.me_im_user,
                1000
        )
        // Status "2" is taken as member: logged in with "2" shows the member text, logged in
        // otherwise shows not-opened, and logged out shows the login prompt.
        if (AppClient.userData.isLogin && AppClient.userData.status == "2") {
            binding.tvVipType.text = "您已是会员"
        } else if (AppClient.userData.isLogin && AppClient.userData.status != "2") {
            binding.tvVipType.text = getString(R.string.vipNoOpen)
        } else {
            binding.tvVipType.text = if (!AppClient.userData.isLogin) {
                getString(R.string.loginSplendid)
            } else {
                AppClient.userData.userType
            }
        }
        // The login hint shows only while logged out.
        binding.isLogin.visibility = if (AppClient.userData.isLogin) View.GONE else View.VISIBLE
        // The icon follows the status alone, whatever the login state.
        binding.isVipIcon.setImageResource(if (AppClient.userData.status == "2") R.mipmap.ic_vip_kt else R.mipmap.ic_vip_wu)
    }

    override fun onMyClick(v: View) {
        if (v.id == binding.tvOkPay.id) {
            if (AppClient.userData.isLogin){
                // Without a plan (none loaded yet, or an empty list) there is nothing to pay for.
                if (payData == null) showToast(getString(R.string.getResourceNull))
                else if (AppConst.F_PayConfirm == "1"){
                    // The agreement box is checked only when F_PayConfirm is "1"; any other value
                    // pays at once.
                    if (binding.isAgreement.isChecked){
                        DialogManagerTool.openLoadingDialog(
                            this,
                            getString(R.string.gotoVipToast)
                        )
                        // payData cannot be null here because the null case returned a toast
                        // above.
                        presenter.startGetData(
                            vipPayType,
                            payData!!.id
                        )
                    } else {
                        showToast("请先阅读并同意会员服务协议噢！")
                    }
                } else {
                    DialogManagerTool.openLoadingDialog(
                        this,
                        getString(R.string.gotoVipToast)
                    )
                    presenter.startGetData(
                        vipPayType,
                        payData!!.id
                    )
                }
            } else {
                // A logged-out tap goes to login instead of paying.
                startActivity(LoginActivity::class.java)
                showToast("需要登录才能支付哦！")
            }
        } else if (v.id == binding.userItem.id) {
            if (!AppClient.userData.isLogin) {
                startActivity(LoginActivity::class.java)
            }
        } else if (v.id == binding.tvLoginUser.id){
            //用户协议
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConst.vipUrl)))
        } else if (v.id == binding.tvLoginPrivate.id){
            //隐私协议
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConst.privateUrl)))
        } else {
            checkedPayBox.isChecked = false
            // For example, tapping tvAliPay unchecks cbWxPay, checks cbAliPay and sets vipPayType
            // to 2.
            checkedPayBox = if ((v.id == binding.LLWxPay.id || v.id == binding.tvWxPay.id) || v.id == binding.cbWxPay.id) {
                binding.cbWxPay
            } else {
                binding.cbAliPay
            }
            // Checking after the uncheck keeps the tapped box checked even when it was already the
            // selected one.
            checkedPayBox.isChecked = true
            vipPayType = if ((v.id == binding.LLWxPay.id || v.id == binding.tvWxPay.id) || v.id == binding.cbWxPay.id) {
                1
            } else {
                2
            }
        }
    }

    override fun getMessage(message: String) {
        // The failure path also closes any loading dialog opened for a payment.
        DialogManagerTool.dismissLoadingDialog()
        showToast(message)
    }

    /**
     * 获取会员套餐成功
     * @param data 会员套餐列表
     */
    fun getSuccessful(data: List<PublicVipData>) {
        DialogManagerTool.dismissLoadingDialog()
        // An empty list leaves payData unchanged, so paying then shows the no-resource toast.
        if (data.isNotEmpty()) {
            payData = data[0]
        }
        binding.rvVipList.adapter = VipAdapter(
            data,
            ItemDataOnClickCustom<PublicVipData> { _: View, _: Int, item: PublicVipData -> payData = item }
        )
        binding.rvVipList.layoutManager = LinearLayoutManager(binding.rvVipList.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVipList.addItemDecoration(MyItemDecoration(30, 0, 30, 0))
    }
}
