/*
 * Requests four kinds of remote resources, two skin categories and two audio categories, and
 * passes each returned list to ResourceDownTool under its own tag. Each request builds its
 * parameters on PublicApiConst.baseHaMap with a type, a category, the current user token and
 * withoutToken set to 1. It stores the Retrofit call in dataListCall so stopCall can cancel it,
 * then enqueues it. Results arrive asynchronously through PublicRequsetCallBack and report to the
 * caller's TFInterface with tfChoose(true) on success or tfChoose(false) on error. The background
 * list is the exception: its error path restores play URLs from shared preferences instead.
 */
package cn.torretia.newmymvpkotlin.tool

import cn.torretia.newmymvpkotlin.activity.BellActivity
import cn.torretia.newmymvpkotlin.activity.IncenseActivity
import cn.torretia.newmymvpkotlin.activity.QiFuContentActivity
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.fragment.HandStringsFragment
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import retrofit2.Call

object ResourceTool {


    /**
     * Every call enqueued by this object is appended here, and entries stay in the list after
     * their call completes.
     */
    private val dataListCall = mutableListOf<Call<NewBaseBean<List<PublicResourceData>>>>()


    /**
     * Starts all four requests without waiting on one another, so tfInterface gets one tfChoose
     * per answering request, in whatever order the responses arrive.
     */
    fun getResourceCall(tfInterface: TFInterface) {
        getBackgroundList(tfInterface = tfInterface)
        getWoodenFishSoundEffect(tfInterface = tfInterface)
        getWoodenFishSkin(tfInterface = tfInterface)
        getHanSkin(tfInterface = tfInterface)
    }

    /**
     * Cancels every call added so far, including ones that have already completed.
     */
    fun stopCall() {
        dataListCall.forEach {
            it.cancel()
        }
    }
    fun getWoodenFishSkin(tfInterface: TFInterface){
        val map = PublicApiConst.baseHaMap
        // Type 1 is paired with the skin categories here and in getHanSkin, and type 3 with the
        // two audio categories.
        map["type"] = 1
        map["category"] = "木鱼"
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        val call=  PublicRetrofitManager.getApiRequest()
            .getResource(PublicApiConst.getRequestBody(map))
        // Stored before enqueue so stopCall can reach it while it is still in flight.
        dataListCall.add(call)
        // On success the list goes to a new ResourceDownTool under the tag muYuSkin; getHanSkin
        // and getWoodenFishSoundEffect differ from this only in type, category and tag.
        call.enqueue(PublicRequsetCallBack<List<PublicResourceData>>(
            onSuccess = {
                tfInterface.tfChoose(true)
                ResourceDownTool().downSkin(it,"muYuSkin")
            },
            onError = {
                tfInterface.tfChoose(false)
            }
        ))
    }
    fun getHanSkin(tfInterface: TFInterface){
        val map = PublicApiConst.baseHaMap
        map["type"] = 1
        map["category"] = "手串皮肤"
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        val call=  PublicRetrofitManager.getApiRequest()
            .getResource(PublicApiConst.getRequestBody(map))
        dataListCall.add(call)
        call.enqueue(PublicRequsetCallBack<List<PublicResourceData>>(
            onSuccess = {
                tfInterface.tfChoose(true)
                ResourceDownTool().downSkin(it,"HanSkin")
            },
            onError = {
                tfInterface.tfChoose(false)
            }
        ))
    }


    fun getWoodenFishSoundEffect(tfInterface: TFInterface){
        val map = PublicApiConst.baseHaMap
        map["type"] = 3
        map["category"] = "木鱼音频"
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        val call=  PublicRetrofitManager.getApiRequest()
            .getResource(PublicApiConst.getRequestBody(map))
        dataListCall.add(call)
        call.enqueue(PublicRequsetCallBack<List<PublicResourceData>>(
            onSuccess = {
                tfInterface.tfChoose(true)
                ResourceDownTool().downSkin(it,"SoundEffect")
            },
            onError = {
                tfInterface.tfChoose(false)
            }
        ))
    }

    /**
     * Unlike the other three requests, its error path never calls tfChoose, so getResourceCall
     * yields only three tfChoose answers when this request fails.
     */
    private fun getBackgroundList(tfInterface: TFInterface){
        val map = PublicApiConst.baseHaMap
        map["type"] = 3
        map["category"] = "背景音乐"
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        val call=  PublicRetrofitManager.getApiRequest()
            .getResource(PublicApiConst.getRequestBody(map))
        dataListCall.add(call)
        call.enqueue(PublicRequsetCallBack<List<PublicResourceData>>(
            onSuccess = {
                tfInterface.tfChoose(true)
                ResourceDownTool().downSkin(it,"BgMusic")
            },
            onError = {
                // Fall back to locally stored play URLs
                val qifuUrl = AppClient.sharedPf.getDataString("qifu9999")
                if (qifuUrl != "null") {
                    // A stored value equal to the text "null" counts as absent and leaves the
                    // existing playUrl unchanged; the same check guards the three assignments
                    // below.
                    QiFuContentActivity.playUrl = qifuUrl
                }

//              香
                val incenseUrl = AppClient.sharedPf.getDataString("shangxiang9999")
                if (incenseUrl != "null") {
                    IncenseActivity.playUrl = incenseUrl
                }
                val bellUrl = AppClient.sharedPf.getDataString("zhongsheng9999")
                if (bellUrl != "null") {
                    BellActivity.playUrl = bellUrl
                }
                val handStringsUrl = AppClient.sharedPf.getDataString("shouchang9999")
                if (handStringsUrl != "null") {
                    HandStringsFragment.playUrl = handStringsUrl
                }
            }
        ))
    }

}
