/*
 * Shows the sleep list in one column: initData enqueues a noise request with typeId 160, and the
 * success callback saves the entries in priceKist and passes them to setAdapter, while a failure
 * is shown as a toast. Tapping an entry stores its position and either starts RealxSoundActivity
 * with its title and file path or, for a locked VIP entry, shows MyAdDialog. onPause frees any
 * MediaPlayer and posts the stop value addressed by CommonAdapter's class name.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.media.MediaPlayer
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.activity.RealxSoundActivity
import cn.torretia.newmymvpkotlin.adapter.CommonAdapter
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.publicdata.Noise
import cn.torretia.newmymvpkotlin.databinding.FragmentNatureBinding
import cn.torretia.newmymvpkotlin.dialog.MyAdDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.showToast

class CommonSleepFragment : BaseFragment<FragmentNatureBinding>() {
    /**
     * Throws if read before the first response assigns it, because it is lateinit.
     */
    lateinit var priceKist: List<Noise>
    /**
     * Set on each click and handed to each adapter that setAdapter creates.
     */
    var selectedPosition = 0
    private var mediaPlayer: MediaPlayer? = null
    private var stop = 0
    override fun initData() {
        // Items arrive later through the callback, so the decoration is added to an empty list.
        getsound()
        binding.fnRv.addItemDecoration(MyItemDecoration(20, 15, 20, 15))
    }

    fun getsound() {
        val args = PublicApiConst.getBaseHaMap()
        args["token"] = AppClient.userData.token
        args["withoutToken"] = 1
        // CommonNoiseFragment runs the same request with typeId 107.
        args["typeId"] = 160
        PublicRetrofitManager.getApiRequest()
            .getNoise(PublicApiConst.getRequestBody(args))
            .enqueue(
                PublicRequsetCallBack(
                    { noises ->
                        this.priceKist=noises
                        // A new adapter replaces the previous one on every successful response.
                        setAdapter(noises)
                    },
                    { msg -> msg.showToast() }
                )
            )
    }
    /**
     * The click handler reads this parameter, not the field of the same name.
     */
    fun  setAdapter( priceKist:List<Noise>){
        binding.fnRv.let {
            it.adapter = CommonAdapter(
                selectedPosition,
                priceKist,
                it.context,
                childFragmentManager,
                binding.fnRv,
                ItemDataOnClickCustom<Noise>({ _, position, _ ->
                    selectedPosition = position
                    // VIP items need a paid account or an unlocked premium filter
                    if (!(priceKist[position].isVip == "1" && AppClient.userData.status != "2"&&
                                !AppClient.adManager.isFeatureAvailable("premium_filter"))
                    ) {
                        // Example: isVip "1", status "2" makes the inner condition false, so
                        // playback opens; status "1" with the feature unavailable makes it true,
                        // so the dialog opens.
                        startActivity(
                            RealxSoundActivity::class.java,
                            priceKist[position].title, priceKist[position].filePath
                        )
                    } else {
                        // The dialog is shown through childFragmentManager with the tag
                        // "MyAdDialog".
                        val myAdDialog = MyAdDialog.newInstance("")
                        myAdDialog.setPayClickListener{
                        }
                        myAdDialog.show(childFragmentManager, "MyAdDialog")
                    }
                }))
            // One span, so entries stack vertically.
            it.layoutManager =
                GridLayoutManager(it.context, 1)
        }

    }
    override fun onPause() {
        super.onPause()
        // Release frees the player, and clearing the reference keeps repeated pauses from touching
        // a released instance.
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        // Sent on every pause, even when no player was held.
        EventBus.postData(stop, CommonAdapter::class.java.name, true, "", 2)
    }
}
