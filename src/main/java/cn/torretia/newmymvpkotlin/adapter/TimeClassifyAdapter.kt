/*
 * Single-choice list: one stored index decides which row's radio button is checked, and convert
 * compares it with each row's layout position.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.databinding.ItemTimeClassifyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 寄信时间单选列表；默认选中第一项
 */
class TimeClassifyAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_time_classify, list) {

    private var position = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val timeRb = ItemTimeClassifyBinding.bind(helper.itemView).timeRb
        timeRb.text = item
        // Written on every bind so a reused row never keeps an old check; an out-of-range index
        // checks no row.
        timeRb.isChecked = helper.layoutPosition == position
    }

    /**
     * 设置选中项并刷新
     */
    fun setPosition(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }
}
