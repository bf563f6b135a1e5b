/*
 * Shows the saved prayer list in a one-column grid and lets the user add entries or select and
 * delete them. New entries arrive through eventData, which appends to the shared list from
 * GetTypeTool and scrolls to the end. An adapter callback with position -1 switches into delete
 * mode, and each mode change is posted through EventBus to the adapter, which is registered in
 * initData and unregistered in onDestroy. Background sound from PraysFragment resumes on start and
 * on resume, and the list is saved on every stop.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.adapter.QiFuAdapter
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityQiFuContentBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.fragment.PraysFragment
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.GetTypeTool

class QiFuContentActivity : BaseActivity<ActivityQiFuContentBinding>() {

    private lateinit var qiFuAdapter: QiFuAdapter
    /**
     * The adapter gets this value only when it is built; later changes reach it through the
     * EventBus posts.
     */
    private var isDelete = false

    //为1时表示页面正在关闭，此时onStop不暂停播放
    private var isClosing = 0

    /**
     * Holds the strings of the checked items while in delete mode; it is cleared after a delete or
     * on leaving delete mode.
     */
    private val deleteList = arrayListOf<String>()

    companion object {
        //记录播放链接
        var playUrl = ""
    }

    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        super.eventData(data, postName, sendName, eventNumber)
        GetTypeTool.getPraysList().add(data.toString())
        qiFuAdapter.notifyDataSetChanged()
        // Scrolls to the new last index, so a list of size 5 goes to position 4.
        binding.rvQiFuList.scrollToPosition(GetTypeTool.getPraysList().size-1)
    }

    override fun initData() {
        if (PraysFragment.isOpenPraysBg){
            PraysFragment.playTool.goPlay()
        }
        binding.tvDeleteOk.visibility = View.GONE
        // Position -1 means enter delete mode; any other position counts only as a checkbox
        // toggle, and only while in delete mode.
        qiFuAdapter = QiFuAdapter(isDelete,GetTypeTool.getPraysList(), ItemDataOnClickCustom<String> { v, position, data ->
            if (position==-1){
                binding.tvAddQi.visibility = View.GONE
                binding.tvDeleteOk.visibility = View.VISIBLE
                isDelete = true
                EventBus.postData(isDelete,QiFuAdapter::class.java.name,true)
            }else{
                if (isDelete && v is CheckBox){
                    if (v.isChecked){
                        deleteList.add(data)
                    }else{
                        deleteList.remove(data)
                    }
                }
            }
        })
        EventBus.registerClass(qiFuAdapter)
        binding.rvQiFuList.adapter = qiFuAdapter
        binding.rvQiFuList.layoutManager = GridLayoutManager(binding.rvQiFuList.context,1)
        binding.rvQiFuList.addItemDecoration(MyItemDecoration(20,20,20,20))
        binding.tvAddQi.setOnClickListener {
            startActivity(AddTextActivity::class.java,2)
        }
        binding.tvDeleteOk.setOnClickListener {
            if (deleteList.isNotEmpty()){
                // Removes the checked strings from the shared list before the adapter is told to
                // redraw.
                GetTypeTool.deletePraysHistory(deleteList)
                deleteList.clear()
                qiFuAdapter.notifyDataSetChanged()
            }
        }
        binding.llBreakTitle.imageView.setOnClickListener {
            // In delete mode the back icon first leaves that mode; only a second press closes the
            // page.
            if (isDelete){
                deleteList.clear()
                binding.tvAddQi.visibility = View.VISIBLE
                binding.tvDeleteOk.visibility = View.GONE
                isDelete = false
                EventBus.postData(isDelete,QiFuAdapter::class.java.name,true)
            }else{
                isClosing = 1
                finish()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        if (PraysFragment.isOpenPraysBg){
            PraysFragment.playTool.goPlay()
        }
    }


    override fun onBackPressed() {
        isClosing = 1
        super.onBackPressed()
    }

    override fun onStop() {
        // isClosing stays 0 on ordinary backgrounding, so playback pauses; it is set to 1 before
        // every close so the sound keeps playing.
        if (isClosing==0){
            PraysFragment.playTool.pausePlay()
        }
        GetTypeTool.savePraysHistory()
        super.onStop()
    }

    override fun onDestroy() {
        EventBus.unregisterClass(qiFuAdapter)
        super.onDestroy()
    }
}
