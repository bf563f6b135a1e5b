/*
 * Binds Noise rows with title, image, VIP badge and duration, and plays each row's filePath
 * through one MediaPlayer that all rows share. Play taps go through playOrPauseAudio, which VIP
 * rows reach only when userData.status is "2"; root taps report the click and move
 * selectedPosition. The fields mediaPlayer, isPlaying and playingPosition carry the playback state
 * across rows, and the last two are only set in the prepared callback of an asynchronous start.
 * Detaching from the RecyclerView, or any event delivered through the EventBus registration made
 * at construction, releases the player.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.publicdata.Noise
import cn.torretia.newmymvpkotlin.databinding.ItemSleepCommonBinding
import cn.torretia.newmymvpkotlin.dialog.MyAdDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.tool.MyUtils
import cn.torretia.newmymvpkotlin.tool.showToast
import com.bumptech.glide.Glide
import java.io.IOException

class CommonAdapter(
    private var selectedPosition: Int, // 选中的位置
    dataList: List<Noise>,
    private val context: Context,
    private val supportFragmentManager: FragmentManager,
    private val recyclerView: RecyclerView,
    itemDataOnClick: ItemDataOnClick<Noise>
) :BaseAdapter<Noise, ItemSleepCommonBinding>(dataList, itemDataOnClick), EventBusInterface {


    /**
     * One player for the whole adapter; it is set to null after every release so that the next
     * play tap builds a new one.
     */
    private  var mediaPlayer: MediaPlayer? = null
    /**
     * True only after a prepared callback has started playback; every release clears it.
     */
    private  var isPlaying = false
    /**
     * Written only in the prepared callback, so while a new file is still preparing it still holds
     * the previous row, or -1.
     */
    private var playingPosition = -1 // 当前播放的位置，初始为-1表示无播放

    init {
        // Registering here is what lets eventData be called, and eventData stops playback.
        EventBus.registerClass(this)
    }

    override fun setDataView(
        binding: ItemSleepCommonBinding,
        data: Noise,
        position: Int
    ) {
        binding.imIcBackWhite.text = data.title
        data.let {
            Glide.with(binding.imTvPosition)
                .load(it.dirImg)
                .into(binding.imTvPosition)
        }
        // isVip is compared as a string: only "1" shows the badge, and any other value, including
        // an empty one, hides it.
        when(data.isVip){
            "1"->{
                binding.imIvIsVip.visibility = View.VISIBLE

            }
            else->{
                binding.imIvIsVip.visibility = View.GONE

            }
        }
        // duration is converted with toInt() and then formatted by MyUtils.getTimeBySecond.
        binding.imTvDuration.text = MyUtils.getTimeBySecond(data.duration.toInt())

        binding.imIvPlay.setOnClickListener {
            when(data.isVip){ //0免费1VIP  只有VIP才会提示广告
                "1"->{
                    // A VIP row plays only when status is "2"; for any other status the ad dialog
                    // opens with an empty pay listener and nothing plays.
                    when(AppClient.userData.status){
                        "2"->{
                            //播放或暂停音频

                            playOrPauseAudio(data, position, binding)
                        }
                        else->{
                            //如果是VIP   播放播放广告弹窗
                            var myAdDialog = MyAdDialog.newInstance("")
                            myAdDialog.setPayClickListener {
                            }
                            myAdDialog.show(supportFragmentManager, "MyAdDialog")
                        }
                    }
                }
                else->{
                    //播放或暂停音频

                    playOrPauseAudio(data, position, binding)
                }
            }

        }
        binding.root.setOnClickListener{
            when(data.isVip){ //0免费1VIP  只有VIP才会提示广告
                "1"->{
                    //如果是VIP   播放播放广告弹窗
                    var myAdDialog = MyAdDialog.newInstance("")
                    myAdDialog.setPayClickListener {
                    }
                    myAdDialog.show(supportFragmentManager, "MyAdDialog")
                }
                else->{
                    showToast("跳转")

                }
            }
        }

        // Reports the tap, makes this row the selected one and rebinds every row.
        binding.root.setOnClickListener {
            sendOnClick(it, position, data) // 点击事件

            selectedPosition = position // 更新选中位置
            notifyDataSetChanged() // 通知适配器更新界面
        }

    }


    // 播放或暂停音频
    private fun playOrPauseAudio(data: Noise, position: Int,binding:ItemSleepCommonBinding) {
        // Tapping the row that last started playback toggles it; since pausing releases the
        // player, playback never resumes mid-track.
        if (playingPosition == position) {
            // 当前播放项点击，暂停或开始播放
            if (isPlaying) {
                binding.imIvPlay.setImageResource(R.mipmap.fsdy_ic_zt) // 切换为暂停图标
                mediaPlayer?.apply {
                    stop()
                    reset()
                    release()
                }

                // Nulling the field is how the branch below and other rows know that no player
                // exists.
                mediaPlayer = null
                isPlaying = false
            } else {
                // After a pause the player is null, so a new one is built and the file plays again
                // from the start once it is prepared.
                binding.imIvPlay.setImageResource(R.mipmap.fsdy_ic_bf) // 切换为播放图标
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer().apply {
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                    }
                    // setDataSource may throw IOException; the error is only printed, while the
                    // icon already shows fsdy_ic_bf.
                    try {
                        mediaPlayer?.setDataSource(data.filePath)
                        mediaPlayer?.prepareAsync()
                        // start, isPlaying and playingPosition all wait for preparation to finish.
                        mediaPlayer?.setOnPreparedListener {
                            mediaPlayer?.start()
                            isPlaying = true
                            playingPosition = position // 更新播放位置
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // 其他项点击，停止当前播放并开始新的音频播放
            if (isPlaying) {
                // For any other row, the current player is released, whether it is playing or
                // still preparing, before a new one replaces it.
                mediaPlayer?.apply {
                    stop()
                    reset()
                    release()
                }
                mediaPlayer = null
                isPlaying = false
            } else {
                // 还在准备的播放器也要释放
                mediaPlayer?.release()
            }

            // 遍历所有项，恢复播放图标为默认
            for (i in 0 until itemCount) {
                // findViewHolderForAdapterPosition gives null for rows without a laid-out holder,
                // and those rows are skipped.
                val otherHolder =
                    recyclerView.findViewHolderForAdapterPosition(i) // 使用外部传入的 RecyclerView
                otherHolder?.itemView?.findViewById<ImageView>(R.id.im_iv_play)
                    ?.setImageResource(R.mipmap.fsdy_ic_zt) // 设置默认图标
            }

            // 切换当前点击项的播放图标
            binding.imIvPlay.setImageResource(R.mipmap.fsdy_ic_bf) // 切换为播放图标
            // 开始播放新的音频
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
            }
            // Until preparation ends, playingPosition still names the old row, so a second tap on
            // this row comes back to this branch, releases the preparing player and starts over.
            try {
                mediaPlayer?.setDataSource(data.filePath)
                mediaPlayer?.prepareAsync()
                mediaPlayer?.setOnPreparedListener {
                    mediaPlayer?.start()
                    isPlaying = true
                    playingPosition = position // 更新播放位置
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Releases the player when the adapter leaves its RecyclerView; playingPosition is left
     * unchanged.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mediaPlayer?.apply {
            stop()
            reset()
            release()
        }
        mediaPlayer = null
        isPlaying = false

    }
    /**
     * The arguments are ignored: every event releases the player and rebinds all rows.
     * playingPosition is kept, so a later tap on that row takes the not-playing path and starts
     * the file from the beginning.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        mediaPlayer?.apply {
            stop()
            reset()
            release()
        }
        mediaPlayer = null
        isPlaying = false
        notifyDataSetChanged()
    }


}
