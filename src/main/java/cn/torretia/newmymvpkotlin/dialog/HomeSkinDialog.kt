/*
 * Bottom dialog for picking the wooden fish screen's floating text, skin and sound effect, and for
 * setting the auto-tap interval. initData fills three RecyclerViews from GetTypeTool lists. When
 * the skin or sound effect list is empty, it fetches that list through ResourceTool. It also ties
 * a SeekBar to a SharedPreferences value. Choices live in fields while the dialog is open, and
 * text added elsewhere arrives through eventData while the dialog is registered on EventBus. On
 * dismiss the text list is saved and the three selections are posted to WoodenFishFragment.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.AddTextActivity
import cn.torretia.newmymvpkotlin.adapter.HanSkinAdapter
import cn.torretia.newmymvpkotlin.adapter.HandSkinTextAdapter
import cn.torretia.newmymvpkotlin.adapter.YsAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.databinding.DialogHomeSkinBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.fragment.WoodenFishFragment
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.ResourceTool
import cn.torretia.newmymvpkotlin.tool.showToast

class HomeSkinDialog(context: Context, var childFragmentManager: FragmentManager) :
    BaseDialog<DialogHomeSkinBinding>(
        context,
        R.style.Dialog_Fullscreen
    ), EventBusInterface {

    private var homeText: String = ""
    /**
     * Sound effect id, not grid index, taken from the tapped item; posted with event number 2 on
     * dismiss.
     */
    private var soundEffect: Int = 0
    /**
     * Skin id, not grid index, taken from the tapped item; posted with event number 0 on dismiss.
     */
    private var homeSkinPosition: Int = 0
    /**
     * Index into dataList of the selected floating text, read from the saved preference when the
     * dialog is built and posted with event number 1 on dismiss.
     */
    var homeTextPosition: Int = AppClient.sharedPf.getDataIntS1("homeLevitationPosition")
    /**
     * Working list shared with HandSkinTextAdapter and edited in place, so the adapter sees each
     * change once notified.
     */
    val dataList: MutableList<String> = mutableListOf()
    private var picProgress: Long = 3000L

    /**
     * Appends each posted item as text, then scrolls to the new last entry; events only arrive
     * between registerClass in initData and unregisterClass in dismiss.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        dataList.add(data.toString())
        binding.rvHomeTextList.adapter?.notifyDataSetChanged()
        binding.rvHomeTextList.scrollToPosition(dataList.size - 1)
    }

    /**
     * Returns the dialog for chaining; the values reach the adapters only if set before initData
     * builds them.
     */
    fun setHomeData(homeText: String, homeSkinPosition: Int, soundEffect: Int): HomeSkinDialog {
        this.homeText = homeText
        this.soundEffect = soundEffect
        this.homeSkinPosition = homeSkinPosition
        return this
    }

    override fun initData() {
        EventBus.registerClass(this)
        setWindowSize(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        dataList.addAll(GetTypeTool.getHomeLevitationList())
        val layoutManager = LinearLayoutManager(binding.rvHomeTextList.context, RecyclerView.HORIZONTAL, false)
        binding.rvHomeTextList.apply {
            adapter = HandSkinTextAdapter(homeText, dataList,
                childFragmentManager,
                ItemDataOnClickCustom { v, position, text ->
                    val editSp = context.getSharedPreferences("allText_preferences", Context.MODE_PRIVATE).edit()
                    // Tapping the first item stores 1 under allText_preferences, and any other
                    // item stores 0; this write happens even when the ad gate below stops the
                    // edit.
                    if (position == 0) {
                        editSp.putInt("allText_preferences", 1)
                        editSp.apply()
                        // When the status is not "2" and premium_filter is unavailable, the ad
                        // dialog opens and the list stays unchanged.
                        if (AppClient.userData.status != "2" &&  !AppClient.adManager.isFeatureAvailable("premium_filter")) {
                            val adDialog = MyAdDialog.newInstance("")
                            adDialog.setPayClickListener { }
                            adDialog.show(childFragmentManager, "MyAdDialog")
                            return@ItemDataOnClickCustom
                        }
                        // A callback view that is a ConstraintLayout means replace the text and
                        // select it; any other view means delete the item.
                        if (v is ConstraintLayout) {
                            dataList[position] = text
                            homeTextPosition = position
                        } else { // 删除
                            // Example with four items and index 2 selected: deleting index 0 moves
                            // the selection to 1. Deleting index 2 keeps 2, now the former index
                            // 3. With index 3 selected, deleting it leaves size 3 and the
                            // selection drops to 2.
                            dataList.removeAt(position)
                            // 选中的文字跟着移动；删掉的正是它时，改选后一个（没有则最后一个）
                            if (position < homeTextPosition || homeTextPosition == dataList.size) homeTextPosition--
                            adapter?.notifyDataSetChanged()
                        }
                    } else {
                        // Same flow as the first-item branch; only the stored flag value differs.
                        editSp.putInt("allText_preferences", 0)
                        editSp.apply()
                        if (AppClient.userData.status != "2" &&  !AppClient.adManager.isFeatureAvailable("premium_filter")) {
                            val adDialog = MyAdDialog.newInstance("")
                            adDialog.setPayClickListener { }
                            adDialog.show(childFragmentManager, "MyAdDialog")
                            return@ItemDataOnClickCustom
                        }
                        if (v is ConstraintLayout) {
                            dataList[position] = text
                            homeTextPosition = position
                        } else {
                            dataList.removeAt(position)
                            if (position < homeTextPosition || homeTextPosition == dataList.size) homeTextPosition--
                            adapter?.notifyDataSetChanged()
                        }
                    }
                })
            this.layoutManager = layoutManager
            addItemDecoration(MyItemDecoration(24, 0, 24, 0))
        }
        // 初始化速度
        val speedSp = binding.rvHomeTextList.context.getSharedPreferences("speed_preferences", Context.MODE_PRIVATE)
        val editSp = speedSp.edit()
        // The interval is stored in milliseconds and the SeekBar progress is seconds times 200, so
        // each step is 5 ms. The default of 1000 ms becomes 1.0s and progress 200.
        val speed = speedSp.getInt("speed_preferences", 1000)/1000f// 默认1秒循环
        binding.seekBar.progress = (speed*200).toInt()
        binding.speedText.text = "自动敲击间隔时间（${speed}s）"
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Reverse mapping: progress 300 gives 1.5s, which is stored as 1500 ms.
                val speed = progress/200f
                binding.speedText.text = "自动敲击间隔时间（${speed}s）"
                // Other users see the label change but nothing is saved, so the old interval comes
                // back next time.
                if (AppClient.userData.status == "2" ||  AppClient.adManager.isFeatureAvailable("premium_filter")) {
                    editSp.putInt("speed_preferences", (speed*1000).toInt()) // 循环毫秒
                    editSp.apply()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
        val skinLayoutManager = GridLayoutManager(binding.rvHomeSkinList.context, 5)
        binding.rvHomeSkinList.apply {
            // Five-column skin grid; a tap records the item's id rather than its position.
            adapter = HanSkinAdapter(
                homeSkinPosition,
                GetTypeTool.getWoodenFishSkinList(),
                ItemDataOnClickCustom { _, position, data ->
                    homeSkinPosition = data.id
                })
            this.layoutManager = skinLayoutManager
            addItemDecoration(MyItemDecoration(30, 30, 24, 30))
        }
        // Fetches skins when none are cached. The callback checks isShowing so a closed dialog's
        // views are left alone. It refreshes the grid on success and shows a toast on failure.
        if (GetTypeTool.getWoodenFishSkinList().isEmpty()) {
            ResourceTool.getWoodenFishSkin(TFInterfaceCustom {
                if (isShowing) {
                    if (it) {
                        binding.rvHomeSkinList.adapter?.notifyDataSetChanged()
                    } else showToast(context.getString(R.string.getResourceNull))
                }
            })
        }

        binding.rvHomeYsList.apply {
            adapter = YsAdapter(soundEffect, GetTypeTool.getWoodenFishSoundEffectList(), ItemDataOnClickCustom { _, i, publicResourceData ->
                soundEffect = publicResourceData.id
            })
            this.layoutManager = GridLayoutManager(context, 5)
            addItemDecoration(MyItemDecoration(30, 30, 24, 30))
        }
        // Same lazy fetch for the sound effect grid.
        if (GetTypeTool.getWoodenFishSoundEffectList().isEmpty()) {
            ResourceTool.getWoodenFishSoundEffect(TFInterfaceCustom {
                if (isShowing) {
                    if (it) {
                        binding.rvHomeYsList.adapter?.notifyDataSetChanged()
                    } else showToast(context.getString(R.string.getResourceNull))

                }
            })
        }
        // Opens AddTextActivity with request value 1 only for users with status "2" or the
        // premium_filter feature; for others the tap does nothing.
        binding.tvHomeAddData.setOnClickListener {
            if (AppClient.userData.status == "2" || AppClient.adManager.isFeatureAvailable("premium_filter")) {
                startActivity(AddTextActivity::class.java, 1)
            }
        }
        binding.tvBreak.setOnClickListener { dismiss() }
    }

    override fun dismiss() { // 关闭时保存数据
        // Unregistering first stops eventData from adding entries after the list has been saved.
        EventBus.unregisterClass(this)
        GetTypeTool.saveHomeLevitationList(dataList)
        // The event number tells the receiver which value it gets: 1 for the text index, 0 for the
        // skin id, 2 for the sound effect id.
        EventBus.postData(
            homeTextPosition,
            WoodenFishFragment::class.java.name,
            true,
            "",
            1)
        EventBus.postData(
            homeSkinPosition,
            WoodenFishFragment::class.java.name,
            true,
            "",
            0)
        EventBus.postData(
            soundEffect,
            WoodenFishFragment::class.java.name,
            true,
            "",
            2)
        super.dismiss()
    }

}
