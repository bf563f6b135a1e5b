/*
 * Asks the server for a switch value, then builds a pager of four sound pages with custom tabs
 * once either the answer or an error arrives. The pending call is kept in switchCall so that
 * onDestroyView can cancel it before the binding that initTabs uses goes away.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.graphics.Color
import androidx.fragment.app.Fragment
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.databinding.FragmentWhiteBinding
import cn.torretia.newmymvpkotlin.databinding.ItemSoundTabBinding
import cn.torretia.newmymvpkotlin.tool.PageFrTabTool
import retrofit2.Call

class WhiteFragment : BaseFragment<FragmentWhiteBinding>(){
    private var switchCall: Call<NewBaseBean<Boolean>>? = null
    private var tool: PageFrTabTool<ItemSoundTabBinding>?=null
    override fun initData() {
        val switchRequestBody = PublicApiConst.getSwitchRequestBody()
        switchCall = PublicRetrofitManager.getApiRequest().getStwich(switchRequestBody)
        // Success and failure both lead to initTabs, so the tabs appear even when the request
        // fails.
        switchCall?.enqueue(PublicRequsetCallBack({ isOpen ->
            initTabs(!isOpen)
        }, {
            initTabs(false)
        }))
    }


    private fun initTabs(isOpen: Boolean) {
        var fragments:MutableList<Fragment> = arrayListOf()
        var tabValues:MutableList<String> = arrayListOf()
        fragments.add(WhiteNatureFragment())
        fragments.add(CommonNoiseFragment())
        fragments.add(CommonSleepFragment())
        fragments.add(CommonArfFragment())
        tabValues.add("自然")
        tabValues.add("减压")
        tabValues.add("深度睡眠")
        tabValues.add("阿尔法脑波")
        // The first lambda inflates each tab view; the second restyles it whenever its selection
        // changes, using position to pick the label from tabValues.
        tool = PageFrTabTool(childFragmentManager,lifecycle, binding.tabLayout,binding.viewPager,{
          ItemSoundTabBinding.inflate(layoutInflater)
        },{
            view,selected,position-> val tabBinding = ItemSoundTabBinding.bind(view);
            tabBinding.itemHomeText.text = tabValues[position]
            tabBinding.itemHomeText.setTextColor(Color.parseColor(if (selected) "#0D0C0B" else "#838383"))
            tabBinding.itemHomeText.setBackgroundResource(if (selected) R.drawable.tab_back else R.drawable.un_tab_back)
        })
        // fragments and tabValues are matched by index, so both lists must keep the same order and
        // length.
        tool?.setContent(fragments,tabValues)
        tool?.setTabScrollable()
        // Swiping is turned off, so the page changes only through the tabs.
        binding.viewPager.setUserInputEnabled(false)
    }

    override fun onDestroyView() {
        // A switch request still on its way is cancelled with the view that its callback fills;
        // a new view requests again in initData.
        switchCall?.cancel()
        super.onDestroyView()
    }
}
