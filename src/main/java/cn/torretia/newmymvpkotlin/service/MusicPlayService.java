/*
 * Runs as a foreground service that plays audio in response to EventBus messages. It keeps either
 * one on-demand player or a mix of up to three looping nature players in mMediaPlayerUtilList.
 * Event sends each message id to palyMusic, pause, resume or track stepping. palyMusic first
 * records the choice through saveSource, which keeps mSourceBeans in step with the players and
 * writes them to preferences, and then starts, toggles or replaces MediaPlayerUtil instances.
 * While exactly one on-demand player exists, mHandler polls it every 500 ms and posts its state
 * for the UI. onCreate registers for events, and onDestroy stops every player before
 * unregistering.
 */
package cn.torretia.newmymvpkotlin.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import cn.torretia.newmymvpkotlin.bean.EventBusMessage;
import cn.torretia.newmymvpkotlin.bean.MediaPlayerStatusBean;
import cn.torretia.newmymvpkotlin.bean.MediaSourceBean;
import cn.torretia.newmymvpkotlin.config.MessageId;
import cn.torretia.newmymvpkotlin.tool.MediaPlayerUtil;
import cn.torretia.newmymvpkotlin.tool.MyUtils;
import cn.torretia.newmymvpkotlin.tool.SPUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayService extends Service {
    List<MediaSourceBean> mSourceBeans = new ArrayList<>();//所有的播放源；uri
    List<MediaPlayerUtil> mMediaPlayerUtilList = new ArrayList<>();//所有的播放器
    /**
     * One status object is reused: the poll loop and the pause branch overwrite its fields and
     * post this same instance each time.
     */
    MediaPlayerStatusBean mMediaPlayerStatusBean = new MediaPlayerStatusBean();
    /**
     * These hold the last values read by the poll loop, and the pause branch reposts them as they
     * stood at the last 500 ms tick.
     */
    String filePath = "";
    boolean playing = false;
    int progress = 0;
    /**
     * Set true on each new start or resume and false on pause or when a player is removed; after
     * an on-demand toggle it takes the player's real state.
     */
    public static boolean isPlaying;//是否正在播放音乐
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is driven by start intents and
        // EventBus messages.
        return null;
    }
    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the service, so
     * message 1 and the runnables posted to it run there.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Message 1 is the status poll. A non-nature player first sends it 500 ms after
                // preparing. Each run schedules a read 500 ms later, and that read sends message 1
                // again. The loop continues until the list no longer holds exactly one player, or
                // until stopMusic has cleared that player's handler and MediaPlayer.
                case 1:
                    if (mMediaPlayerUtilList != null && mMediaPlayerUtilList.size() == 1) {
                        MediaPlayerUtil mMediaPlayerUtil = mMediaPlayerUtilList.get(0);
                        Handler handler = mMediaPlayerUtil.getHandler();
                        MediaPlayer mediaPlayer = mMediaPlayerUtil.getMediaPlayer();
                        filePath = mMediaPlayerUtil.getFilePath();
                        if (handler != null && mediaPlayer !=null){
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (mediaPlayer != null) {
                                            playing = mediaPlayer.isPlaying();
                                            // The position is in milliseconds and the division is
                                            // integer, so 2750 ms becomes 2 seconds before
                                            // rounding has anything to do.
                                            progress = Math.round(mediaPlayer.getCurrentPosition()/1000);
                                            mMediaPlayerStatusBean.setPlaying(playing);
                                            mMediaPlayerStatusBean.setFilePath(filePath);
                                            mMediaPlayerStatusBean.setProgress(progress);

                                        } else {
                                            mMediaPlayerStatusBean.setPlaying(false);
                                            mMediaPlayerStatusBean.setFilePath(filePath);
                                            mMediaPlayerStatusBean.setProgress(0);
                                        }
                                        EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_STATUS_UI, mMediaPlayerStatusBean));
                                        mHandler.sendEmptyMessage(1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 500);//每隔500毫秒发送数据
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Used as the foreground notification id only below API 18.
     */
    private final int PID = android.os.Process.myPid();
    private NotificationManager notificationManager;
    private String channelId = "channelId";
    private String channelName = "channelName";

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command enters the foreground again with the same notification id, so
        // repeated starts replace one notification rather than adding more.
        setForeGround();
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * Below API 18 the process id is the notification id. From API 26 a channel must exist before
     * a notification that names it is shown, so the channel is created first, with
     * IMPORTANCE_NONE.
     */
    private void setForeGround() {
        if (Build.VERSION.SDK_INT < 18) {
             startForeground(PID, getNotification());
        } else {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
                notificationManager.createNotificationChannel(channel);
            }
            startForeground(1, getNotification());
        }
    }
    /**
     * Builds a bare notification with no title, text or icon, tagged with the channel on API 26
     * and above.
     */
    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        return builder.getNotification();
    }
    @Override
    public void onDestroy() {
        // Stops and releases every player before unregistering, so no player keeps sounding after
        // the service is gone.
        if (mMediaPlayerUtilList != null && mMediaPlayerUtilList.size() != 0) {
            for (MediaPlayerUtil mMediaPlayerUtil : mMediaPlayerUtilList) {
                mMediaPlayerUtil.stopMusic();
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * BACKGROUND mode runs posts from the main thread on an EventBus background thread and runs
     * others on the posting thread. Each message id is tested by its own if, one after another.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void Event(EventBusMessage mesage) throws IOException {
        if (mesage.getMessageId() == MessageId.MUSIC_NATURE) {
            Log.d("yxd", "111111");
            MediaSourceBean sourceBean = (MediaSourceBean) mesage.getObject();
            // Before the nature player is built, a not-playing status with progress 0 is posted.
            EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_STATUS_UI, new MediaPlayerStatusBean(false,"filePath",0)));
            palyMusic(true, sourceBean);
        }
        if (mesage.getMessageId() == MessageId.MUSIC_UNNATURE) {
            palyMusic(false, (MediaSourceBean) mesage.getObject());
        }
        if (mesage.getMessageId() == MessageId.MUSIC_PAUSE) {
            // If the list holds any nature player, the whole mix is stopped and both lists are
            // cleared instead of pausing, so the next start rebuilds from saved sources. A lone
            // on-demand player is only paused, and its last polled state is reposted.
            if (mMediaPlayerUtilList != null && mMediaPlayerUtilList.size() != 0) {
                isPlaying = false;
                boolean isContains = false;
                for (MediaPlayerUtil mediaPlayerUtil : mMediaPlayerUtilList) {
                    if (mediaPlayerUtil.isNature()) {
                        isContains = true;
                        break;
                    }
                }
                if (isContains) {
                    for (MediaPlayerUtil mMediaPlayerUtil : mMediaPlayerUtilList) {
                        mMediaPlayerUtil.stopMusic();
                    }
                    mMediaPlayerUtilList.clear();
                    mSourceBeans.clear();
                } else {
                    mMediaPlayerUtilList.get(0).pauseMusic();
                    mMediaPlayerStatusBean.setPlaying(playing);
                    mMediaPlayerStatusBean.setFilePath(filePath);
                    mMediaPlayerStatusBean.setProgress(progress);
                    EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_STATUS_UI, mMediaPlayerStatusBean));
                }
            }
        }
        // Id 2 resumes the players there are (one, or a nature mix). Only with none, as after id 3
        // cleared a mix, does it rebuild playback from the saved sources, which needs at least one.
        if (mesage.getMessageId() == MessageId.MUSIC_START) {
            isPlaying = true;
            if (mMediaPlayerUtilList == null || mMediaPlayerUtilList.isEmpty()) {
                // If any saved source is nature, every source is replayed as nature; for example,
                // [rain, wind] starts two players. Otherwise only the first source is played. Each
                // palyMusic call also re-adds its source to mSourceBeans, which the pause branch
                // had cleared.
                List<MediaSourceBean> sourceBeans = MyUtils.getSource(this);
                boolean isContains = false;
                for (MediaSourceBean mediaSourceBean : sourceBeans) {
                    if (mediaSourceBean.isNature()) {
                        isContains = true;
                        break;
                    }
                }
                if (isContains) {
                    for (MediaSourceBean mediaSourceBean : sourceBeans) {
                        palyMusic(true, mediaSourceBean);
                    }
                } else {
                    palyMusic(false, sourceBeans.get(0));
                }
            } else {
                for (MediaPlayerUtil mMediaPlayerUtil : mMediaPlayerUtilList) {
                    mMediaPlayerUtil.restartMusic();
                }
            }
        }
        if (mesage.getMessageId() == MessageId.MUSIC_PRE) {
            // Only the first player is switched to the chosen player's path, and at least one
            // player must exist. With three players and position 0, previous gives (0+3-1)%3 = 2
            // and next gives 1.
            MediaPlayerUtil mMediaPlayer = mMediaPlayerUtilList.get(0);
            // Previous and next step through the players that exist.
            position = (position + mMediaPlayerUtilList.size() - 1) % mMediaPlayerUtilList.size();
            mMediaPlayer.changePlaying(mMediaPlayerUtilList.get(position).getFilePath());
        }
        if (mesage.getMessageId() == MessageId.MUSIC_NEXT) {
            MediaPlayerUtil mMediaPlayer = mMediaPlayerUtilList.get(0);
            position = (position + 1) % mMediaPlayerUtilList.size();
            mMediaPlayer.changePlaying(mMediaPlayerUtilList.get(position).getFilePath());
        }
    }

    /**
     * Index chosen by the last previous or next step; it starts at 0.
     */
    private int position = 0;
    /**
     * Records the source first, then changes players. For nature, choosing a path that is already
     * playing stops it as a toggle. Otherwise a lone on-demand player is dropped, and the mix
     * keeps at most three players by stopping the oldest; for example, [A,B,C] plus D gives
     * [B,C,D].
     */
    public void palyMusic(boolean isNature, MediaSourceBean mediaSourceBean) {
        saveSource(isNature, mediaSourceBean);
        MediaPlayerUtil mMediaPlayerUtil = new MediaPlayerUtil();
        if (isNature) {
            if (!isNeedStopPlay(mediaSourceBean)) {//没有当前点播文件正在播放
                isPlaying = true;
                if (mMediaPlayerUtilList.size() == 1) {//播放数组中的音乐只有一个
                    MediaPlayerUtil old = mMediaPlayerUtilList.get(0);
                    if (!old.isNature()) {//播放数组中的音乐只有一个是点播
                        //取消上次点播
                        old.stopMusic();
                        mMediaPlayerUtilList.clear();
                    }
                }
                if (mMediaPlayerUtilList.size() == 3) {//保证点播只有三个列表
                    mMediaPlayerUtilList.get(0).stopMusic();
                    mMediaPlayerUtilList.remove(0);
                    mMediaPlayerUtilList.add(mMediaPlayerUtil);
                } else {
                    mMediaPlayerUtilList.add(mMediaPlayerUtil);
                }
                mMediaPlayerUtil.playMusic(mediaSourceBean.getFilePath(), isNature, mHandler);
            }
        } else {
            // For on-demand, a mix is stopped entirely. A single player on the same path toggles
            // pause and resume, a different path replaces it, and an empty list simply gets a new
            // player.
            if (mMediaPlayerUtilList.size() > 1) {
                for (MediaPlayerUtil mMusicPlayer : mMediaPlayerUtilList) {
                    mMusicPlayer.stopMusic();
                }
                mMediaPlayerUtilList.clear();
            }
            if (mMediaPlayerUtilList.size() == 1) {
                MediaPlayerUtil old = mMediaPlayerUtilList.get(0);
                if (old.getFilePath().equals(mediaSourceBean.getFilePath())) {
                    old.ChangePlayStatus();
                    isPlaying = old.isPlaying();
                } else {
                    isPlaying = true;
                    old.stopMusic();
                    mMediaPlayerUtilList.clear();
                    mMediaPlayerUtilList.add(mMediaPlayerUtil);
                    mMediaPlayerUtil.playMusic(mediaSourceBean.getFilePath(), isNature, mHandler);
                }
            } else {
                isPlaying = true;
                mMediaPlayerUtilList.add(mMediaPlayerUtil);
                mMediaPlayerUtil.playMusic(mediaSourceBean.getFilePath(), isNature, mHandler);
            }
        }
    }
    //该地址已有播放器时停止并移除它，返回true；否则返回false
    public boolean isNeedStopPlay(MediaSourceBean mediaSourceBean) {
        boolean ret = false;
        for (int i = 0; i < mMediaPlayerUtilList.size(); i++) {
            MediaPlayerUtil mMusicPlayer = mMediaPlayerUtilList.get(i);
            if (mMusicPlayer.getFilePath().equals(mediaSourceBean.getFilePath())) {
                isPlaying = false;
                mMusicPlayer.stopMusic();
                // The loop breaks right after the removal, so the shifted indices are never
                // visited.
                mMediaPlayerUtilList.remove(i);
                ret = true;
                break;
            }
        }
        return ret;
    }
    //移除第一个点播源；该地址已在播放源中时移除它并返回true
    public boolean isNeedRemove(MediaSourceBean mediaSourceBean) {
        boolean ret = false;
        // Any on-demand source is dropped first so a nature choice never shares the list with it.
        // Only the first such entry goes, and saveSource keeps at most one.
        for (int i = 0; i < mSourceBeans.size(); i++) {
            if (!mSourceBeans.get(i).isNature()) {
                mSourceBeans.remove(i);
                break;
            }
        }
        for (int i = 0; i < mSourceBeans.size(); i++) {
            if (mSourceBeans.get(i).getFilePath().equals(mediaSourceBean.getFilePath())) {
                mSourceBeans.remove(i);
                ret = true;
                break;
            }
        }
        return ret;
    }
    /**
     * Mirrors palyMusic's list rules on mSourceBeans. A repeated nature path is removed rather
     * than added, so [A,B] plus A gives [B]. New nature paths evict the oldest once three are
     * held, and an on-demand source replaces everything. After every call the result is written as
     * JSON under media_player_source.
     */
    public void saveSource(boolean isNature, MediaSourceBean mediaSourceBean) {
        if (isNature) {
            if (!isNeedRemove(mediaSourceBean)) {
                if (mSourceBeans.size() == 3) {
                    mSourceBeans.remove(0);
                    mSourceBeans.add(mediaSourceBean);
                } else {
                    mSourceBeans.add(mediaSourceBean);
                }
            }
        } else {
            mSourceBeans.clear();
            mSourceBeans.add(mediaSourceBean);
        }
        SPUtils.put(this, "media_player_source", new Gson().toJson(mSourceBeans));
    }


}
