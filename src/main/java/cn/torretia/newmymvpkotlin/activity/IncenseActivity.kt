/*
 * Shows an incense screen with a looping barrage of prayer texts, an animated image and optional
 * looping background audio, whose on/off choice is saved in shared preferences under
 * "incenseIsOpenPlay". initData restores that choice, sets up the barrage, keeps the screen on and
 * starts playback only when the choice is on and playUrl is non-empty. Clicks, onPause and
 * onResume then pause or resume the player, and onDestroy stops the barrage and the player and
 * clears the screen-on flag before the superclass teardown. playUrl lives in the companion object,
 * so every instance shares it, and it must be set before initData runs for audio to start there.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import android.view.WindowManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityIncenseBinding
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.PlayMediaTool

//燃香
class IncenseActivity : BaseActivity<ActivityIncenseBinding>() {
    private lateinit var playMediaTool: PlayMediaTool
    /**
     * Mirrors the checkbox and the saved preference; onResume reads it to decide whether to resume
     * audio.
     */
    private var incenseIsOpenPlay = false

    override fun initData() {
        incenseIsOpenPlay = AppClient.sharedPf.getDataBoolean("incenseIsOpenPlay")
        binding.praysBg.isChecked = incenseIsOpenPlay
        binding.myTitleLinearLayout2.titleView.setPadding(30, 0, 0, 0)
        binding.viewBarrageView
            .setNumberRows(3)//行数
            .setDataList(GetTypeTool.getPraysList())//弹幕数据
            .setTextData(R.color.white, 16f)
            .setTextBg(R.drawable.layer_piaofu)
            .setTextPadding(60, 20, 60, 20)
            .setCirculate(true)
            .startBarrageView(1000 * 8)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The listener passed in has an empty body, so this screen ignores whatever the tool
        // reports through it.
        playMediaTool = PlayMediaTool(NumberInterfaceCustom { })
        if (incenseIsOpenPlay && playUrl.isNotEmpty()) {
            playMediaTool.playSet(playUrl, this, isLooping = true)
        }
        GlideLoadingTool.glideLoad(binding.ivGif, R.mipmap.shangxiang)
        setOnClickListener(binding.tvBgMusic, binding.praysBg)
    }

    override fun onMyClick(v: View) {
        if (v.id == binding.tvBgMusic.id) {
            binding.praysBg.isChecked = !binding.praysBg.isChecked
        }
        // Both views route here: a label tap flips the checkbox first, while a direct checkbox tap
        // has already changed it, so reading isChecked afterwards covers both cases.
        incenseIsOpenPlay = binding.praysBg.isChecked
        AppClient.sharedPf.setDataBoolean("incenseIsOpenPlay", incenseIsOpenPlay)
        if (incenseIsOpenPlay) {
            // When the tool reports no media player yet, one is set up from playUrl instead of
            // resuming.
            if (playMediaTool.getMediaPlayerIsNull()) {
                playMediaTool.playSet(playUrl, this, isLooping = true)
            } else {
                playMediaTool.goPlay()
            }
        } else {
            playMediaTool.pausePlay()
        }
    }

    override fun onPause() {
        super.onPause()
        playMediaTool.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        // onPause always pauses, but playback only comes back here if the user left sound enabled.
        if (incenseIsOpenPlay) playMediaTool.goPlay()
    }

    override fun onDestroy() {
        binding.viewBarrageView.stopBarrageView()
        binding.viewBarrageView.removeViewAll()
        playMediaTool.stopPlay()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    companion object {
        var playUrl = ""
    }
}
