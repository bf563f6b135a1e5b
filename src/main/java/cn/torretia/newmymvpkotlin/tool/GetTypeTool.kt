/*
 * Holds app-wide state in a singleton. It keeps merit counters read once from AppClient.sharedPf,
 * and in-memory lists of skin and sound resources that callers fill and then query by id. It also
 * keeps comma-joined text lists stored in sharedPf under fixed keys. Each text list follows one
 * pattern: a getter reads the stored string, writes a default back when it finds the text "null",
 * and splits on commas, while a saver joins a list back with commas. The prayer list is cached in
 * memory after its first load, so edits to it persist only through savePraysHistory or
 * deletePraysHistory. The object also builds the floating-text animations, supplies fixed icon and
 * title lists for the profile and VIP pages, and gates VIP features.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.content.Intent
import android.view.animation.AnimationSet
import android.widget.ImageView

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.VipActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.myview.loop.viw.LoopRotarySwitchView
import cn.torretia.newmymvpkotlin.tool.animationtool.AnimationTool

import java.util.Random

object GetTypeTool {
    /**
     * Filled by setHanSkinList and searched by id in getHanSkinUrl when setViewImage applies a
     * skin.
     */
    private val hanSkinList: MutableList<PublicResourceData> = mutableListOf()
    private val woodenFishSkinList: MutableList<PublicResourceData> = mutableListOf()

    private val woodenFishSoundEffectList: MutableList<PublicResourceData> = mutableListOf()

    /**
     * In-memory cache of prayer history, loaded lazily by getPraysList and written back by
     * savePraysHistory.
     */
    private val praysHistoryList: MutableList<String> = arrayListOf()
    /**
     * Each counter is read from sharedPf once, when the object is first used; the methods below
     * change only the in-memory value.
     */
    @get:Synchronized
    var homeMeritsAndVirtues: Int = AppClient.sharedPf.getDataIntS("homeMeritsAndVirtues")
    @get:Synchronized
    var handMeritsAndVirtues: Int = AppClient.sharedPf.getDataIntS("handMeritsAndVirtues")
    @get:Synchronized
    var allMeritsAndVirtues: Int = AppClient.sharedPf.getDataIntS("allMeritsAndVirtues")
    @get:Synchronized
    var useMeritsAndVirtues: Int = AppClient.sharedPf.getDataIntS("useMeritsAndVirtues")
    /**
     * Adds to both the home counter and the total, so every home gain also counts toward
     * allMeritsAndVirtues.
     */
    fun homeGongDeAdd(number: Int) {
        homeMeritsAndVirtues += number
        allMeritsAndVirtues += number
    }
    fun handGongDeAdd(number: Int) {
        handMeritsAndVirtues += number
        allMeritsAndVirtues += number
    }
    /**
     * The spendable balance is total earned minus total used; for example, 120 earned and 50 used
     * gives 70. It goes negative if useMeritsAndVirtuesAdd records more than was earned.
     */
    fun getCanUseMeritsAndVirtues(): Int {
        return  allMeritsAndVirtues - useMeritsAndVirtues
    }
    fun useMeritsAndVirtuesAdd(number: Int) {
        useMeritsAndVirtues += number
    }
    fun setSignWoodenFishSkinData(data: PublicResourceData) {
        woodenFishSkinList.add(data)
    }
    /**
     * Replaces the contents in place, so references returned earlier by getWoodenFishSkinList see
     * the new contents.
     */
    fun setWoodenFishSkinList(dataList: MutableList<PublicResourceData>) {
        woodenFishSkinList.clear()
        woodenFishSkinList.addAll(dataList)
    }
    fun getWoodenFishSkinList():MutableList<PublicResourceData> {
        return woodenFishSkinList
    }
    /**
     * Linear search that returns the url of the first entry whose id matches; it returns null when
     * no entry matches or the list is still empty.
     */
    fun getWoodenFishSkinUrl(id: Int) :String?{
        for (item in woodenFishSkinList) {
            if (item.id == id) {
                return item.url
            }
        }
        return null
    }

    /**
     * 敲击木鱼音效
     */
    fun setWoodenFishSoundEffectList(data: PublicResourceData) {
        woodenFishSoundEffectList.add(data)
    }
    /**
     * Replaces the contents in place like setWoodenFishSkinList, while the single-item overload
     * above appends instead.
     */
    fun setWoodenFishSoundEffectList(dataList: MutableList<PublicResourceData>) {
        woodenFishSoundEffectList.clear()
        woodenFishSoundEffectList.addAll(dataList)
    }
    fun getWoodenFishSoundEffectList():MutableList<PublicResourceData> {
        return woodenFishSoundEffectList
    }
    /**
     * Returns the first match by id, or null otherwise, as the skin lookup does.
     */
    fun getWoodenFishSoundEffectUrl(id: Int) :String? {
        for (item in woodenFishSoundEffectList) {
            if (item.id == id) {
                return item.url
            }
        }
        return null
    }

    /**
     * 获取主页飘浮数据
     */
    fun getHomeLevitationList(): List<String> {
        var dataString = AppClient.sharedPf.getDataString("homeLevitationText")
        // A stored text of "null" is treated as nothing saved: the default list is used and
        // written back so later reads find it.
        if (dataString == "null") {
            dataString = "全部文案,功德+1,好运+1,招财+1,考试必过,升职加薪"
            AppClient.sharedPf.setDataString("homeLevitationText", "全部文案,功德+1,好运+1,招财+1,考试必过,升职加薪")
        }
        return dataString.split(",")
    }
    /**
     * Joins with commas and no trailing comma, so ["a","b","c"] becomes "a,b,c" and an empty list
     * stores an empty string. An item containing a comma comes back as two items on the next read.
     */
    fun saveHomeLevitationList(dataList:MutableList<String>) {
        var string = ""
        for (i in 0 until dataList.size) {
            string = if (i == dataList.size - 1) {
                string+dataList[i]
            }else {
                string+dataList[i]+","
            }
        }
        AppClient.sharedPf.setDataString("homeLevitationText",string)
    }

    /**
     * 获取飘浮文字
     */
    fun getHomeLevitationString(): String {
        var dataString = AppClient.sharedPf.getDataString("homeLevitationText")
        if (dataString == "null") {
            dataString = "全部文案,功德+1,好运+1,招财+1,考试必过,升职加薪"
            AppClient.sharedPf.setDataString("homeLevitationText", "全部文案,功德+1,好运+1,招财+1,考试必过,升职加薪")
        }
        val dataStringList = dataString.split(",")
        // The stored position must be a valid index into the split list, for example 0 to 5 for
        // the six-item default.
        return dataStringList[AppClient.sharedPf.getDataIntS1("homeLevitationPosition")]
    }
    /**
     * 获取主页飘浮动画
     */
    fun getHomeAnimationSet(): AnimationSet {
        val tool = AnimationTool()
        val alpha1 = tool.setAlphaAnimation(null,1000L,1.0f,0.0f)
        // One of 0, 100 and so on up to 700; for example, nextInt returning 3 gives 300f, which is
        // passed as both of the first two move values.
        val random = Random().nextInt(8) * 100f
        val translate1 = tool.setMoveAnimation(null,random,random,200f,-800f, duration = 1000L)
        // Overrides the 1000L given above; the set's setDuration at the end also pushes 2000L onto
        // both child animations.
        translate1.setDuration(2000L)
        // Passing true makes both animations share the set's interpolator.
        val set1 = AnimationSet(true)
        set1.addAnimation(alpha1);set1.addAnimation(translate1)
        set1.setDuration(2000L)
        return set1
    }

    fun setHanSkinList(data: PublicResourceData) {
        hanSkinList.add(data)
    }
    fun setHanSkinList(dataList: MutableList<PublicResourceData>) {
        hanSkinList.clear()
        hanSkinList.addAll(dataList)
    }
    fun getHanSkinList():MutableList<PublicResourceData> {
        return hanSkinList
    }
    private fun getHanSkinUrl(id: Int) :String?{
        for (item in hanSkinList) {
            if (item.id == id) {
                return item.url
            }
        }
        return null
    }

    /**
     * 设置木鱼皮肤
     */
    fun setViewImage(handSkinPosition: Int, view: LoopRotarySwitchView) {
        // The argument is matched against item id, not used as a list index; when nothing matches,
        // every ImageView gets R.mipmap.img_f1 instead.
        val url = getHanSkinUrl(handSkinPosition)
        view.let {
            // Only ImageView children are loaded; other children are left as they are.
            for (i in 0 until it.childCount) {
                if (it.getChildAt(i) is ImageView) {
                    val itemView = it.getChildAt(i) as ImageView
                    GlideLoadingTool.glideLoad(itemView,url?:R.mipmap.img_f1)
                }
            }
        }
        // The value is stored even when no skin matched it.
        AppClient.sharedPf.setDataInts("handSkinPosition",handSkinPosition)
    }

    /***
     * 获取点击动画
     */
    fun getAnimationSet(): AnimationSet {
        val tool = AnimationTool()
        val alpha = tool.setAlphaAnimation(null,2000L,1.0f,0.0f)
        val translate = tool.setMoveAnimation(null,0f,0f,-500f,-800f)
        // Uses fixed start values, unlike the random offset in getHomeAnimationSet; the duration
        // is pinned to 2000L on both children and on the set.
        translate.duration = 2000L
        val set = AnimationSet(true)
        set.addAnimation(alpha)
        set.addAnimation(translate)
        set.duration = 2000L
        return set
    }
    //===================飘浮文字===============================
    fun getLevitationList(): List<String> {
        var dataString = AppClient.sharedPf.getDataString("levitationText")
        if (dataString == "null") {
            dataString = "功德+1,好运+1"
            AppClient.sharedPf.setDataString("levitationText", "功德+1,好运+1")
        }
        return dataString.split(",")
    }
    fun saveLevitationList(dataList:MutableList<String>) {
        var string = ""
        for (i in 0 until dataList.size) {
            string = if (i == dataList.size - 1) {
                string+dataList[i]
            }else {
                string+dataList[i]+","
            }
        }
        AppClient.sharedPf.setDataString("levitationText",string)
    }
    fun getLevitationString(): String {
        var dataString = AppClient.sharedPf.getDataString("levitationText")
        if (dataString == "null") {
            dataString = "功德+1,好运+1"
            AppClient.sharedPf.setDataString("levitationText", "功德+1,好运+1")
        }
        val dataStringList = dataString.split(",")
        // Reads the position with getDataIntS, where the home version uses getDataIntS1. The
        // position must be a valid index, for example 0 or 1 for the two-item default.
        return dataStringList[AppClient.sharedPf.getDataIntS("levitationPosition")]
    }



    //====================设置数据===============================
    /**
     * 我的页面适配器数据
     */
    fun getMyItemHeadList(): List<Int> {
        // Four icons, the same count as the four titles in getMyItemTitleList.
        val headList: List<Int> = listOf(
            R.mipmap.icon_yjfk,
            R.mipmap.icon_yszc,
            R.mipmap.icon_ygxy,
            R.mipmap.icon_gywm,
        )
        return headList
    }
    fun getMyItemTitleList(): List<String> {
        val titleList: List<String> = listOf("意见反馈","联系客服","关于我们","设置")
        return titleList
    }
    fun getPraysList() : MutableList<String> {
        // Loads from sharedPf only while the cache is empty, so after every entry is deleted the
        // next call reads storage again.
        if (praysHistoryList.isEmpty()) {
            var dataString = AppClient.sharedPf.getDataString("praysHistoryList")
            if (dataString == "null") {
                dataString = "幸福一生,栀子花开"
                AppClient.sharedPf.setDataString("praysHistoryList", "幸福一生,栀子花开")
            }
            // An empty stored string adds nothing, since splitting it would give one empty entry.
            if (dataString.isNotEmpty()) {
                val split = dataString.split(",")
                praysHistoryList.addAll(split)
            }
        }
        // Returns the cache itself, so callers that add to it must call savePraysHistory for the
        // change to be stored.
        return praysHistoryList
    }
    fun savePraysHistory() {
        var string = ""
        for (i in 0 until praysHistoryList.size) {
            string = if (i == praysHistoryList.size - 1) {
                string+praysHistoryList[i]
            }else {
                string+praysHistoryList[i]+","
            }
        }
        AppClient.sharedPf.setDataString("praysHistoryList",string)
    }
    /**
     * Keeps, in order, every entry not equal to any item in dataList, so all duplicates of a
     * deleted text go; for example, [a,b,a] minus [a] leaves [b]. The result is saved at once.
     */
    fun deletePraysHistory(dataList: MutableList<String>) {
        val list: MutableList<String> = arrayListOf()
        for (item in praysHistoryList) {
            var toDelete = false
            for (item2 in dataList) {
                if (item == item2) {
                    toDelete = true
                }
            }
            if (!toDelete) {
                list.add(item)
            }
        }
        praysHistoryList.clear()
        praysHistoryList.addAll(list)
        savePraysHistory()
    }

    /**
     * 获取会员权益
     */
    fun getVipTypeImage() :List<Int>{

        // Six icons, matching the six names in getVipTypeName.
        val typeImage :List<Int> = listOf(
            R.mipmap.icon_pf,
            R.mipmap.icon_ggm,
            R.mipmap.icon_ys,
            R.mipmap.icon_zd,
            R.mipmap.icon_hyzk,
            R.mipmap.icon_gdqy
        )
        return typeImage
    }
    fun getVipTypeName(): List<String>  {
        val typeImage :List<String> = listOf(
            "全部皮肤",
            "免除广告",
            "全部音色",
            "自动敲击",
            "会员折扣",
            "更多权益解锁",
        )
        return typeImage
    }



    fun isOpenVip(mContext:Context) : Boolean {
        // Access is granted when the status is "2" or the premium_filter feature is available.
        // Otherwise the VIP page opens and false is returned.
        var b = AppClient.userData.status == "2" || AppClient.adManager.isFeatureAvailable("premium_filter")
        if (!b) {
            mContext.startActivity(Intent(mContext, VipActivity::class.java))
        }
        return b
    }

}
