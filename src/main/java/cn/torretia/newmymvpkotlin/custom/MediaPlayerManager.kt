/*
 * Single lazily created manager that plays one audio file path at a time and toggles it. playAudio
 * pauses when the same path is playing; otherwise stopAudio releases the current player and a new
 * one starts once asynchronous preparation finishes. The remembered path drives the same-path
 * check and is cleared together with the player.
 */
package cn.torretia.newmymvpkotlin.custom

import android.media.AudioAttributes
import android.media.MediaPlayer

import java.io.IOException

class MediaPlayerManager private constructor() {
    companion object {
        private var instance: MediaPlayerManager? = null
        fun getInstance(): MediaPlayerManager {
            if (instance == null) {
                instance = MediaPlayerManager()
            }
            return instance!!
        }
    }

    private var mediaPlayer: MediaPlayer? = null
    private var currentAudioPath: String? = null
    fun playAudio(filePath: String) {
        // A paused player reports not playing, so a second call with the same path after a pause
        // restarts that file in a new player rather than resuming it.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying && currentAudioPath.equals(filePath)) {
            // 如果当前音乐正在播放且是同一首音乐，则暂停播放
            pauseAudio()
        } else {
            // 否则，停止当前音乐并开始播放新的音乐文件
            stopAudio()
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                try {
                    setDataSource(filePath)
                    prepareAsync()
                    setOnPreparedListener {
                        mediaPlayer?.start()
                    }
                    currentAudioPath = filePath
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun pauseAudio() {
        mediaPlayer?.pause()
    }

    fun stopAudio() {
        mediaPlayer?.run {
            stop()
            reset()
            release()
            mediaPlayer = null
        }
        currentAudioPath = null
    }
}
