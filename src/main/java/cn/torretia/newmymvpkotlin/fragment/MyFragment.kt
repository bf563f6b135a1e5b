/*
 * Shows the user's profile header and a one-column menu list. The header's name, VIP label, VIP
 * status, button and icon are all read from AppClient.userData. initData builds the dialogs and
 * the list, registers myAdapter with EventBus, then renders the header. setData re-renders the
 * header whenever eventData runs or the login dialog reports back, and the same EventBus message
 * to MyAdapter refreshes the list. onDestroyView unregisters the adapter registered in initData,
 * so initData must have run first.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.VipActivity
import cn.torretia.newmymvpkotlin.activity.AboutActivity
import cn.torretia.newmymvpkotlin.activity.LoginActivity
import cn.torretia.newmymvpkotlin.activity.OpinionActivity
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity
import cn.torretia.newmymvpkotlin.activity.SettingActivity
import cn.torretia.newmymvpkotlin.adapter.MyAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.databinding.FragmentMyBinding
import cn.torretia.newmymvpkotlin.dialog.CancelExitDialog
import cn.torretia.newmymvpkotlin.dialog.LoginDialog
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.MyTimerTaskTool
import java.util.Timer

class MyFragment : BaseFragment<FragmentMyBinding>() {

    /**
     * Assigned once in initData; the same instance is registered and later unregistered with
     * EventBus.
     */
    private lateinit var myAdapter: MyAdapter
    private lateinit var loginDialog: LoginDialog
    private lateinit var withdrawDialog: WithdrawDialog
    private lateinit var cancelExitDialog: CancelExitDialog
    /**
     * Re-renders the header first, then posts to MyAdapter's class name so the list refreshes as
     * well.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        super.eventData(data, postName, sendName, eventNumber)
        setData()
        EventBus.postData(0,MyAdapter::class.java.name,true)
    }
    override fun initData() {
        //申请注销的弹窗
        context?.let {
            // All four dialogs are created only inside this block, so they stay uninitialized if
            // context is null when initData runs.
            progressDialog = AlertDialog.Builder(it).create()
            progressDialog.setMessage(it.getString(R.string.progresscancel))
            // The dialog cannot be dismissed by the back key or an outside touch, so it stays up
            // until the timer task closes it.
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            //登录弹窗
            loginDialog = LoginDialog(it)
            // A login result triggers the same list refresh and header re-render as eventData.
            loginDialog.setMyCall(TFInterfaceCustom {
                EventBus.postData(0,MyAdapter::class.java.name,true)
                setData()
            })
            //注销申请弹窗
            withdrawDialog = WithdrawDialog(it,R.style.Dialog_Fullscreen)
            // Only a true result starts the progress-then-clear sequence; false does nothing.
            withdrawDialog.setMyCall(TFInterfaceCustom { confirmed ->
                if (confirmed){

                    DialogManagerTool.openDialog(progressDialog)
                    //延迟一秒后关闭进度框并清除应用数据
                    Timer().schedule(MyTimerTaskTool {
                        progressDialog.dismiss()
                        // Uses AppClient.appContext, which does not depend on this fragment still
                        // being attached when the delay ends.
                        val am =  AppClient.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        //清除应用数据
                        am.clearApplicationUserData()

                    }, 1000)
                }
            })
            //申请注销弹窗
            cancelExitDialog = CancelExitDialog(it)
        }
        //初始化我的适配器
        myAdapter = MyAdapter(GetTypeTool.getMyItemHeadList(),GetTypeTool.getMyItemTitleList(),
            ItemDataOnClickCustom { _, position, _ ->
            startPosition(position)
        })
        // A one-span GridLayoutManager lays the items out as a single column, and the decoration
        // is given 20 for each of its four values.
        binding.rvMyList.apply {
            adapter = myAdapter
            layoutManager = GridLayoutManager(context,1)
            addItemDecoration(MyItemDecoration(20,20,20,20))

        }
        //未登录时长按头像弹出登录弹窗
        binding.ivMineHead.setOnLongClickListener {
            if (AppClient.userData.isLogin.not()){
                loginDialog.show()
            }
            // The long press is consumed when it showed the login dialog, so releasing the finger
            // does not also open the login screen through onMyClick.
            AppClient.userData.isLogin.not()
        }
        //注册接收事件
        EventBus.registerClass(myAdapter)
        // The first render runs after the adapter is registered, so later events reach both the
        // header and the list.
        setData()
    }




    /**
     * Login state picks the name and VIP label, while status "2" alone picks the state text,
     * button and icon; a logged-out user with status "2" gets the no-login name, an empty state
     * text and the ic_vip_kt icon.
     */
    private fun setData(){
        val isLogin = AppClient.userData.isLogin
       //用户昵称
        binding.tvLoginName.text = if (isLogin) AppClient.userData.userName else getString(R.string.noLogin)
        //用户vip
        binding.tvVipType.text = if (isLogin.not()) getString(R.string.loginSplendid) else AppClient.userData.userType
        // 用户vip状态
        binding.tvUserVipState.text = if (AppClient.userData.status=="2") "" else getString(R.string.vipNoOpen)

        //去开通vip 按钮
        binding.tvGotoVip.text = getString(if (AppClient.userData.status=="2") R.string.see else R.string.vipOpen)
        // With status "2" the button is hidden, so its R.string.see text is set but not seen.
        binding.tvGotoVip.visibility = if (AppClient.userData.status=="2") View.GONE else View.VISIBLE

        //vip 图标
        binding.isVipIcon.setImageResource(if (AppClient.userData.status=="2") R.mipmap.ic_vip_kt else R.mipmap.ic_vip_wu)

    }




    //item点击事件
    private fun startPosition(position: Int) {
        // Positions 0 to 3 each open one screen; any other position is ignored.
        when (position) {
            0 -> {//意见反馈
                startActivity(OpinionActivity::class.java)
            }
            1 -> {//服务协议
                startActivity(ServiceH5Activity::class.java)

            }
            2 -> {//关于 app
                startActivity(AboutActivity::class.java)
            }
            3 -> {//设置
                startActivity(SettingActivity::class.java)
            }
        }

    }

    /**
     * Unregisters before the base teardown, matching the registration made in initData.
     */
    override fun onDestroyView() {
        EventBus.unregisterClass(myAdapter)
        super.onDestroyView()
    }
    override fun initOnclick() {
        setOnClickListener(
            binding.ivMineHead,
            binding.llGotoVip,
            binding.tvGotoVip,
            binding.userItem
        )
    }

    /**
     * Of the four views registered in initOnclick, the else branch gets llGotoVip and tvGotoVip,
     * which open VipActivity whether or not the user is logged in.
     */
    override fun onMyClick(v: View) {
        when (v.id) {
            binding.ivMineHead.id -> {
                if (  AppClient.userData.isLogin.not()){
                    startActivity(LoginActivity::class.java)
                }
            }
            binding.userItem.id -> {
                if (  AppClient.userData.isLogin.not()){
                    startActivity(LoginActivity::class.java)
                }
            }
            else -> {//去开通vip
                startActivity(VipActivity::class.java)
            }

        }

    }

    private fun isExit(): Boolean {
        return AppClient.userData.userid != "34085105"
    }

    /**
     * Assigned in initData only when a context exists, shown by the withdraw flow and dismissed by
     * the timer task.
     */
    lateinit var progressDialog :AlertDialog

}
