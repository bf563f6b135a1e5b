/*
 * Shows noise tracks as selectable tiles and plays the tapped track with one MediaPlayer that the
 * adapter holds. A tap on a VIP tile opens MyAdDialog, unless the user's status or the ad manager
 * lets it fall through to selection and playback like any other tile. selectedPosition picks the
 * highlighted tile on each bind. playingPosition and isPlaying record the track last prepared and
 * whether it is sounding, and only the prepared callback sets them. eventData stops the player and
 * clears the selection.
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
import cn.torretia.newmymvpkotlin.databinding.NartureItemBinding
import cn.torretia.newmymvpkotlin.dialog.MyAdDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.bumptech.glide.Glide
import java.io.IOException

class NartureAdapter(

    private var selectedPosition: Int,
    dataList: List<Noise>,
    private val context:Context,
    private val supportFragmentManager: FragmentManager,
    private val recyclerView: RecyclerView,
    itemDataOnClick: ItemDataOnClick<Noise>,

) : BaseAdapter<Noise, NartureItemBinding>(dataList, itemDataOnClick) {

    /**
     * True only between the prepared callback's start() and a stop; a player that is still
     * preparing leaves it false.
     */
    private var isPlaying = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Stays -1 until the first track finishes preparing. A stop does not clear it, so a later tap
     * on the same tile takes the restart branch.
     */
    private var playingPosition = -1

    init{
        EventBus.registerClass(this)
    }
    override fun setDataView(binding: NartureItemBinding, data: Noise, position: Int){


        binding.tvText.text = data.title
        binding.vipIcon.visibility = if(data.isVip == "1") View.VISIBLE else View.GONE
        Glide.with(binding.tvPic)
            .load(data.dirImg)
            .into(binding.tvPic)
        if (selectedPosition == position) {
            // 当前选中的item，设置为状态控件的选中状态
            binding.root.isSelected = true;
            binding.content.setBackgroundResource(R.drawable.nature_select);

        } else {
            // 未选中状态
            binding.root.isSelected = false;
            binding.content.setBackgroundResource(R.drawable.nature_unselect);

        }


        binding.root.setOnClickListener {

            // A VIP tile shows the dialog unless status is "2" or the premium_filter feature is
            // available; in that case nothing is selected or played.
            if(data.isVip == "1" && AppClient.userData.status != "2" && !AppClient.adManager.isFeatureAvailable("premium_filter")) {

                    val dialog = MyAdDialog.newInstance("")
                    dialog.setPayClickListener{

                    }

                    dialog.show(supportFragmentManager,"MyAdDialog")

            } else {

                sendOnClick(it, position, data)

                selectedPosition = position

                notifyDataSetChanged()

                // Tapping the row that last played toggles it: stop if playing, otherwise prepare
                // it again, and it plays once prepared.
                if (playingPosition == position) {

                    if (isPlaying) {

                        binding.content.setBackgroundResource(R.drawable.nature_unselect)

                        // findViewHolderForAdapterPosition returns null for rows not currently
                        // laid out, so this loop resets only on-screen tiles; the rest get their
                        // background when rebound.
                        for (i in 0 until itemCount) {

                            val holder =
                                recyclerView.findViewHolderForAdapterPosition(i);

                            val contentView = holder?.itemView?.findViewById<ImageView>(R.id.content)

                            contentView?.setBackgroundResource(R.drawable.nature_unselect)
                        }

                        // The player is stopped, reset, released and nulled, so the next tap
                        // builds a fresh one; playingPosition is kept, so tapping this tile again
                        // comes back to this branch.
                        mediaPlayer?.stop();

                        mediaPlayer?.reset();

                        mediaPlayer?.release();

                        mediaPlayer = null;

                        isPlaying = false

                    } else {

                        binding.content.setBackgroundResource(R.drawable.nature_select);

                        // A player that exists but has not prepared yet is left alone, so repeated
                        // taps during preparation do not build a second one.
                        if (mediaPlayer == null) {

                            mediaPlayer = MediaPlayer().apply {

                                setAudioAttributes(
                                    AudioAttributes.Builder()
                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                        .build()
                                )

                            }

                            try {

                                mediaPlayer?.setDataSource(data.filePath)

                                mediaPlayer?.prepareAsync()

                                mediaPlayer?.setOnPreparedListener {

                                    mediaPlayer?.start()

                                    isPlaying = true

                                    playingPosition = position
                                }



                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                    }

                } else {

                    // When the tap switches tiles, the old player is released whether it was
                    // playing or still preparing, and a new one is built for this tile.
                    if (isPlaying) {
                        mediaPlayer?.stop()
                        mediaPlayer?.reset()
                        mediaPlayer?.release()
                        mediaPlayer = null
                        isPlaying = false
                    } else {
                        // 还在准备的播放器也要释放
                        mediaPlayer?.release()
                    }

                    for (i in 0 until itemCount) {

                        val holder =
                            recyclerView.findViewHolderForAdapterPosition(i)

                        val contentView = holder?.itemView?.findViewById<ImageView>(R.id.content)

                        contentView?.setBackgroundResource(R.drawable.nature_unselect)
                    }

                    binding.content.setBackgroundResource(R.drawable.nature_select)

                    mediaPlayer = MediaPlayer().apply {
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                    }

                    // Example: tile 3 is playing and tile 5 is tapped. The old player is released,
                    // the visible tiles are redrawn as unselected and tile 5 gets the selected
                    // background; once its file prepares, playingPosition becomes 5.
                    try {
                        mediaPlayer?.setDataSource(data.filePath)

                        mediaPlayer?.prepareAsync()

                        mediaPlayer?.setOnPreparedListener {

                            mediaPlayer?.start()

                            isPlaying = true

                            playingPosition = position
                        }

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
        }

    }

    /**
     * Stops and frees the player, marks nothing as playing and sets selectedPosition to -1, which
     * matches no row; playingPosition keeps its value.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        mediaPlayer?.stop()

        mediaPlayer?.reset()

        mediaPlayer?.release()

        mediaPlayer = null

        isPlaying = false

        notifyDataSetChanged()

        selectedPosition = -1
    }

}
