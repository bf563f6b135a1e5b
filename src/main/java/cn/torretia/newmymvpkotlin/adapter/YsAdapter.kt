/*
 * Binds sound-effect list items and handles their selection. An item whose id equals soundEffect
 * gets the yellow background, and its root is kept in `view` so the next selection can reset the
 * old highlight. A click previews the item's sound. A free item is then selected at once, an item
 * with isVip 2 is selected when the AdvertVideo callback runs, and any other paid item is selected
 * only when GetTypeTool.isOpenVip passes. Each selection swaps the two backgrounds, stores the new
 * id in soundEffect and reports through sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertVideo
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.databinding.ItemHomeysBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.PlayMediaTool

class YsAdapter(private var soundEffect:Int,dataList: MutableList<PublicResourceData>,itemDataOnClick: ItemDataOnClick<PublicResourceData>): BaseAdapter<PublicResourceData, ItemHomeysBinding>(dataList,itemDataOnClick) {
    /**
     * Root view of the highlighted item. It stays null until a matching item is bound or an item
     * is selected.
     */
    var view:View?=null
    override fun setDataView(binding: ItemHomeysBinding, data: PublicResourceData, position: Int) {
        binding.tvYsName.text=data.name.toString()
        binding.root.setBackgroundResource(if (soundEffect==data.id) R.drawable.shape_yellow_w else R.drawable.shape_opinion)
        if (soundEffect==data.id){
            view = binding.root
        }
        // The VIP badge is hidden for free items (isVip 0) and whenever userData.status is "2".
        // Otherwise it is shown.
        if (data.isVip==0||AppClient.userData.status=="2"){
            binding.ivItemYsVip.visibility = View.INVISIBLE
        }else{
            binding.ivItemYsVip.visibility = View.VISIBLE
        }
        // Items with isVip 2 show a different badge image, whatever their visibility.
        if (data.isVip==2){
            binding.ivItemYsVip.setImageResource(R.mipmap.img_sipi)
        }
        binding.root.setOnClickListener {
            // Clicking the item that is already highlighted does nothing, so its sound is not
            // replayed.
            if(view==null || view!=it) {
                if(data.isVip==2){
                    // The variable is declared nullable first so the status lambda can refer to
                    // the tool it belongs to. On status -3 the tool stops its own playback.
                    var playMediaTool: PlayMediaTool? = null
                    playMediaTool = PlayMediaTool(NumberInterfaceCustom { status ->
                        if(status==-3){
                            playMediaTool?.stopPlay()
                        }
                    })
                    // When no URL exists for the id, the bundled R.raw.muyu sound is played
                    // instead.
                    playMediaTool.playSet(GetTypeTool.getWoodenFishSoundEffectUrl(data.id)?:R.raw.muyu, it.context, false)
                    //看完激励视频后再选中
                    AdvertVideo(AppClient.activityList[0] as AppCompatActivity, TFInterfaceCustom { flag: Boolean ->
                        view?.setBackgroundResource(R.drawable.shape_opinion)
                        // The flag is not checked, so selection happens whenever the callback
                        // runs. Here `it` is the clicked root captured from the click listener.
                        view = it
                        soundEffect = data.id
                        view?.setBackgroundResource(R.drawable.shape_yellow_w)
                        sendOnClick(it, position, data)
                    }).showAdvertVideo("Lock")
                }else{
                    var playMediaTool: PlayMediaTool? = null
                    playMediaTool = PlayMediaTool(NumberInterfaceCustom { status ->
                        if (status == -3) {
                            playMediaTool?.stopPlay()
                        }
                    })
                    playMediaTool.playSet(GetTypeTool.getWoodenFishSoundEffectUrl(data.id) ?: R.raw.muyu, it.context, false)
                    // Paid items still play their preview but stay unselected when isOpenVip
                    // returns false.
                    if (data.isVip == 0 || GetTypeTool.isOpenVip(it.context)) {
                        view?.setBackgroundResource(R.drawable.shape_opinion)
                        view = it
                        soundEffect = data.id
                        view?.setBackgroundResource(R.drawable.shape_yellow_w)
                        sendOnClick(it, position, data)
                    }

                }
            }


        }

    }

}
