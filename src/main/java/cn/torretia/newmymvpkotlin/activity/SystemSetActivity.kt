/*
 * System settings screen with three rows. The first two open AgreementActivity with true or false,
 * and the third row and the separate log-out text both pass a login check. initData builds the
 * adapter and hides tvLogOut for logged-out users, while initOnclick wires tvLogOut.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.adapter.SetAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivitySystemSetBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.showToast

/**
 * 系统设置
 */
class SystemSetActivity : BaseActivity<ActivitySystemSetBinding>() {

    override fun initOnclick() {
        binding.tvLogOut.setOnClickListener {
            logOut()
        }
    }

    override fun initData() {
        val list = listOf(
            "用户协议", "隐私协议", "注销登录"
        )
        // The callback switches only on position, so the order of list must match the branches
        // below.
        binding.rvSetList.adapter = SetAdapter(list, ItemDataOnClickCustom<String> { _, position, _ ->
            when (position) {
                0 -> {
                    startActivity(AgreementActivity::class.java, true)
                }

                1 -> {
                    startActivity(AgreementActivity::class.java, false)
                }

                2 -> {
                    exitLogOut()
                }

                else -> {}
            }
        })
        // One span per row, so the grid lays the items out as a single vertical list.
        binding.rvSetList.layoutManager = GridLayoutManager(this, 1)
        binding.rvSetList.addItemDecoration(
            MyItemDecoration(0, 10, 0, 10)
        )
        binding.tvLogOut.visibility =if ( !AppClient.userData.isLogin) View.GONE else View.VISIBLE
    }

    /**
     * Same check as logOut: logged-out users get a login-required toast and everyone else an
     * under-development toast; no account state changes.
     */
    private fun exitLogOut(){
        if (!AppClient.userData.isLogin) {
            "登录之后才能使用此功能哦！".showToast()
            return
        }
        "功能开发中".showToast()

    }

    private fun logOut(){
        if (!AppClient.userData.isLogin) {
            "登录之后才能使用此功能哦！".showToast()
            return
        }
        "功能开发中".showToast()
    }
}
