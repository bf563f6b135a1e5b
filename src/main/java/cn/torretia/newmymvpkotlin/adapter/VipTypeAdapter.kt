/*
 * Pairs each name with the drawable at the same index; no click handler is passed.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemHomeTabBinding

/**
 * 会员权益：图标和名称按下标一一对应
 */
class VipTypeAdapter(
    private val images: List<Int>,
    names: List<String>
) : BaseAdapter<String, ItemHomeTabBinding>(names, null) {

    override fun setDataView(binding: ItemHomeTabBinding, data: String, position: Int) {
        // images must be at least as long as names, or this throws.
        binding.itemHomeImage.setImageResource(images[position])
        binding.itemHomeText.text = data
    }
}
