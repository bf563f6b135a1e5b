/*
 * Wraps one MediaPlayer that loops a single path; playMusic builds it on a worker thread and
 * stopMusic tears it down. The two synchronized methods and the playTimes counter keep a late
 * build from reviving playback after a stop or a newer play. Each call to either method bumps the
 * counter, and a build thread proceeds only if the counter still matches its own value. For
 * on-demand playback, the handler passed in is kept and, once the player is prepared, receives
 * message 1, which starts the service's status polling; nature players never store it. Pause,
 * resume and toggle do nothing while no player exists, but changePlaying needs one.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import cn.torretia.newmymvpkotlin.bean.EventBusMessage;
import cn.torretia.newmymvpkotlin.bean.MediaPlayerStatusBean;
import cn.torretia.newmymvpkotlin.config.MessageId;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class MediaPlayerUtil {
    private MediaPlayer mMediaPlayer;
    /**
     * Set only for on-demand players after preparation and cleared by stopMusic; the service
     * checks it to decide whether to keep polling.
     */
    private Handler mHandler;
    private String filePath = "";
    private boolean isNature = false;
    private int playTimes = 0;//playMusic 与 stopMusic 的次数；线程开始时次数已变则不再播放

    public Handler getHandler() {
        return mHandler;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isNature() {
        return isNature;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * The path and kind are set at once on the caller's thread, so getFilePath and isNature report
     * the new choice before the player exists.
     */
    public synchronized void playMusic(final String path, boolean isNature, Handler handler) {
        filePath = path;
        this.isNature = isNature;
        final int times = ++playTimes;
        // prepare() blocks, so playback is built off the caller's thread; stopMusic first releases
        // any previous player. The thread holds the lock while it builds the player, so a stopMusic
        // from another thread waits and then releases it; one that came before the thread started
        // (or a newer playMusic) has changed playTimes, and the thread plays nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (MediaPlayerUtil.this) {
                    try {
                        if (times != playTimes) {
                            return;
                        }
                        // stopMusic releases any previous player but also bumps playTimes, so the
                        // times check above must come before it.
                        stopMusic();
                        mMediaPlayer = new MediaPlayer();
                        mMediaPlayer.reset();// 把各项参数恢复到初始状态
                        mMediaPlayer.setDataSource(path);
                        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {// 监听音频是否缓冲完毕，缓冲完毕后执行；在 prepare() 之前设置，回调才不会先于设置到来而丢失
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mMediaPlayer.start();
                                // Only on-demand players feed status: after 500 ms the handler
                                // gets a playing status with progress 0 and message 1, and the
                                // service's handling of message 1 then repeats the poll every 500
                                // ms.
                                if (!isNature) {
                                    if (handler != null) {
                                        mHandler = handler;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_STATUS_UI,new MediaPlayerStatusBean(true,filePath,0)));
                                                handler.sendEmptyMessage(1);
                                            }
                                        }, 500);
                                    }
                                }
                            }
                        });
                        mMediaPlayer.prepare();// 进行缓冲
                        mMediaPlayer.start();
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // Looping restarts the track at its end, so normal playback gives the
                        // completion listener below nothing to do.
                        mMediaPlayer.setLooping(true);
                        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                // On error the whole build is repeated with the same arguments on
                                // a new thread. Returning false means MediaPlayer also calls the
                                // completion listener, which does nothing.
                                playMusic(path, isNature, handler);
                                return false;
                            }
                        });
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {

                            }
                        });
                    } catch (IOException e) {
                        // Only an IOException from setDataSource or prepare is caught; it is
                        // logged and the thread ends without starting playback.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Toggles between pause and play and does nothing without a player; palyMusic reads isPlaying
     * right after to learn the result.
     */
    public void ChangePlayStatus() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Reloads the existing player with another path synchronously on the caller's thread, so a
     * player must already exist. filePath is not updated, so getFilePath still reports the path
     * given to playMusic.
     */
    public void changePlaying(String path) throws IOException {
        mMediaPlayer.reset();// 把各项参数恢复到初始状态
        mMediaPlayer.setDataSource(path);
        mMediaPlayer.prepare();// 进行缓冲
        mMediaPlayer.start();
    }
    public void pauseMusic() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Resumes a paused player; a missing player or one already playing is left alone.
     */
    public void restartMusic() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    /**
     * Bumps playTimes so a pending build gives up, and drops the handler so the service's poll
     * loop stops at its next check. It then stops and releases the player; a second call finds
     * nothing to release.
     */
    public synchronized void stopMusic() {
        playTimes++;
        if (mHandler != null) {
            mHandler = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
