/*
 * Runs a bell screen: a looping barrage of prayer texts scrolls across three rows, and each tap on
 * the bell plays the sound at playUrl and shows a flash image. A shared Timer fires a task 600 ms
 * later that messages mHandler, which hides the flash on the main thread unless the activity is
 * finishing. onDestroy stops the barrage, the playback and the timer before the base teardown.
 */
package cn.torretia.newmymvpkotlin.activity

import android.os.Handler
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityBellBinding
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.MyTimerTaskTool
import cn.torretia.newmymvpkotlin.tool.PlayMediaTool
import java.util.Timer

class BellActivity : BaseActivity<ActivityBellBinding>() {
    private lateinit var playMediaTool: PlayMediaTool
    /**
     * Returning false lets the message continue to the Handler's own handleMessage; the message
     * number is ignored.
     */
    var mHandler = Handler(Handler.Callback {
        if (isFinish()){
            return@Callback false
        }
        binding.ivShan.visibility = View.INVISIBLE
        false
    })

    /** 闪光定时器：每次点击复用同一个，页面销毁时取消 */
    private val timer = Timer()

    companion object {
        // This value lives in the companion object and is shared across instances, so whatever is
        // set before this screen opens decides what every tap plays.
        var playUrl = ""
    }

    override fun initData() {
        binding.myTitleLinearLayout.titleView.setPadding(30, 0, 0, 0)
        binding.viewBarrageView.setNumberRows(3).setDataList(GetTypeTool.getPraysList())
            .setTextData(R.color.white, 16F)
            .setTextBg(R.drawable.layer_piaofu).setTextPadding(60, 20, 60, 20).setCirculate(true)
            .startBarrageView(8000)
        playMediaTool = PlayMediaTool(NumberInterfaceCustom {

        })
        binding.ivBell.setOnClickListener {
            playMediaTool.playSet(playUrl, this, false)
            binding.ivShan.visibility = View.VISIBLE
            timer.schedule(MyTimerTaskTool {
                mHandler.sendEmptyMessage(1)
            }, 600)
        }
        GlideLoadingTool.glideLoad(binding.ivShan, R.mipmap.shan)
        binding.ivShan.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        playMediaTool.pausePlay()
    }

    override fun onDestroy() {
        binding.viewBarrageView.stopBarrageView()
        binding.viewBarrageView.removeViewAll()
        binding.ivShan.clearAnimation()
        playMediaTool.stopPlay()
        timer.cancel()
        super.onDestroy()
    }
}
