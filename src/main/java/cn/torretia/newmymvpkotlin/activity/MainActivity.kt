/*
 * Hosts the home screen: a bottom tab bar over a pager of four or five fragments, plus
 * interstitial, banner and exit adverts for users whose status is not "2". initData starts a
 * resource call and a switch request. Both a success and a failure of that request build the tabs,
 * so the screen still fills when the request fails. initTabs assembles the tab lists and hands
 * them to ViewPageFrTabTool together with the inflateTab and bindTab lambdas. onStop writes four
 * merit counters from GetTypeTool to shared preferences. onDestroy stops the resource call, the
 * tab tool and the pending switch request before the base class tears down.
 */
package cn.torretia.newmymvpkotlin.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertBanner
import cn.torretia.newmymvpkotlin.advermanager.AdvertClose
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.databinding.ActivityMainBinding
import cn.torretia.newmymvpkotlin.databinding.ItemHomeTabBinding
import cn.torretia.newmymvpkotlin.fragment.BottleFragment
import cn.torretia.newmymvpkotlin.fragment.HandStringsFragment
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.fragment.WhiteFragment
import cn.torretia.newmymvpkotlin.fragment.WoodenFishFragment
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.ResourceTool
import cn.torretia.newmymvpkotlin.tool.ViewPageFrTabTool
import retrofit2.Call

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Stays null until the switch request answers, which is why onDestroy reaches it with a safe
     * call.
     */
    private var tool: ViewPageFrTabTool<ItemHomeTabBinding>?=null
    /**
     * Also acts as a guard: once it is set, later back presses are still consumed by the callback
     * but show nothing.
     */
    private var advertClose: AdvertClose?=null
    /**
     * Kept so that onDestroy can cancel the request if the activity goes away before the request
     * answers.
     */
    private var switchCall: Call<NewBaseBean<Boolean>>?=null
    override fun initOnclick() {
        // Status "2" skips every advert and registers no back callback, so the back button keeps
        // its default behaviour.
        if (AppClient.userData.status != "2"){
            //开启插屏广告
            AdvertPlaque().advertPlaqueShow(this,"mainadmulti")
            //开启底部广告
            AdvertBanner(binding.llBanner, -1).showAdvertBanner("neirong1")
            // This enabled callback is tied to the activity's lifecycle and takes over back
            // presses, so back does not finish the activity here; only the first press creates and
            // shows the exit advert.
            onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    //开启退出广告
                    if (advertClose==null){
                        advertClose = AdvertClose()
                        advertClose?.showAdvertClose(this@MainActivity,"quitmulti")
                    }
                }
            })
        }
    }

    override fun initData() {
        // Paired with ResourceTool.stopCall in onDestroy; the empty callback ignores the result.
        ResourceTool.getResourceCall(TFInterfaceCustom { })
        switchCall = PublicRetrofitManager.apiRequest.getStwich(PublicApiConst.getSwitchRequestBody())
        switchCall?.enqueue(PublicRequsetCallBack({
            initTabs(!it)
        },{
            initTabs(false)
        }))
    }

    /**
     * The four lists are parallel and are read by tab position in bindTab, so every entry must be
     * added in the same order. The drift-bottle tab is added only when getHtmlAdvertData() is
     * non-null: 5 tabs with it, 4 without.
     */
    private fun initTabs(isOpen:Boolean){
        val htmlAdvert = AdvertDataType.getHtmlAdvertData()
        val fragList = ArrayList<Fragment>()
        val namList = ArrayList<String>()
        //未选中图标与选中图标
        val nomList = ArrayList<Int>()
        val choList = ArrayList<Int>()
        //加入Fragment
        fragList.add(WoodenFishFragment())
        fragList.add(HandStringsFragment())
        fragList.add(WhiteFragment())
        if (htmlAdvert!=null){
            fragList.add(BottleFragment())
        }
        fragList.add(MyFragment())

        //加入字
        namList.add(getString(R.string.woodenFish))
        namList.add(getString(R.string.handStrings))
        namList.add("白噪音")
        if (htmlAdvert!=null){
            namList.add("漂流瓶")
        }
        namList.add(getString(R.string.tab_mine))

        //点赞木鱼
        nomList.add(R.mipmap.tab_ic_dzmy_normal)
        //点赞手串
        nomList.add(R.mipmap.tab_ic_dzsc_normal)
        //白噪音
        nomList.add(R.mipmap.tab_ic_bzy_normal)
        if (htmlAdvert!=null){
            //漂流瓶
            nomList.add(R.mipmap.tab_ic_plp_normal)
        }
        //我的
        nomList.add(R.mipmap.tab_ic_grzx_normal)
        //点赞木鱼
        choList.add(R.mipmap.tab_ic_dzmy)
        //点赞手串
        choList.add(R.mipmap.tab_ic_dzsc)
        //白噪音
        choList.add(R.mipmap.tab_ic_bzy)
        if (htmlAdvert!=null){
            //漂流瓶
            choList.add(R.mipmap.tab_ic_plp)
        }
        //我的
        choList.add(R.mipmap.tab_ic_grzx)

        val inflateTab = {
            ItemHomeTabBinding.inflate(layoutInflater)
        }

        // Receives each tab's position as an index into the parallel lists. For example, with the
        // drift bottle present, position 3 reads the bottle icons and name; without it, position 3
        // is the "mine" tab. A selected tab gets its choList icon and white text; an unselected
        // tab gets its nomList icon and grey #999999 text. The icon is set only once
        // GlideLoadingTool delivers the bitmap to the callback.
        val bindTab = {view:View, isSelected:Boolean, position:Int ->
            val itemBind = ItemHomeTabBinding.bind(view)
            GlideLoadingTool.getUriBitmap(view.context,if (isSelected)choList[position] else nomList[position],
                DataCallCustom<Bitmap>{
                itemBind.itemHomeImage.setImageBitmap(it)
            })
            itemBind.itemHomeText.text = namList[position]
            itemBind.itemHomeText.setTextColor(Color.parseColor(if (isSelected)"#FFFFFF" else "#999999"))
        }
        tool = ViewPageFrTabTool<ItemHomeTabBinding>(supportFragmentManager, lifecycle, binding.tabLayout, binding.viewPager, inflateTab, bindTab)
        tool?.setContent(fragList,namList)
        //禁止左右滑动
        binding.viewPager.isUserInputEnabled=false
    }

    /**
     * Saving on every stop, not only on destroy, writes the counters out each time the screen
     * leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        AppClient.sharedPf.setDataInts("homeMeritsAndVirtues",GetTypeTool.homeMeritsAndVirtues)
        AppClient.sharedPf.setDataInts("handMeritsAndVirtues",GetTypeTool.handMeritsAndVirtues)
        AppClient.sharedPf.setDataInts("allMeritsAndVirtues",GetTypeTool.allMeritsAndVirtues)
        AppClient.sharedPf.setDataInts("useMeritsAndVirtues",GetTypeTool.useMeritsAndVirtues)
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy, so the calls and the tab tool are stopped before
        // the base class tears down.
        ResourceTool.stopCall()
        tool?.setStop()
        switchCall?.cancel()
        super.onDestroy()
    }
}
