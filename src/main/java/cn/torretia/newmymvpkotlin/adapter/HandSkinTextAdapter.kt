/*
 * Lists strings, highlights the one equal to levitationText and hides that row's delete label. A
 * row tap moves both the highlight and the hidden delete label from the tracked row to the tapped
 * one, then reports the tap. The row at position 1 can always be selected. Other rows need
 * userData.status "2" or an available "premium_filter" feature from adManager; otherwise
 * MyAdDialog opens. A tap on a delete label is reported on its own, with the label as the view.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemSkintextBinding
import cn.torretia.newmymvpkotlin.dialog.MyAdDialog
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class HandSkinTextAdapter(
    private var levitationText: String,
    dataList: List<String>,
    var childFragmentManager: FragmentManager,
    itemDataOnClick: ItemDataOnClick<String>
) :BaseAdapter<String, ItemSkintextBinding>(dataList, itemDataOnClick) {

    /**
     * view and viewDelete track the selected row and its delete label, levitationText its text. The
     * selected row always has its delete label hidden.
     */
    private var view: View?=null
    private var viewDelete: View?=null
    override fun setDataView(
        binding: ItemSkintextBinding,
        data: String,
        position: Int
    ) {
        // Only position 1 hides imTvPosition; this check uses the position, not the text.
        if (position==1){
            binding.imTvPosition.visibility = View.GONE
        }
        binding.editText.setText(data)
        // Rows are matched by string value, so duplicate strings are all painted yellow while view
        // keeps the last one bound.
        binding.root.setBackgroundResource(
            if (data == levitationText) R.drawable.shape_yellow_w
            else  R.drawable.shape_huise_w
        )
        if (data == levitationText){
            view = binding.root
            binding.tvItemDelete.visibility = View.GONE
            viewDelete = binding.tvItemDelete
        }
        binding.root.setOnClickListener {
            when(position){
               1->{
                   // The swap turns the old row grey and shows its delete label, turns the tapped
                   // row yellow and hides its own label, and then points the selection fields at
                   // the tapped row.
                   view?.setBackgroundResource(R.drawable.shape_huise_w)
                    view = it
                   it.setBackgroundResource(R.drawable.shape_yellow_w)
                   viewDelete?.visibility = View.VISIBLE
                   binding.tvItemDelete.visibility = View.GONE
                   viewDelete = binding.tvItemDelete
                   levitationText = data
                   sendOnClick(it,position,data)
               }
                else->{
                    // Every row other than 1 applies the same swap when status is "2", or else
                    // when adManager reports "premium_filter" as available.
                    when(AppClient.userData.status){
                        "2"->{
                            //如果用户是VIP用户   直接显示效果
                                view?.setBackgroundResource(R.drawable.shape_huise_w)
                                view = it
                                it.setBackgroundResource(R.drawable.shape_yellow_w)
                                viewDelete?.visibility = View.VISIBLE
                                binding.tvItemDelete.visibility = View.GONE
                                viewDelete = binding.tvItemDelete
                                levitationText = data
                                sendOnClick(it,position,data)

                        }
                        else->{
                            when(AppClient.adManager.isFeatureAvailable("premium_filter")){
                                true->{
                                    view?.setBackgroundResource(R.drawable.shape_huise_w)
                                    view = it
                                    it.setBackgroundResource(R.drawable.shape_yellow_w)
                                    viewDelete?.visibility = View.VISIBLE
                                    binding.tvItemDelete.visibility = View.GONE
                                    viewDelete = binding.tvItemDelete
                                    levitationText = data
                                    sendOnClick(it,position,data)
                                }
                                else->{
                                    //如果是VIP   播放播放广告弹窗
                                    var myAdDialog = MyAdDialog.newInstance("")
                                    // When neither holds, the ad dialog opens with an empty pay
                                    // listener and the selection does not change.
                                    myAdDialog.setPayClickListener {
                                    }
                                    myAdDialog.show(childFragmentManager, "MyAdDialog")
                                }
                            }

                        }
                    }


                }
            }

        }
        // The label passes itself as the view with the same position and data, and that view is
        // what sets this tap apart from a row tap in the callback.
        binding.tvItemDelete.setOnClickListener {
            sendOnClick(it,position,data)
        }
    }
}
