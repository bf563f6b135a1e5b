/*
 * Shows skin images and highlights the item whose id equals handSkinPosition; a tap moves that
 * highlight. The highlighted root is kept in view, so a tap repaints only the old row and the new
 * one, with no rebind. Hidden skins (isVip 2) are selected only after a rewarded video from
 * AdvertVideo. Other non-free skins are gated by GetTypeTool.isOpenVip. Each accepted selection is
 * reported through sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertVideo
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.databinding.ItemHandSkinBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.showLog

class HanSkinAdapter(
    private var handSkinPosition: Int,
    dataList: List<PublicResourceData>,
    itemDataOnClick: ItemDataOnClick<PublicResourceData>
) :BaseAdapter<PublicResourceData, ItemHandSkinBinding>(dataList, itemDataOnClick) {

    /**
     * Root of the highlighted row. It is set on bind when data.id, not the position, equals
     * handSkinPosition, and again on every accepted tap, which also moves handSkinPosition.
     */
    private var view: View?=null
    override fun setDataView(
        binding: ItemHandSkinBinding,
        data: PublicResourceData,
        position: Int
    ) {
        GlideLoadingTool.glideLoad(binding.ivItemHandSkin,data.url)
        binding.root.setBackgroundResource(
            if (data.id == handSkinPosition) R.drawable.shape_yellow_w
            else  R.drawable.shape_opinion
        )
        if (data.id == handSkinPosition){
            view = binding.root
        }
        // The badge shows for any non-zero isVip unless userData.status is "2"; INVISIBLE keeps
        // its space in the layout.
        binding.ivItemVip.visibility = if (data.isVip!=0&&AppClient.userData.status !="2") View.VISIBLE else View.INVISIBLE
        // isVip 2 swaps the badge image to img_sipi.
        if (data.isVip==2){
            binding.ivItemVip.setImageResource(R.mipmap.img_sipi)
        }

        showLog(data.url,"yxd")
        binding.root.setOnClickListener {
            // Tapping the row that is already highlighted does nothing.
            if (view == null || view != it) {
                if (data.isVip==2){
                    //如果是隐藏皮肤，则需要观看激励视频
                    AdvertVideo(
                        AppClient.activityList[0] as AppCompatActivity,
                        TFInterfaceCustom { _ ->
                            view?.setBackgroundResource(R.drawable.shape_opinion)
                            // Inside the callback, it still means the tapped root, because the
                            // callback's own argument is discarded.
                            view = it
                            handSkinPosition = data.id
                            it.setBackgroundResource(
                                R.drawable.shape_yellow_w
                            )
                            sendOnClick(it,position,data)
                        }
                    ).showAdvertVideo("Lock")

                }else{
                    // For any other non-zero isVip, a false from GetTypeTool.isOpenVip leaves the
                    // highlight unchanged.
                    if (data.isVip!=0) {
                        if (!GetTypeTool.isOpenVip(it.context)){
                            return@setOnClickListener
                        }
                    }
                    // The old row is repainted directly, and the new handSkinPosition keeps later
                    // binds in step with that repaint.
                    view?.setBackgroundResource(R.drawable.shape_opinion)
                    view = it
                    handSkinPosition = data.id
                    it.setBackgroundResource(
                        R.drawable.shape_yellow_w
                    )
                    sendOnClick(it,position,data)
                }


            }
        }

    }
}
