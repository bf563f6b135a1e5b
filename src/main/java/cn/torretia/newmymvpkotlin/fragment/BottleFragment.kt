/*
 * Shows a drift-bottle screen where three views either fetch a bottle or open one of two writing
 * activities. Fetching posts a token, a withoutToken flag and a user id to the gain endpoint. The
 * returned bottle's content is shown in a DriftBottleDialog. Its cancel button discards the bottle
 * through throwAway, and its confirm button calls gain again, so the dialog and gain() can repeat
 * for as long as the user keeps confirming. Both requests run asynchronously through
 * PublicRequsetCallBack, which is given a success lambda and a failure lambda, and every dialog is
 * shown on childFragmentManager.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.view.View

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.WritingFutureActivity
import cn.torretia.newmymvpkotlin.activity.WritingHopeActivity
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.publicdata.DriftBottle
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.databinding.FragmentBottleBinding
import cn.torretia.newmymvpkotlin.dialog.DriftBottleDialog
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener
import cn.torretia.newmymvpkotlin.tool.showToast

import retrofit2.Call

class BottleFragment : BaseFragment<FragmentBottleBinding>() {

    var call: Call<NewBaseBean<DriftBottle>>? = null

    override fun initData() {
        // These three views are the only ones whose ids onMyClick matches below.
        val views = arrayOf<View>(binding.gain, binding.hope, binding.rbWritingFuture)
        setOnClickListener(*views)
    }

    override fun onMyClick(v: View) {
        // Matching is by the binding's view ids, so a click with any other id falls through and
        // does nothing.
        when (v.id) {
            binding.gain.id -> {
                gain()
            }

            binding.hope.id -> {
                startActivity(WritingHopeActivity::class.java)
            }

            binding.rbWritingFuture.id -> { //写给未来
                startActivity(WritingFutureActivity::class.java)
            }
        }
    }

    //获取
    fun gain() {
        // Parameters start from PublicApiConst.baseHaMap and are then filled in. A logged-out user
        // is sent a fixed id string instead of their own, so the request always carries a userId.
        val map: HashMap<String, Any> = PublicApiConst.baseHaMap
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        if (AppClient.userData.isLogin) {
            map["userId"] = AppClient.userData.userid
        } else {
            map["userId"] = "34085105"
        }
        // On success the bottle goes into the dialog. "Throw it back into the sea" passes its id
        // to throwAway, and "Fish another" calls gain again, so each confirm starts a new request
        // and shows a new dialog. On failure the message is shown as a toast.
        PublicRetrofitManager.getApiRequest().gain(PublicApiConst.getRequestBody(map))
            .enqueue(PublicRequsetCallBack({ bottle ->
                DriftBottleDialog.newInstance(
                    R.mipmap.popup_img_bottle, bottle.content
                ).setOutCancel(true).setCancel("扔回海里", object : OnDialogClickListener {
                    override fun onClick(v: View?) {
                        throwAway(bottle.id);
                    }
                }).setConfirm("再捞一个", object : OnDialogClickListener {
                    override fun onClick(v: View?) {
                        gain()
                    }
                }).show(childFragmentManager)
            },
                { msg -> showToast(msg) })
            )
    }

    //丢弃
    fun throwAway(id: Int) {
        // Built the same way as in gain, with the bottle id to discard added.
        val map: HashMap<String, Any> = PublicApiConst.baseHaMap
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        if (AppClient.userData.isLogin) {
            map["userId"] = AppClient.userData.userid
        } else {
            map["userId"] = "34085105"
        }
        map["id"] = id
        // The success and failure lambdas show the same dialog, which says the bottle has been
        // thrown into the sea. The user therefore sees the same result whether or not the request
        // succeeded.
        PublicRetrofitManager.getApiRequest()
            .throwAway(PublicApiConst.getRequestBody(map))
            .enqueue(
                PublicRequsetCallBack(
                    {
                        // 成功
                        DriftBottleDialog.newInstance(
                            R.mipmap.popup_img_bottle,
                            "\n您的瓶子已扔进大海，祝您心想事成！\n",
                            true
                        ).setOutCancel(true).setConfirm("好的", null).show(childFragmentManager)
                    },
                    {
                        // 失败
                        DriftBottleDialog.newInstance(
                            R.mipmap.popup_img_bottle,
                            "\n您的瓶子已扔进大海，祝您心想事成！\n",
                            true
                        ).setOutCancel(true).setConfirm("好的", null).show(childFragmentManager)
                    })
            )
    }

}
