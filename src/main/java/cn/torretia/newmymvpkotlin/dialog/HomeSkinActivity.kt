/*
 * Lets the user choose the wooden-fish skin, the falling text and the sound effect, using the same
 * text-list pattern as the hand-skin dialog plus a sound grid. initData loads the saved texts and
 * overrides the defaults with bundle entries 0 to 2 when present. It then wires a horizontal text
 * list and two five-column grids whose clicks only update fields. onDestroy saves the list and
 * posts the skin id, text index and sound id to WoodenFishFragment as events 0, 1 and 2.
 */
package cn.torretia.newmymvpkotlin.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torretia.newmymvpkotlin.activity.AddTextActivity
import cn.torretia.newmymvpkotlin.adapter.HanSkinAdapter
import cn.torretia.newmymvpkotlin.adapter.HandSkinTextAdapter
import cn.torretia.newmymvpkotlin.adapter.YsAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.databinding.DialogHomeSkinBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.fragment.WoodenFishFragment
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.ResourceTool

/**
 * 木鱼皮肤、掉落文字与音效选择页面
 */
class HomeSkinActivity : BaseActivity<DialogHomeSkinBinding>(){
    /// 掉落文字的集合
    private val dataList = mutableListOf<String>()

    /// 掉落的文字初始内容
    private var homeText = ""

    /// 点击事件的下标 默认为保存的下标
    private var homeTextPosition = AppClient.sharedPf.getDataIntS1("homeLevitationPosition")
    /// 选中皮肤下标 默认为0
    private var homeSkinPosition = 0
    /// 选中音效下标 默认为0
    private var soundEffect = 0

    override fun initData() {
        dataList.addAll(GetTypeTool.getHomeLevitationList())
        // Each entry is read on its own, so a missing or wrongly typed entry fails only there and
        // keeps that field's default: an empty text or id 0.
        try {
            homeText = getBundleData(0) as String
        } catch (e: Exception) {
        }
        try {
            homeSkinPosition = getBundleData(1) as Int
        } catch (e: Exception) {
        }
        try {
            soundEffect = getBundleData(2) as Int
        } catch (e: Exception) {

        }
        val rvHomeTextList = binding.rvHomeTextList
        rvHomeTextList.adapter = HandSkinTextAdapter(
            homeText,
            dataList,
            supportFragmentManager,
            ItemDataOnClickCustom<String> { view, position, data ->
                if (view is ConstraintLayout) {
                    // A ConstraintLayout click keeps the edited text and selects it; any other
                    // view deletes. For example, with texts 0 to 3 and 3 chosen, deleting 3 leaves
                    // size 3 and the choice becomes 2. Removing the only text leaves -1.
                    dataList[position] = data
                    homeTextPosition = position
                } else {
                    dataList.removeAt(position)
                    // 选中的文字跟着移动；删掉的正是它时，改选后一个（没有则最后一个）
                    if (position < homeTextPosition || homeTextPosition == dataList.size) homeTextPosition--
                    rvHomeTextList.adapter?.notifyDataSetChanged()
                }

            }
        )
        rvHomeTextList.layoutManager =
            LinearLayoutManager(rvHomeTextList.context, RecyclerView.HORIZONTAL, false)
        rvHomeTextList.addItemDecoration(
            MyItemDecoration(24, 0, 24, 0)
        )
        val rvHomeSkinList = binding.rvHomeSkinList
        rvHomeSkinList.adapter = HanSkinAdapter(
            homeSkinPosition,
            GetTypeTool.getWoodenFishSkinList(),
            ItemDataOnClickCustom<PublicResourceData> { _, i, data ->
                homeSkinPosition = data.id
            }
        )
        rvHomeSkinList.layoutManager = GridLayoutManager(rvHomeSkinList.context, 5)
        rvHomeSkinList.addItemDecoration(MyItemDecoration(30, 30, 24, 30))
        // The fetch starts only when the cached skin list is empty.
        if (GetTypeTool.getWoodenFishSkinList().isEmpty()){
            ResourceTool.getWoodenFishSkin(TFInterfaceCustom {
            })
        }
        val rvHomeYsList = binding.rvHomeYsList
        rvHomeYsList.adapter = YsAdapter(
            soundEffect,
            GetTypeTool.getWoodenFishSoundEffectList(),
            ItemDataOnClickCustom<PublicResourceData> { _, i, data ->
                soundEffect = data.id
            }
        )

        rvHomeYsList.layoutManager = GridLayoutManager(rvHomeYsList.context, 5)
        rvHomeYsList.addItemDecoration(MyItemDecoration(30, 30, 24, 30))


        binding.tvHomeAddData.setOnClickListener {
            startActivity(AddTextActivity::class.java, 1)
        }


    }

    /**
     * Adds the posted value as text regardless of sender and inserts just that row at the end
     * before scrolling to it. For example, a list of five gets row 5.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        dataList.add(data.toString())
        binding.rvHomeTextList.adapter?.notifyItemInserted(dataList.size - 1)
        binding.rvHomeTextList.scrollToPosition(dataList.size - 1)
    }

    /**
     * Returns this so calls can chain. It only writes fields, so the adapters get these values
     * only if it runs before initData builds them.
     */
    fun setHomeData(
        homeText: String,
        homeSkinPosition: Int,
        soundEffect: Int,
    ): HomeSkinActivity {
        this.homeText = homeText;
        this.soundEffect = soundEffect;
        this.homeSkinPosition = homeSkinPosition
        return this
    }

    /**
     * Saving and posting run after super.onDestroy inside one try, so a failure in any step skips
     * the steps after it instead of crashing the teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            GetTypeTool.saveHomeLevitationList(dataList)
            EventBus.postData(homeSkinPosition, WoodenFishFragment::class.java.name, true, "", 0)
            EventBus.postData(homeTextPosition, WoodenFishFragment::class.java.name, true, "", 1)
            EventBus.postData(soundEffect, WoodenFishFragment::class.java.name, true, "", 2)
        }catch (e: Exception){}
    }


}
