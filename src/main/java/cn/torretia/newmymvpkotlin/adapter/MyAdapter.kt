/*
 * Lists menu rows, pairing each title in dataList with the drawable at the same index in iconList,
 * and passes row taps on through sendOnClick. Two titles depend on AppClient.userData.isLogin.
 * setDataView hides those rows when the user is logged out, and eventDataFlushed re-checks every
 * binding passed to it so they appear or vanish with the login state.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.databinding.ItemMyBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class MyAdapter(
    private val iconList: List<Int>,
    dataList: List<String>,
    itemDataOnClick: ItemDataOnClick<String>,
) : BaseAdapter<String, ItemMyBinding>(dataList, itemDataOnClick)
{
    override fun eventDataFlushed(
        data: Any,
        postName: String,
        sendName: String,
        eventNumber: Int,
        bindingList: List<ItemMyBinding>,
        dataList: List<String>
    ) {
        super.eventDataFlushed(data, postName, sendName, eventNumber, bindingList, dataList)
        // Rows are matched by the text already on screen rather than by dataList, so a row counts
        // only once setDataView has bound its title.
        bindingList.forEach {
            if(it.tvItemTitle.text.toString() == "注销账号" || it.tvItemTitle.text.toString() == "退出账号"){
                it.root.visibility = if(AppClient.userData.isLogin) View.VISIBLE else View.GONE
            }
        }
    }
    override fun setDataView(binding: ItemMyBinding, data: String,position: Int) {
        // iconList is read with the same position as dataList, so it must be at least as long,
        // or this throws IndexOutOfBoundsException.
        binding.ivMyHead.setImageResource(iconList[position])
        binding.tvItemTitle.text = data
        binding.root.setOnClickListener {
            sendOnClick(it,position,data)
        }

        // Only the logged-out case is set here; eventDataFlushed sets both the visible and the
        // gone state.
        if(data == "注销账号" || data == "退出账号"){
            if(!AppClient.userData.isLogin){
                binding.root.visibility = View.GONE
            }
        }
    }
}
