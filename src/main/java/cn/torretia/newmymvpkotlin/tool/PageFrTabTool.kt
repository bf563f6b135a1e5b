/*
 * Wires a TabLayout to a ViewPager2 of fragments whose tabs use custom views. The constructor
 * makes tab taps switch pages. setContent then installs the adapter, the page callback and a
 * TabLayoutMediator that gives each tab a fresh getView() root. On each page selection the
 * callback passes every tab's view to setView with its selected flag and index, so all tab styling
 * lives in the caller. setContent must run before setStop, which detaches the mediator and removes
 * the callback.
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

/**
 *  ViewPager分页工具类
 *  setTabLayoutColor (设置 分页TAB被点击时的水波纹效果颜色)   setStop(在 onDestroyView()被调用, 解除绑定和页面切换回调)
 */
class PageFrTabTool<V : ViewBinding>(
    private val fragmentManager: FragmentManager,   //viewpage2 需要的 fragment 管理器
    private val lifecycle: Lifecycle,               //生命周期观察者模式
    private val tabLayout: TabLayout,               //分页头的view
    private val tabViewPager: ViewPager2,           //分页tab需要的视图切换ViewPager2
    private val getView: () -> V,                   //获取每个分页tab的view样式加载器
    private val setView: (View, Boolean, Int) -> Unit  //设置选中和未被选中时的tab样式
) {

    init {
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The non-animated jump runs first, so the smooth call after it finds the pager
                // already on that page and the tap switches pages at once.
                tabViewPager.setCurrentItem(tab.position, false)
                tabViewPager.setCurrentItem(tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun setTabLayoutColor(color: Int) {
        // color is a color resource ID, not an ARGB value. setContent overwrites the ripple, so
        // this only lasts if called after setContent.
        tabLayout.setTabRippleColor(
            ColorStateList.valueOf(
                AppClient.appContext.getResources().getColor(color)
            )
        )
    }

    fun setTabScrollable() {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    /**
     * Lists of different sizes leave the pager untouched. Empty lists keep the default offscreen
     * limit, as ViewPager2 rejects a limit of 0.
     */
    fun setContent(fragments: List<Fragment>, titles: List<String>) {
        if(fragments.size != titles.size){
            return;
        }
        // Hides the selection indicator and resets the ripple, since the custom tab views carry
        // the selected look through setView.
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.setTabRippleColor(
            ColorStateList.valueOf(
                AppClient.appContext.getResources().getColor(
                    R.color.nocolor
                )
            )
        )
        /**
         * viewpage  逻辑一些设置
         */
        tabViewPager
            .offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        tabViewPager.adapter =
            object : FragmentStateAdapter(fragmentManager, lifecycle) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments.get(position)
            }
        tabViewPager.registerOnPageChangeCallback(changeCallback)

        // autoRefresh true rebuilds the tabs when the adapter data changes, and smoothScroll false
        // makes mediator-driven page changes jump. Each tab gets a new binding root, so no view is
        // shared between tabs.
        mediator = TabLayoutMediator(
            tabLayout,
            tabViewPager,
            true,
            false
        ) { tab, position -> tab.customView = getView().root }
        mediator.attach()

        /**
         * 加载完复原 视图
         */
        if (fragments.isNotEmpty()) tabViewPager.offscreenPageLimit = fragments.size
    }

    private lateinit var mediator: TabLayoutMediator
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(currentItem: Int) {
            // Walks all tabs rather than only the old and new ones, so every view is restyled on
            // each selection. Tabs without a custom view are skipped.
            val count = tabLayout.tabCount
            for (index in 0 until count) {
                val tab = tabLayout.getTabAt(index)
                tab?.customView?.let {
                    setView(
                        it,
                        currentItem == tab.position,
                        index
                    ) //设置选中和未被选中时加载不同的tab样式
                }
            }
        }
    }

    /**
     * 在 销毁页面调用
     */
    fun setStop() {
        // Throws UninitializedPropertyAccessException if setContent never ran, because mediator is
        // lateinit.
        mediator.detach()
        tabViewPager.unregisterOnPageChangeCallback(changeCallback)
    }

}
