/*
 * Shows a tappable wooden fish that drives a merit counter, with two advert carousels below it.
 * Taps, floating text, counting, the timer and auto mode are delegated to WoodenFishTool. The skin
 * index, sound index, levitation index and auto-rotation flag are read from and written to
 * AppClient.sharedPf, so choices survive restarts. eventData receives new choices and pushes them
 * to the tool. onPause and onDestroyView stop the tool's timer, and onResume restarts it from the
 * checkbox. Each banner has its own list, helper and close handler, so closing an advert in one
 * leaves the other unchanged.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.databinding.FragmentWoodenfishBinding
import cn.torretia.newmymvpkotlin.dialog.HomeSkinDialog
import cn.torretia.newmymvpkotlin.myview.view.AdvertUtils
import cn.torretia.newmymvpkotlin.myview.view.BannerAdvertHelperBanner
import cn.torretia.newmymvpkotlin.myview.view.BannerImageInfo
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.WoodenFishTool
import com.stx.xhb.xbanner.entity.BaseBannerInfo

class WoodenFishFragment : BaseFragment<FragmentWoodenfishBinding>() {

    /**
     * Skin index, restored from prefs in initData, resolved to an image by setMuYuImage and passed
     * to HomeSkinDialog.
     */
    private var homeMuYuPosition = 0
    /**
     * Selected sound index; whenever it or levitationText changes, both are passed to
     * WoodenFishTool.setData.
     */
    private var soundEffect = 0
    private var vibrator : Vibrator? = null
    private var woodenFishTool: WoodenFishTool? = null

    private var levitationText = ""
    /**
     * Assigned in initData before any use, and reassigned on every tap.
     */
    private lateinit var animation : Animation

    /**
     * Created lazily by showBannerAdvert, which reuses it on later calls; the loadImage callback
     * dereferences it with !!, which relies on it being created before setBannerData.
     */
    private var helperBanner: BannerAdvertHelperBanner? = null // 横幅广告容器辅助类实例
    private var helperBanner2: BannerAdvertHelperBanner? = null // 横幅广告容器辅助类实例

    /**
     * Dispatches on eventNumber: 0 sets the skin, 1 the levitation text, 2 the sound, 3 refreshes
     * the counter text. Payloads that are not Int are ignored for 0 to 2. Example: event 2 with
     * data 3 stores soundEffect = 3 under "soundEffect" and pushes (3, current levitationText) to
     * the tool. The safe calls tolerate events that arrive before initData builds the tool.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        super.eventData(data, postName, sendName, eventNumber)
        if (eventNumber == 0 && data is Int) {
            homeMuYuPosition = data
            AppClient.sharedPf.setDataInts("homeMuYuPosition",homeMuYuPosition)
            setMuYuImage()
        } else if (eventNumber == 1 && data is Int) {
            // The levitation index is not kept in a field; it is stored with setDataInts1, and
            // levitationText is then re-read from GetTypeTool.
            AppClient.sharedPf.setDataInts1("homeLevitationPosition",data)
            levitationText = GetTypeTool.getHomeLevitationString()
            woodenFishTool?.setData(soundEffect ,levitationText)
        } else if (eventNumber == 2 && data is Int) {
            soundEffect = data
            AppClient.sharedPf.setDataInts("soundEffect",soundEffect)
            woodenFishTool?.setData(soundEffect ,levitationText)
        }else if (eventNumber == 3){
            woodenFishTool?.setNumberText()
        }
    }

    /**
     * Restores the saved choices first, so the tool built next gets them in setData and
     * setAutomatic.
     */
    override fun initData() {
        homeMuYuPosition = AppClient.sharedPf.getDataIntS("homeMuYuPosition")
        soundEffect = AppClient.sharedPf.getDataIntS("soundEffect")

        levitationText = GetTypeTool.getHomeLevitationString()
        // The tool receives the container for floating views and the two counter text views.
        woodenFishTool = WoodenFishTool(binding.addView,binding.tvHomeNumber,binding.tvHomeAllNumber)
        woodenFishTool?.setNumberText()
        woodenFishTool?.setData(soundEffect ,levitationText)
        // The saved auto-rotation flag is applied to both the checkbox and the tool, so they start
        // in agreement.
        val isAutoRotation = AppClient.sharedPf.getDataBoolean("isHomeAutoRotation")
        binding.isHomeAutoRotation.isChecked = isAutoRotation
        woodenFishTool?.setAutomatic(isAutoRotation,binding.ivHomeMuYu)
        vibrator = ContextCompat.getSystemService(AppClient.appContext, Vibrator::class.java)
        setMuYuImage()

        // Plays the tap animation once on load; fillAfter keeps the view at the animation's end
        // state.
        animation = AnimationUtils.loadAnimation(AppClient.appContext, R.anim.muyu)
        binding.ivHomeMuYu.startAnimation(animation)
        animation.fillAfter = true
        setOnClickListener(binding.isHomeAutoRotation,binding.ivHomeSkin,binding.tvHomeReset)

        // Each tap adds a floating view, reloads the animation so it restarts from the beginning,
        // and vibrates for 90 ms.
        binding.ivHomeMuYu.setOnClickListener{
            //点击木鱼
            woodenFishTool?.addView()
            //播放动画
            animation = AnimationUtils.loadAnimation(AppClient.appContext, R.anim.muyu)
            binding.ivHomeMuYu.startAnimation(animation)
            animation.fillAfter = true
            //震动
            vibrator!!.vibrate(90)
        }

        showBannerAdvert()
        showBannerAdvert2()
    }

    /**
     * The timer is stopped while the fragment is paused; onResume rebuilds it from the checkbox,
     * which is the source of the auto-mode state.
     */
    override fun onPause() {
        super.onPause()
        woodenFishTool?.stopTimer()
    }

    override fun onResume() {
        super.onResume()
        woodenFishTool?.setAutomatic(binding.isHomeAutoRotation.isChecked,binding.ivHomeMuYu)
    }

    /**
     * Falls back to the bundled default image when no skin URL is returned for the index.
     */
    private fun setMuYuImage(){
        val typeImage = GetTypeTool.getWoodenFishSkinUrl(homeMuYuPosition)
        GlideLoadingTool.glideLoad(
            binding.ivHomeMuYu,
            typeImage ?: R.mipmap.dzmy_img_moren
        )
    }

    /**
     * Handles clicks on the views registered through setOnClickListener in initData.
     */
    override fun onMyClick(v: View) {
        when(v.id){
            binding.ivHomeSkin.id -> {
                // The dialog is given the current text, skin and sound so that it opens on the
                // current choices.
                HomeSkinDialog(v.context,childFragmentManager).setHomeData(levitationText ,homeMuYuPosition,soundEffect).show()
            }
            binding.ivHomeMuYu.id -> {
                //点击木鱼
                woodenFishTool?.addView()
            }
            binding.isHomeAutoRotation.id ->{
                // The click has already toggled the checkbox, so its state here is the new one and
                // is passed to the tool.
                if (binding.isHomeAutoRotation.isChecked){
                    woodenFishTool?.setAutomatic(binding.isHomeAutoRotation.isChecked,binding.ivHomeMuYu)
                }else{
                    binding.isHomeAutoRotation.isChecked = false
                    woodenFishTool?.setAutomatic(false,binding.ivHomeMuYu)
                }
            }
            binding.tvHomeReset.id ->{
                //重置
                woodenFishTool?.setHomeMeritsAndVirtues()
            }
        }
    }

    /**
     * Stops the timer before super.onDestroyView, while the views the tool updates still exist.
     */
    override fun onDestroyView() {
        woodenFishTool?.stopTimer()
        super.onDestroyView()
    }

    // 横幅广告展示
    private val advertList = mutableListOf<BaseBannerInfo>() // 广告列表
    /**
     * Rebuilds advertList from the "banner" data on every call. A null or empty list hides the
     * banner and returns early. Otherwise, each entry is wrapped in BannerImageInfo and its
     * impression is recorded. The loadImage callback gives each page's RelativeLayout to
     * helperBanner, with a close callback into onAdvertClosed.
     */
    fun showBannerAdvert() {
        // 初始化横幅容器辅助类（只需要初始化一次）
        if (helperBanner == null) {
            helperBanner = BannerAdvertHelperBanner()
        }
        // 获取横幅广告列表数据- 从 AdvertDataType 获取数据列表
        val advertDataList = AdvertDataType.getAdvertDataList("banner")
        // 清空列表
        advertList.clear()
        // 检查数据
        if (advertDataList.isNullOrEmpty()) {
            // 隐藏 Banner
            hideBannerCompletely()
            return
        } else {
            // 显示Banner
            binding.banner.visibility = View.VISIBLE
        }
        // 转换数据格式并转存一份-使用for循环手动添加
        for (advertData in advertDataList) {
            advertList.add(BannerImageInfo(advertData))
            // 统计显示
            AdvertUtils.showAdvertRecord(activity, advertData)
        }
        // 设置Banner数据
        binding.banner.setBannerData(R.layout.fhad_item_banner, advertList)
        // 配置广告项样式
        binding.banner.loadImage { _, model, view, _ ->
            if (model !is BannerImageInfo) return@loadImage
            val adData = model.getXBannerUrl() as AdvertData
            val container = view as RelativeLayout
            helperBanner!!.showAdvertDataItem(activity as AppCompatActivity?, container, adData) {
                adData -> onAdvertClosed(closedModel = adData)
            }
        }
        // 广告点击事件
        binding.banner.setOnItemClickListener { _, model, _, _ ->
            if (model is BannerImageInfo) {
                val adData = model.getXBannerUrl() as AdvertData
                // Items with advert_type 4 are not sent to AdvertUtils.clickAdvert on item click.
                if (adData.advert_type != 4) {
                    AdvertUtils.clickAdvert(activity as AppCompatActivity?, adData)
                }
            }
        }
        // 启动自动轮播
        binding.banner.startAutoPlay()
    }
    /**
     * 处理广告关闭事件
     */
    private fun onAdvertClosed(closedModel: AdvertData?) {

        // Matches closed adverts by aid, so a null model or an empty aid does nothing. Example:
        // list [A, B], close B, and the list becomes [A] and is rebound; close A next, and the
        // list is empty, so the banner is hidden.
        closedModel ?: return
        if (TextUtils.isEmpty(closedModel.aid)) return

        // 从广告列表中移除已关闭的广告
        val removed = advertList.removeIf { item ->
            item is BannerImageInfo && closedModel.aid == (item.getXBannerUrl() as AdvertData).aid
        }
        // If nothing matched, for example the same advert closed twice, the banner is left as it
        // is.
        if (removed) {  // 重新设置Banner数据
            if (advertList.isEmpty()) {
                // 如果没有广告了，完全隐藏Banner
                hideBannerCompletely()
            } else {
                // 重新设置Banner数据
                binding.banner.setBannerData(R.layout.fhad_item_banner, advertList)
            }
        }
    }
    /**
     * 完全隐藏 Banner
     */
    private fun hideBannerCompletely() {
        // Stops autoplay before hiding; showBannerAdvert sets the banner VISIBLE again the next
        // time it gets non-empty data.
        if (binding.banner != null) {
            // 停止自动播放
            binding.banner.stopAutoPlay()

            // 隐藏Banner
            binding.banner.visibility = View.GONE
        }
    }

    // 横幅广告展示
    private val advertList2 = mutableListOf<BaseBannerInfo>() // 广告列表
    /**
     * Mirrors showBannerAdvert for the "ourbanner2" data, using advertList2, helperBanner2 and
     * banner2, with closes routed to onAdvertClosed2.
     */
    fun showBannerAdvert2() {
        // 初始化横幅容器辅助类（只需要初始化一次）
        if (helperBanner2 == null) {
            helperBanner2 = BannerAdvertHelperBanner()
        }
        // 获取横幅广告列表数据- 从 AdvertDataType 获取数据列表
        val advertDataList = AdvertDataType.getAdvertDataList("ourbanner2")
        // 清空列表
        advertList2.clear()
        // 检查数据
        if (advertDataList.isNullOrEmpty()) {
            // 隐藏 Banner
            hideBannerCompletely2()
            return
        } else {
            // 显示Banner
            binding.banner2.visibility = View.VISIBLE
        }
        // 转换数据格式并转存一份-使用for循环手动添加
        for (advertData in advertDataList) {
            advertList2.add(BannerImageInfo(advertData))
            // 统计显示
            AdvertUtils.showAdvertRecord(activity, advertData)
        }
        // 设置Banner数据
        binding.banner2.setBannerData(R.layout.fhad_item_banner, advertList2)
        // 配置广告项样式
        binding.banner2.loadImage { _, model, view, _ ->
            if (model !is BannerImageInfo) return@loadImage
            val adData = model.getXBannerUrl() as AdvertData
            val container = view as RelativeLayout
            helperBanner2!!.showAdvertDataItem(activity as AppCompatActivity?, container, adData) { adData -> onAdvertClosed2(adData)
            }
        }
        // 广告点击事件
        binding.banner2.setOnItemClickListener { _, model, _, _ ->
            if (model is BannerImageInfo) {
                val adData = model.getXBannerUrl() as AdvertData
                if (adData.advert_type != 4) {
                    AdvertUtils.clickAdvert(activity as AppCompatActivity?, adData)
                }
            }
        }
        // 启动自动轮播
        binding.banner2.startAutoPlay()
    }
    /**
     * 处理广告关闭事件
     */
    private fun onAdvertClosed2(closedModel: AdvertData?) {

        // Same aid-matching rule as onAdvertClosed, applied only to advertList2 and banner2.
        closedModel ?: return
        if (TextUtils.isEmpty(closedModel.aid)) return

        // 从广告列表中移除已关闭的广告
        val removed = advertList2.removeIf { item ->
            item is BannerImageInfo && closedModel.aid == (item.getXBannerUrl() as AdvertData).aid
        }
        if (removed) {  // 重新设置Banner数据
            if (advertList2.isEmpty()) {
                // 如果没有广告了，完全隐藏Banner
                hideBannerCompletely2()
            } else {
                // 重新设置Banner数据
                binding.banner2.setBannerData(R.layout.fhad_item_banner, advertList2)
            }
        }
    }
    /**
     * 完全隐藏 Banner
     */
    private fun hideBannerCompletely2() {
        // Stops autoplay and hides only banner2; the first banner is unaffected.
        if (binding.banner2 != null) {
            // 停止自动播放
            binding.banner2.stopAutoPlay()

            // 隐藏Banner
            binding.banner2.visibility = View.GONE
        }
    }

}
