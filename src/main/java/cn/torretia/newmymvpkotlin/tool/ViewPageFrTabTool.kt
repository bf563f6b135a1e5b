/*
 * Wires a ViewPager2 of fragments to a TabLayout whose tabs each show a custom view built by the
 * getView binding factory. After construction, setContent installs the adapter, a page-change
 * callback and a TabLayoutMediator. On every page selection the callback passes each tab's custom
 * view, whether it is the selected tab, and its index to setView so the caller can restyle it.
 * setStop detaches the mediator and removes the callback, and may only follow setContent, since
 * that is where mediator is assigned.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ViewPageFrTabTool<V : ViewBinding>(
    fragmentManager: FragmentManager, //最顶部的fragment
    private val lifecycle: Lifecycle, //ab fragment更换页
    tabLayout: TabLayout, //tab条
    tabViewPager: ViewPager2,//tabviewpage2
    private val getView: () -> V,
    private val setView: ( View, Boolean, Int) -> Unit
) {

    private lateinit var mediator :TabLayoutMediator//tabLayout和tabviewpage2合并mThis
    private val fragmentManager: FragmentManager
    private val tabLayout: TabLayout
    private val tabViewPager: ViewPager2

    /**
     * The color argument is a color resource id resolved through the app resources, not an ARGB
     * value. setContent overwrites the ripple with R.color.nocolor, so call this afterwards for
     * the color to stay.
     */
    fun setTabLayoutColor(color: Int){
        this.tabLayout.tabRippleColor = ColorStateList.valueOf(
            AppClient.appContext.resources.getColor(
                color
            ))
    }
    fun setTabScrollable(){
        this.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }



    init {
        this.fragmentManager = fragmentManager
        this.tabLayout = tabLayout
        this.tabViewPager = tabViewPager

        // A tab tap first jumps to its page without animation, so the following animated
        // setCurrentItem finds that page already current.
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabViewPager.setCurrentItem(tab.position, false)
                tabViewPager.setCurrentItem(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}

        })

    }


    fun setContent(
        fragments: List<Fragment>,
        titles: List<String>
    ) {
        // Mismatched list sizes make the whole call a no-op, leaving the tabs and the pager
        // untouched.
        if (fragments.size != titles.size) {
            return
        }
        this.tabLayout.setSelectedTabIndicatorHeight(0)
        this.tabLayout.tabRippleColor = ColorStateList.valueOf(
            AppClient.appContext.resources.getColor(
                R.color.nocolor
            ))
        this.tabViewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        this.tabViewPager.adapter =
            object : FragmentStateAdapter(this.fragmentManager, lifecycle) {
                override fun getItemCount(): Int = fragments.size

                override fun createFragment(position: Int): Fragment = fragments[position]
            }

        // Registered here and removed in setStop; it restyles the tabs whenever a page becomes
        // selected.
        this.tabViewPager.registerOnPageChangeCallback(changeCallback)
        // autoRefresh true rebuilds the tabs when the adapter data changes, and smoothScroll false
        // makes tab selection jump between pages. Each tab gets a fresh root from getView rather
        // than a shared view.
        mediator = TabLayoutMediator(tabLayout, tabViewPager, true, false)
        { tab: TabLayout.Tab, position: Int ->
            tab.customView = this.getView.invoke().root
        }
        mediator.attach()
        // Raised after attach so every page stays alive; two empty lists keep the default, as 0 is
        // not an accepted limit.
        if (fragments.isNotEmpty()) tabViewPager.offscreenPageLimit = fragments.size
    }


    /**
     * mediator is lateinit and set only in setContent, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun setStop(){
        mediator.detach()
        tabViewPager.unregisterOnPageChangeCallback(changeCallback)
    }
    private val changeCallback = object: ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            // Example: three tabs with page 1 selected give setView calls (view0, false, 0),
            // (view1, true, 1) and (view2, false, 2); tabs without a custom view are skipped.
            for (index in 0 until tabLayout.tabCount  ){
                val tab = tabLayout.getTabAt(index) ?: continue
                val customView = tab.customView ?: continue
                setView.invoke(  customView,position == tab.position,index)
            }
        }
    }
}
