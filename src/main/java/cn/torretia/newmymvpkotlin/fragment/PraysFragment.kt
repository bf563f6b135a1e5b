/*
 * Prayer screen that shows the available merit total and switches background music on or off. The
 * on/off choice persists in sharedPf under "isOpenPraysBg". Incense and bell visits are gated by a
 * merit cost; when merits run short, a stored allowance is spent instead. The companion object's
 * state outlives each view and is shared by every instance. Playback follows the lifecycle:
 * onResume starts or resumes it when enabled, onPause pauses it, and onDestroyView stops it.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.view.View
import android.widget.CheckBox
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.BellActivity
import cn.torretia.newmymvpkotlin.activity.IncenseActivity
import cn.torretia.newmymvpkotlin.activity.QiFuContentActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.databinding.FragmentPraysBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.PlayMediaTool
import cn.torretia.newmymvpkotlin.tool.showToast

/**
祈福页面：祈福、上香、撞钟及背景音乐开关
 */
class PraysFragment : BaseFragment<FragmentPraysBinding>() {

    /**
     * Both allowances start at 0 in the companion, so spendAllowance refuses until they are set
     * above 1.
     */
    companion object{
        /**
         * incenseAllowance is the allowance for the cost-10 action and bellAllowance for the cost-50
         * action. Each is saved right after it is decremented.
         */
        var incenseAllowance=0
        var bellAllowance=0
        /**
         * A player with a no-op callback, so playTool is usable before initData replaces it.
         */
        var playTool = PlayMediaTool(NumberInterfaceCustom { })
        var isOpenPraysBg = false
    }

    /**
     * Every event, whatever its payload, only refreshes the merit total.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        super.eventData(data, postName, sendName, eventNumber)
        setData()
    }

    override fun initData() {
        // The saved flag is restored and mirrored on the checkbox before the click listeners are
        // attached.
        isOpenPraysBg =  AppClient.sharedPf.getDataBoolean("isOpenPraysBg")
        binding.praysBg.isChecked =  isOpenPraysBg
        setData()
        setOnClickListener(binding.praysBg,binding.llQiFu,binding.llShangXiang,binding.llZhuangZhong)
        // A fresh player is created for each view; the previous one was stopped in onDestroyView.
        playTool = PlayMediaTool(NumberInterfaceCustom {

        })
    }

    override fun onPause() {
        super.onPause()
        // Pauses on every pause, whether or not music is enabled.
        playTool.pausePlay()
    }
    private fun setData(){
        binding.tvAllMeritsAndVirtues.text = "可用功德:${GetTypeTool.getCanUseMeritsAndVirtues()}"


    }

    override fun onResume() {
        super.onResume()
        // When enabled, a null media player means playback is started from
        // QiFuContentActivity.playUrl; otherwise the existing player resumes.
        if (isOpenPraysBg    ){
            if (playTool.getMediaPlayerIsNull()){
                playTool.playSet(QiFuContentActivity.playUrl,requireContext(),false)
            }else{
                playTool.goPlay()

            }
        }
    }

    override fun onMyClick(v: View) {

        when(v.id){
            binding.praysBg.id->{
                // A CheckBox toggles itself before the click listener runs, so isChecked already
                // holds the new state.
                if (v is CheckBox){
                    isOpenPraysBg = v.isChecked
                    if (isOpenPraysBg){

                        if (playTool.getMediaPlayerIsNull()){
                            playTool.playSet(QiFuContentActivity.playUrl,v.context,false)
                        }else{
                            playTool.goPlay()
                        }
                    }else{
                        playTool.pausePlay()
                    }
                    // Saved after playback is adjusted, so the next initData restores the same
                    // choice.
                    AppClient.sharedPf.setDataBoolean("isOpenPraysBg",isOpenPraysBg)
                }
            }
            binding.llQiFu.id->{
                startActivity(QiFuContentActivity::class.java)

            }
            binding.llShangXiang.id->{
                // Incense costs 10 merits and the bell costs 50.
                if (isGotoPrays(10)){
                    startActivity(IncenseActivity::class.java)
                }else{
                    showToast(getString(R.string.NoMeritsAndVirtues))

                }
            }
            binding.llZhuangZhong.id->{
                if (isGotoPrays(50)){
                    startActivity(BellActivity::class.java)
                }else{
                    showToast(getString(R.string.NoMeritsAndVirtues))

                }
            }
        }
    }
    /**
     * cost is the merit cost, 10 for incense and 50 for the bell. With 30 merits, cost 10 is
     * recorded as spent, leaving 20, and the three fragments refresh their totals. Cost 50 falls
     * back to the allowance counter.
     */
    private fun isGotoPrays(cost:Int):Boolean{
       val merits =   GetTypeTool.getCanUseMeritsAndVirtues()
        // The check uses >=, so exactly 10 merits still pays for incense and leaves 0.
        return if (merits-cost>=0){
            GetTypeTool.useMeritsAndVirtuesAdd(cost)
            // Each posted fragment refreshes its merit total through eventData, including this
            // one.
            EventBus.postData(0,PraysFragment::class.java.name,true)
            EventBus.postData(0,HandStringsFragment::class.java.name,true,"",2)
            EventBus.postData(0,WoodenFishFragment::class.java.name,true,"",3)
            true
        }else{
            // When merits are short, the allowance decides the result and no merits are recorded
            // as spent.
            spendAllowance(cost)
        }

    }
    /**
     * The allowance is spent only while the counter is above 1. For example, incenseAllowance 3 permits
     * two more incense visits; at 1 the action is refused.
     */
    private fun spendAllowance(cost:Int):Boolean{
        // Any cost other than 10 draws on bellAllowance.
        if (cost==10){
            if (incenseAllowance<=1){
                return false
            }else{
                incenseAllowance-=1
                // The incense allowance is stored under "PraysNumber" and the bell allowance under
                // "PraysNumber1".
                AppClient.sharedPf.setDataInts("PraysNumber",incenseAllowance)

            }
        }else{
            if (bellAllowance<=1){
                return false
            }else{
                bellAllowance-=1
                AppClient.sharedPf.setDataInts("PraysNumber1",bellAllowance)
            }
        }
        return true
    }

    override fun onDestroyView() {
        // Stops playback before the base teardown so the player does not outlive the view.
        playTool.stopPlay()
        super.onDestroyView()
    }
}
