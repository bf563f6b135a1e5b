/*
 * Keeps one shared MediaPlayer and a released flag in companion state. createMediaPlayer replaces
 * the player and clears the flag, releaseMediaPlayer frees the player, nulls it and sets the flag,
 * and the other methods read or pause the current player.
 */
import android.media.MediaPlayer

class MediaPlayerManager {
    companion object {
        private var mediaPlayer: MediaPlayer? = null
        private var isReleased: Boolean = false

        fun createMediaPlayer(): MediaPlayer {
            mediaPlayer = MediaPlayer()
            isReleased = false
            return mediaPlayer!!
        }

        fun releaseMediaPlayer() {
            mediaPlayer?.release()
            mediaPlayer = null
            isReleased = true
        }

        fun isMediaPlayerReleased(): Boolean {
            return isReleased
        }

        fun isPlaying(): Boolean {
            // Reads false when no player exists, so it is false before creation and after release.
            return mediaPlayer?.isPlaying == true
        }

        fun pause() {
            mediaPlayer?.pause()
        }
    }
}
