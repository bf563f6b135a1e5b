/*
 * Binds a title string to an ItemTitleBinding row and reports clicks on the whole row through
 * sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemTitleBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

/**
 * 设置列表：每行一个标题，点击回调标题
 */
class SetAdapter(
    list: List<String>,
    click: ItemDataOnClick<String>
) : BaseAdapter<String, ItemTitleBinding>(list, click) {

    override fun setDataView(binding: ItemTitleBinding, data: String, position: Int) {
        binding.itIcBackWhite.text = data
        // Set on every bind, so a reused row reports its current position and title.
        binding.root.setOnClickListener {
            sendOnClick(it, position, data)
        }
    }
}
