/*
 * Shows a rotating string of beads for counting merit, plus an advert banner. After the fragment
 * has resumed at least once, each selected bead plays the media at playUrl, floats the chosen text
 * upward, adds merit through GetTypeTool and posts updates to PraysFragment and
 * WoodenFishFragment. EventBus events 0, 1 and 2 change the skin, the floating text or the
 * counters. The auto-rotation switch is saved in shared preferences, only VIP users can turn it
 * on, and it is paused in onPause. The banner list lives in advertList, which both
 * showBannerAdvert and onAdvertClosed change.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.databinding.FragmentHandStringsBinding
import cn.torretia.newmymvpkotlin.dialog.HandSkinDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.myview.view.AdvertUtils
import cn.torretia.newmymvpkotlin.myview.view.BannerAdvertHelperBanner
import cn.torretia.newmymvpkotlin.myview.view.BannerImageInfo
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.PlayMediaTool
import cn.torretia.newmymvpkotlin.tool.animationtool.MyAnimationListenerCustom
import com.stx.xhb.xbanner.entity.BaseBannerInfo
import java.util.ArrayList
import android.widget.RelativeLayout

class HandStringsFragment : BaseFragment<FragmentHandStringsBinding>() {
    /**
     * Counts onResume calls; the item-selection listener does nothing while this is 0, so
     * selections made before the first resume are ignored.
     */
    private var resumeCount = 0

    private var handSkinPosition = 0
    private var helperBanner: BannerAdvertHelperBanner? = null
    /**
     * Event 0 carries a skin index and only repaints when it differs from the current one. Event 1
     * saves a levitation position and reloads the floating text. Event 2 only redraws the
     * counters.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        super.eventData(data, postName, sendName, eventNumber)
        if (eventNumber == 0) {
            if (data is Int && handSkinPosition != data) {
                handSkinPosition = data
                GetTypeTool.setViewImage(handSkinPosition, binding.viewHandStrings)
                return
            }
        }
        if (eventNumber == 1) {
            if (data is Int) {
                val position: Int = data
                AppClient.sharedPf.setDataInts("levitationPosition", position)
                levitationText = GetTypeTool.getLevitationString()
            }
        } else if (eventNumber == 2) {
            setNumber()
        }
    }

    /**
     * When empty, addView adds no merit and shows no floating text.
     */
    private var levitationText = ""
    override fun initData() {
        // The skin and switch state are restored from preferences before the listener is attached
        // and the image is applied.
        handSkinPosition = AppClient.sharedPf.getDataIntS("handSkinPosition")
        binding.isAutoRotation.isChecked = AppClient.sharedPf.getDataBoolean("isAutoRotation")
        levitationText = GetTypeTool.getLevitationString()
        setNumber()
        binding.viewHandStrings.setOnItemSelectedListener { position: Int, view: View? ->
            if (resumeCount >= 1) {
                // Declared before construction so the callback can stop the very player it belongs
                // to; status -3 (completed) triggers the stop.
                var playMediaTool: PlayMediaTool? = null
                // The callback refers to playMediaTool before the assignment finishes, so the
                // variable is declared nullable first. Status -3 stops this same player.
                playMediaTool = PlayMediaTool(NumberInterfaceCustom { index: Int ->
                    if (index == -3) {
                        playMediaTool?.stopPlay()
                    }
                })
                playMediaTool.playSet(playUrl, binding.viewHandStrings.context, false)
                // addView changes the merit values first, so setNumber shows the increased counts.
                addView()
                setNumber()
            }
        }
        GetTypeTool.setViewImage(handSkinPosition, binding.viewHandStrings)
        setOnClickListener(binding.ivSkin, binding.tvReset, binding.isAutoRotation)
        showBannerAdvert()
    }

    override fun onMyClick(v: View) {
        val viewId = v.id
        if (viewId == binding.ivSkin.id) {
            HandSkinDialog(v.context, childFragmentManager)
                .setHandData(levitationText, handSkinPosition)
                .show()
        } else if (viewId == binding.tvReset.id) {
            // Only the per-screen merit is set to zero; allMeritsAndVirtues is left unchanged. The
            // other two fragments are still notified so they can refresh.
            GetTypeTool.handMeritsAndVirtues = 0
            EventBus.postData(0, PraysFragment::class.java.name, true)
            EventBus.postData(0, WoodenFishFragment::class.java.name, true, "", 3)
            setNumber()
        } else if (viewId == binding.isAutoRotation.id) {
            // Auto-rotation turns on only if the user is VIP and the switch is now checked. Any
            // other case forces the switch off and saves false, so a non-VIP tap on the switch
            // flips straight back.
            if (GetTypeTool.isOpenVip(v.context) && binding.isAutoRotation.isChecked) {
                binding.viewHandStrings.isAutoRotation = binding.isAutoRotation.isChecked
                AppClient.sharedPf.setDataBoolean(
                    "isAutoRotation",
                    binding.viewHandStrings.isAutoRotation
                )
            } else {
                binding.isAutoRotation.isChecked = false
                binding.viewHandStrings.isAutoRotation = false
                AppClient.sharedPf.setDataBoolean(
                    "isAutoRotation",
                    binding.viewHandStrings.isAutoRotation
                )
            }
        }
    }

    private fun setNumber() {
        binding.tvNumber.text = "功德：" + GetTypeTool.handMeritsAndVirtues
        binding.tvAllNumber.text = "总功德：" + GetTypeTool.allMeritsAndVirtues
    }

    private fun addView() {
        // Needs text and an attached context; requireContext below would throw without one.
        if (levitationText.length != 0 && context != null) {
            // Each selection adds 10 merit while auto-rotating and 1 when turned by hand.
            if (binding.viewHandStrings.isAutoRotation) {
                GetTypeTool.handGongDeAdd(10)
            } else {
                GetTypeTool.handGongDeAdd(1)
            }
            val textView = TextView(context)
            textView.text = levitationText
            textView.textSize = 36f
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.llAddView.addView(textView)
            val animationSet = GetTypeTool.getAnimationSet()
            // Status 2 removes the label. The removal is posted so that the view tree does not
            // change inside the animation callback itself.
            animationSet.setAnimationListener(MyAnimationListenerCustom { status: Int ->
                if (status == 2) {
                    textView.post {
                        textView.clearAnimation()
                        binding.llAddView.removeView(textView)
                    }
                }
            })
            textView.startAnimation(animationSet)
            EventBus.postData(0, PraysFragment::class.java.name, true)
            EventBus.postData(0, WoodenFishFragment::class.java.name, true, "", 3)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rotation follows the switch again after resume; onPause turns it off without changing
        // the saved setting.
        resumeCount++
        binding.viewHandStrings.isAutoRotation = binding.isAutoRotation.isChecked
    }

    override fun onPause() {
        super.onPause()
        binding.viewHandStrings.isAutoRotation = false
    }

    override fun onDestroyView() {
        // Animations are cleared on each bead view before the binding goes away.
        for (v in binding.viewHandStrings.views) {
            v.post { v.clearAnimation() }
        }
        binding.viewHandStrings.isAutoRotation = false
        super.onDestroyView()
    }

    /**
     * Holds the banner entries now shown; onAdvertClosed removes entries from it and rebinds the
     * banner with what is left.
     */
    private val advertList: MutableList<BaseBannerInfo> = ArrayList()

    fun showBannerAdvert() {
        if (helperBanner == null) {
            helperBanner = BannerAdvertHelperBanner()
        }
        // Gets the adverts stored under the "ourbanner3" key; a null or empty list hides the
        // banner.
        val advList: List<AdvertData>? = AdvertDataType.getAdvertDataList("ourbanner3")
        // Cleared before rebuilding, so repeated calls do not add duplicate entries.
        advertList.clear()
        if (advList == null || advList.isEmpty()) {
            hideBannerCompletely()
            return
        }
        binding.banner.visibility = View.VISIBLE
        for (data in advList) {
            advertList.add(BannerImageInfo(data))
            // Records a display for each advert when the list is built, not when each page scrolls
            // into view.
            AdvertUtils.showAdvertRecord(activity, data)
        }
        binding.banner.setBannerData(R.layout.fhad_item_banner, advertList)
        // Items that are not BannerImageInfo are left unrendered. A close action from the helper
        // is routed to onAdvertClosed.
        binding.banner.loadImage { _, model, view, _ ->
            if (model !is BannerImageInfo) {
                return@loadImage
            }
            val data = model.xBannerUrl as AdvertData
            helperBanner!!.showAdvertDataItem(
                activity as AppCompatActivity?,
                view as RelativeLayout,
                data
            ) { closedModel: AdvertData? -> onAdvertClosed(closedModel) }
        }
        // 全局广告点击事件
        binding.banner.setOnItemClickListener { _, model, _, _ ->
            // 判断是否是我们的自定义广告模型
            if (model is BannerImageInfo) {
                val data = model.xBannerUrl as AdvertData
                // 类型 4 的广告不在这里处理点击
                if (data.advert_type != 4) {
                    AdvertUtils.clickAdvert(activity as AppCompatActivity?, data)
                }
            }
        }
        // 开始自动轮播
        binding.banner.startAutoPlay()
    }

    /**
     * 统一处理广告关闭事件。
     *
     * @param closedModel 被关闭的广告数据
     */
    private fun onAdvertClosed(closedModel: AdvertData?) {
        // A null model or an empty aid is ignored, because aid is the only key used to match
        // entries.
        if (closedModel == null || TextUtils.isEmpty(closedModel.aid)) return

        // 移除列表中对应的广告项
        if (advertList.removeIf { model: BaseBannerInfo ->
                if (model is BannerImageInfo) {
                    val data = model.xBannerUrl as AdvertData
                    return@removeIf closedModel.aid == data.aid
                }
                false
            }
        ) {
            // 检查列表是否为空
            if (advertList.isEmpty()) {
                hideBannerCompletely()
            } else {
                // 用剩余的广告重新设置数据
                binding.banner.setBannerData(R.layout.fhad_item_banner, advertList)
            }
        }
    }

    /**
     * 彻底隐藏 Banner 并停止轮播
     */
    private fun hideBannerCompletely() {
        if (binding.banner != null) {
            binding.banner.stopAutoPlay()
            binding.banner.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Shared across instances; every selection plays whatever value this holds at that moment.
         */
        var playUrl = ""
    }
}
