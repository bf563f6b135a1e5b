/*
 * Shows a bottom-anchored, full-width sheet for editing a horizontal list of falling texts and
 * picking a hand skin from a five-column grid. initData loads dataList, wires both adapters and
 * registers for EventBus, so eventData can append texts sent back while the sheet is open. The
 * chosen text index and skin id stay in fields until dismiss saves the list and posts both to
 * HandStringsFragment. setHandData must run before initData builds the adapters for its values to
 * reach them.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.AddTextActivity
import cn.torretia.newmymvpkotlin.adapter.HanSkinAdapter
import cn.torretia.newmymvpkotlin.adapter.HandSkinTextAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.databinding.ActivityHandSkinBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.fragment.HandStringsFragment
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.ResourceTool
import cn.torretia.newmymvpkotlin.tool.showToast

/**
 * 手写皮肤选择dialog
 */
class HandSkinDialog(context: Context, var childFragmentManager: FragmentManager) : BaseDialog<ActivityHandSkinBinding>(context, R.style.Dialog_Fullscreen), EventBusInterface {
    /// 掉落文字的集合
    private val dataList = mutableListOf<String>();

    /// 掉落的文字初始内容
    private var levitationText = ""
    /// 当前掉落文字选中的下标
    private var levitationTextPosition = AppClient.sharedPf.getDataIntS("levitationPosition")
    /// 当前选中的手写皮肤的id
    private var handSkinPosition = 0

    /**
     * Appends any posted value as text, whatever its names or number, then redraws the whole list
     * and scrolls so the new last item shows.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
            dataList.add(data.toString())
            binding.rvTextList.adapter?.notifyDataSetChanged()
            binding.rvTextList.scrollToPosition(dataList.size - 1)
    }


    override fun initData() {
        // Pairs with the unregister in dismiss.
        EventBus.registerClass(this)
        setWindowSize(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true);
        dataList.addAll(GetTypeTool.getLevitationList())
        val rvTextList = binding.rvTextList
        rvTextList.adapter = HandSkinTextAdapter(
            levitationText,
            dataList,
            childFragmentManager,
            ItemDataOnClickCustom<String> { view, position, data ->
                if (view is ConstraintLayout) {
                    // A click on a ConstraintLayout item stores the text the adapter hands back at
                    // that index and selects it; any other view counts as a delete.
                    dataList[position] = data
                    levitationTextPosition = position
                } else {
                    // With four texts and index 2 chosen, deleting 1 moves the choice to 1.
                    // Deleting 3 while 3 is chosen leaves size 3, so the choice drops to 2.
                    // Deleting the only text leaves -1, which dismiss posts as is.
                    dataList.removeAt(position)
                    // The chosen text keeps its index; if it was the one deleted, the next (or the
                    // last) is chosen instead.
                    if (position < levitationTextPosition || levitationTextPosition == dataList.size) levitationTextPosition--
                    rvTextList.adapter?.notifyDataSetChanged()
                }

            }
        )
        rvTextList.layoutManager = LinearLayoutManager(rvTextList.context, RecyclerView.HORIZONTAL, false)
        rvTextList.addItemDecoration(
            MyItemDecoration(24, 0, 24, 0)
        )
        val rvHandSkinList = binding.rvHandSkinList
        rvHandSkinList.adapter = HanSkinAdapter(
            handSkinPosition,
            GetTypeTool.getHanSkinList(),
            ItemDataOnClickCustom<PublicResourceData> { _, i, data ->
                handSkinPosition = data.id
            }
        )
        rvHandSkinList.layoutManager = GridLayoutManager(rvHandSkinList.context, 5)
        rvHandSkinList.addItemDecoration(MyItemDecoration(30, 30, 24, 30))
        // Fetches only when the cached list is empty. Once the sheet is no longer showing, the
        // callback does nothing; otherwise it refreshes the grid on success or toasts
        // getResourceNull on failure.
        if (GetTypeTool.getHanSkinList().isEmpty()){
            ResourceTool.getHanSkin(TFInterfaceCustom {
                if (isShowing){
                    if (it)
                        binding.rvHandSkinList.adapter?.notifyDataSetChanged()
                    else context.getString(R.string.getResourceNull).showToast()
                }

            })
        }
        binding.tvAddData.setOnClickListener {
            startActivity(AddTextActivity::class.java, 0)
        }
    }

    fun setHandData(levitationText: String, handSkinPosition: Int): HandSkinDialog {
        this.levitationText = levitationText
        this.handSkinPosition = handSkinPosition
        return this
    }

    override fun dismiss() {
        // Unregistering first stops eventData from adding texts after the list is saved. The text
        // index goes out as event 1 and the skin id as event 0.
        EventBus.unregisterClass(this)
        GetTypeTool.saveLevitationList(dataList)
        EventBus.postData(levitationTextPosition, HandStringsFragment::class.java.name,true, "", 1)
        EventBus.postData(handSkinPosition, HandStringsFragment::class.java.name,true, "", 0)
        super.dismiss()
    }
}
