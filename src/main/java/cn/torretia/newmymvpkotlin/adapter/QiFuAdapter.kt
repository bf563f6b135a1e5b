/*
 * Lists text entries, each with a delete checkbox whose visibility and enabled state follow
 * isDelete. eventDataFlushed switches the mode and restyles every binding passed in, and taps
 * report the position and data through sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemQifuBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class QiFuAdapter(
    private var isDelete:Boolean,
    dataList: MutableList<String>,
    itemDataOnClick: ItemDataOnClick<String>,
) : BaseAdapter<String, ItemQifuBinding>(dataList, itemDataOnClick) {
    override fun eventDataFlushed(
        data: Any,
        postName: String,
        sendName: String,
        eventNumber: Int,
        bindingList: List<ItemQifuBinding>,
        dataList: List<String>
    ) {
        super.eventDataFlushed(data, postName, sendName, eventNumber, bindingList, dataList)
        // Data of any other type keeps the current mode but still reapplies it. Example: true
        // shows, enables and unchecks each box; false hides and disables each box and leaves it
        // checked.
        if (data is Boolean){
            isDelete = data
        }
        bindingList.forEach {
            it.cbItemDelete.visibility = if (isDelete) View.VISIBLE else View.INVISIBLE
            it.cbItemDelete.isEnabled = isDelete
            it.cbItemDelete.isChecked = !isDelete

        }
    }
    override fun setDataView(binding: ItemQifuBinding, data: String, position: Int) {
        binding.tvItemQiFuContent.text = data
        binding.cbItemDelete.visibility = if (isDelete) View.VISIBLE else View.INVISIBLE
        binding.cbItemDelete.isEnabled = isDelete

        // Position -1 marks a long press. Returning false leaves the long press unconsumed.
        binding.root.setOnLongClickListener {
            sendOnClick(it,-1,data)
            false
        }
        binding.root.setOnClickListener {
            // This flips the box even while it is disabled, and the checkbox view, not the row, is
            // what gets sent.
            binding.cbItemDelete.isChecked = !binding.cbItemDelete.isChecked
            sendOnClick(binding.cbItemDelete,position,data)
        }
        binding.cbItemDelete.setOnClickListener {
            sendOnClick(it,position,data)
        }

    }
}
