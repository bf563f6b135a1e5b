/*
 * Loads a list of sound items from the noise endpoint and shows them in a single-column grid.
 * Tapping an item either opens an ad/pay dialog or starts RealxSoundActivity with the item's title
 * and file path. getsound's success callback stores the list in priceKist and only then calls
 * setAdapter, so the adapter is built after data arrives. On pause the fragment releases its media
 * player if one exists and posts an event addressed to CommonAdapter by class name.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.media.MediaPlayer

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.activity.RealxSoundActivity
import cn.torretia.newmymvpkotlin.adapter.CommonAdapter
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.publicdata.Noise
import cn.torretia.newmymvpkotlin.databinding.FragmentNatureBinding
import cn.torretia.newmymvpkotlin.dialog.MyAdDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.showToast

class CommonArfFragment : BaseFragment<FragmentNatureBinding>() {
    /**
     * Updated on each tap and passed to CommonAdapter when the adapter is built.
     */
    var selectedPosition = 0
    /**
     * lateinit, so reading it before getsound succeeds throws.
     */
    lateinit var priceKist: List<Noise>
    private var mediaPlayer: MediaPlayer? = null


    private var stop = 0

    override fun initData() {

        // Only the request starts here, and the adapter is attached later from its callback. The
        // item decoration is added right away.
        getsound()
        binding.fnRv.addItemDecoration(MyItemDecoration(20, 15, 20, 15))
    }


    //获取音频数据
    fun getsound() {

        val map: HashMap<String, Any> = PublicApiConst.baseHaMap
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        map["typeId"] = 267
        PublicRetrofitManager.getApiRequest()
            .getNoise(PublicApiConst.getRequestBody(map))
            .enqueue(
                PublicRequsetCallBack(
                    { noises ->
                        priceKist = noises
                        setAdapter(priceKist)
                    }, { msg -> showToast(msg) }
                )
            )
    }


    // 适配器
    fun setAdapter(priceKist: List<Noise>) {
        // 布局 item 点击事件
        val itemOnClick: ItemDataOnClick<Noise> = ItemDataOnClickCustom { v, position, data ->
            selectedPosition = position
            // An item is gated only when all three conditions hold: it is marked vip "1", the user
            // status is not "2", and the ad manager reports premium_filter as unavailable. For
            // example, a vip item tapped with status "2" opens directly.
            if (priceKist[position].isVip == "1" && AppClient.userData.status != "2" &&
                !AppClient.adManager.isFeatureAvailable( "premium_filter")
            ){
                var myAdDialog: MyAdDialog = MyAdDialog.newInstance("")
                myAdDialog.setPayClickListener { }
                myAdDialog.show(childFragmentManager, "MyAdDialog");
                // Returning here skips starting the activity, so a gated tap only shows the
                // dialog.
                return@ItemDataOnClickCustom
            }
            startActivity(
                RealxSoundActivity::class.java, priceKist[position].title,
                priceKist[position].filePath
            )
        }
        binding.fnRv.adapter = CommonAdapter(
            selectedPosition, priceKist, binding.fnRv.context, childFragmentManager, binding.fnRv, itemOnClick
        )
        // A span count of 1 makes the grid a single column.
        binding.fnRv.layoutManager = GridLayoutManager(binding.fnRv.context, 1)
    }

    override fun onPause() {
        super.onPause()
        // 释放
        if (mediaPlayer != null) {
            // The player is stopped, reset and released before being set to null. The null lets a
            // later onPause skip this block.
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        // 向 CommonAdapter 发送 stop 值
        EventBus.postData(
            stop,
            CommonAdapter::class.java.name, true, "", 2
        )
    }

}
