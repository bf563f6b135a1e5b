/*
 * Loads a list of sounds from the server and shows them in a four-column grid. A quick second tap
 * on an item either opens a dialog or starts RealxSoundActivity with that item's title and file
 * path. initData starts the request, and its success callback fills priceKist before calling
 * setAdapter, which reads it. A banner is added for users whose status is not "2".
 */
package cn.torretia.newmymvpkotlin.fragment

import android.media.MediaPlayer
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.activity.RealxSoundActivity
import cn.torretia.newmymvpkotlin.adapter.NartureAdapter
import cn.torretia.newmymvpkotlin.advermanager.AdvertBanner
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.publicdata.Noise
import cn.torretia.newmymvpkotlin.databinding.FragmentNatureBinding
import cn.torretia.newmymvpkotlin.dialog.MyAdDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast

class WhiteNatureFragment : BaseFragment<FragmentNatureBinding>(){
    var selectedPosition: Int = -1
    /**
     * Set only in the success callback of getsound; reading it earlier throws, which is why
     * setAdapter runs from that callback.
     */
    lateinit var priceKist: List<Noise>
    var lastClickTime: Long = 0
    private var stop = 0
    private var mediaPlayer: MediaPlayer? = null

    override fun initData() {
       getsound()
        binding.fnRv.addItemDecoration(MyItemDecoration(20,15,20,15))

        if (
            AppClient.userData.status != "2"
        ){
            AdvertBanner(binding.llBanner,-1).showAdvertBanner("neirong1")
        }
    }
    ///获取音乐
    fun getsound() {
        // The request map gets the user's token plus fixed withoutToken and typeId fields before
        // it is turned into a body.
        val baseHashMap = PublicApiConst.getBaseHaMap()
        baseHashMap["token"] = AppClient.userData.token
        baseHashMap["withoutToken"] = 1
        baseHashMap["typeId"] = 183
        val requestBody = PublicApiConst.getRequestBody(baseHashMap)
        val call = PublicRetrofitManager.getApiRequest().getNoise(requestBody)
        call.enqueue(PublicRequsetCallBack({
            priceKist = it
            showLog(priceKist.toString(),"YXDYXD")
            setAdapter()
        }, {
            showToast(it)
        }))
    }

    fun setAdapter() {
        binding.fnRv.apply {
            adapter = NartureAdapter(selectedPosition,priceKist, context, childFragmentManager,binding.fnRv,ItemDataOnClickCustom{view,position,entity->
                val currentTime = System.currentTimeMillis()
                // Acts only when this click follows the previous one within 500 ms: clicks at 1000
                // and 1300 ms give 300, so the second opens the item; lastClickTime starts at 0,
                // so a first click never acts.
                if (currentTime - lastClickTime < 500) {
                    selectedPosition = position
                    // Items whose isVip is "1" open the dialog unless the user's status is "2";
                    // every other case goes straight to the player screen.
                    if (priceKist[position].isVip =="1"&&AppClient.userData.status !="2"){
                        val dialog = MyAdDialog.newInstance("");
                        dialog.setPayClickListener {
                        }
                        dialog.show(childFragmentManager, "MyAdDialog")
                    }else{
                        startActivity(
                            RealxSoundActivity::class.java,
                            priceKist[position].title,
                            priceKist[position].filePath
                        )
                    }
                }
                // Updated on every click, whether it acted or not, so each click is measured
                // against the one just before it.
                lastClickTime = currentTime
            })
            layoutManager = GridLayoutManager(context, 4)
        }
    }
    override fun onPause() {
        super.onPause()
        mediaPlayer?.let {
            it.stop()
            it.reset()
            it.release()
        }
        mediaPlayer = null

        // Each pause posts stop under NartureAdapter's class name through the app's EventBus.
        EventBus.postData(stop,NartureAdapter::class.java.name, true, "", 2)

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            showToast("kejian")
        }else{
            showToast("bukejian")
        }

    }
}
