/*
 * Shows membership plans as tappable cards and highlights one of them with yellow text and the
 * shape_vipchoose background. selectedPosition starts at 0, so the first plan is highlighted at
 * first. A tap moves the highlight, rebinds every card and then reports the plan through
 * sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData
import cn.torretia.newmymvpkotlin.databinding.ItemVipBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.tool.showLog

class VipAdapter(
    dataList: List<PublicVipData>,
    itemDataOnClick: ItemDataOnClick<PublicVipData>
) : BaseAdapter<PublicVipData, ItemVipBinding>(dataList, itemDataOnClick) {

    private var selectedPosition = 0
    private lateinit var view:View

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun setDataView(binding: ItemVipBinding, data: PublicVipData, position: Int) {

        // The selectedPosition check at the end of this method overwrites this styling, so row 0
        // turns white once another plan is picked.
        if (position == 0) {
            view = binding.root
            binding.root.setBackgroundResource(R.drawable.shape_vipchoose)
            binding.tvDisPrice.setTextColor(Color.parseColor("#FFD902"))
            binding.tvItemTitle.setTextColor(Color.parseColor("#FFD902"))
            binding.icon.setTextColor(Color.parseColor("#FFD902"))
        }
        showLog(data.toString(), "yxdyxd")
        // The two listed titles get their own badge; any other title falls back to vip_ic_xsms.
        binding.llIsPreferential.setImageResource(
            when (data.title) {
                "月会员" -> R.mipmap.vip_ic_jhy
                "年会员" -> R.mipmap.vip_ic_jhys
                else -> R.mipmap.vip_ic_xsms
            }
        )
        binding.tvItemTitle.text = data.title
        binding.tvDisPrice.text = data.disPrice.toString()
        binding.tvOrgPrice.text = "原价￥ ${data.orgPrice}"

        // Assigning flags replaces every earlier paint flag, so the second assignment is the one
        // that holds: strike-through plus anti-aliasing.
        val tvOrgPrice = binding.tvOrgPrice
        //中划线
        tvOrgPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        //中划线+抗锯齿
        tvOrgPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.root.setOnClickListener {
            // Example: with plan 0 highlighted, tapping plan 2 sets selectedPosition to 2 and
            // rebinds the cards, so plan 2 turns yellow while plan 0 turns white on shape_black.
            selectedPosition = position
            notifyDataSetChanged() // 刷新适配器，更新UI
            sendOnClick(it, position, data)

        }

        if (selectedPosition == position) {
            binding.tvDisPrice.setTextColor(Color.parseColor("#FFD902"))
            binding.tvItemTitle.setTextColor(Color.parseColor("#FFD902"))
            binding.icon.setTextColor(Color.parseColor("#FFD902"))
            binding.root.setBackgroundResource(R.drawable.shape_vipchoose)

        } else {
            binding.tvDisPrice.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvItemTitle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.icon.setTextColor(Color.parseColor("#FFFFFF"))
            binding.root.setBackgroundResource(R.drawable.shape_black)

        }

    }

}
