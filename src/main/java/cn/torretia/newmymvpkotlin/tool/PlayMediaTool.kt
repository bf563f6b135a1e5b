/*
 * Plays one audio source at a time with MediaPlayer and reports progress as numbers to a
 * NumberInterface: -1 when playback starts, -2 on an error, -3 on completion, and the position in
 * milliseconds after a seek. playSet replaces any current player. The other methods act on that
 * player and do nothing, or return -1, when there is none.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import cn.torretia.newmymvpkotlin.myinterface.NumberInterface

/**
 * 播放 AAC  MP3 MP4格式的文件 支持 播放 停止 那些播放  支持 网络资源 和 本地资源
 */
class PlayMediaTool(private val eventCall: NumberInterface) {

    private var mediaPlayer: MediaPlayer? = null

    fun playSet(url: Any, context: Context, isLooping: Boolean = false) {
        if (url.toString().isEmpty()) {
            return
        }
        // 先释放上一个播放器，否则它会一直播放且无法再停止
        stopPlay()
        mediaPlayer = MediaPlayer()
        // A String goes straight to setDataSource as a path or URL, and an Int is read as a raw
        // resource ID. Any other type throws.
        if (url is String) {
            mediaPlayer?.setDataSource(url)
        } else if (url is Int) {
            val local = context.getResources().openRawResourceFd(url)
            mediaPlayer?.setDataSource(
                local.getFileDescriptor(),
                local.getStartOffset(),
                local.getLength()
            )
            // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns.
            local.close()
        } else {
            throw Exception("输入文件格式异常")
        }
        mediaPlayer?.setLooping(isLooping)
        mediaPlayer?.apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            prepareAsync()
            setOnPreparedListener { start();eventCall.numberEvent(-1) }
            setOnErrorListener { mp, what, extra ->
                eventCall.numberEvent(-2)
                // Returning true marks the error as handled, so the completion listener is not
                // called afterwards.
                true
            }
            setOnCompletionListener { eventCall.numberEvent(-3) }
            setOnSeekCompleteListener {
                eventCall.numberEvent(getPlayPosition())
            }
        }

    }

    fun getMediaPlayerIsNull(): Boolean {
        return mediaPlayer == null
    }

    fun pausePlay() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }

    fun stopPlay() {
        pausePlay()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun goPlay() {
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
        }
    }

    fun getDuration(): Int {
        return mediaPlayer?.duration ?: -1
    }

    fun getPlayPosition(): Int {
        return mediaPlayer?.currentPosition ?: -1
    }

    fun seekTo(seekTo: Int): Unit? {
        // The argument is in seconds; seekTo(5) seeks to 5000 ms.
        return mediaPlayer?.seekTo(seekTo * 1000)
    }

}
