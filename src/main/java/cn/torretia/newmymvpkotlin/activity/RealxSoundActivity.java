/*
 * Runs a timed sleep session screen that plays one local audio path and tells a separate sound
 * service, over EventBus, to start, pause or skip its chosen sources. initView builds the
 * MediaPlayer and prepares it asynchronously. initData restores the saved duration, cover image
 * and source names, and initEvent wires the buttons. play() toggles the shared isStart flag, swaps
 * the idle and running layouts, and starts or stops both the player and a one-second Handler
 * countdown over playTime; when the countdown reaches zero it calls play() again to end the
 * session. The duration in seconds is kept in SPUtils under "play_time", and back navigation is
 * refused while a session runs.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.bean.EventBusMessage;
import cn.torretia.newmymvpkotlin.bean.MediaSourceBean;
import cn.torretia.newmymvpkotlin.config.MessageId;
import cn.torretia.newmymvpkotlin.config.RxBusTag;
import cn.torretia.newmymvpkotlin.custom.DialogManager;
import cn.torretia.newmymvpkotlin.service.MusicPlayService;
import cn.torretia.newmymvpkotlin.tool.MyUtils;
import cn.torretia.newmymvpkotlin.tool.SPUtils;
import cn.torretia.newmymvpkotlin.view.CircleWaveView;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealxSoundActivity extends BaseActivity {

    /**
     * Title and audio path, read from the launching intent's extras under the keys "0" and "1";
     * both are null when the intent carries no extras.
     */
    private String stringTitle, stringPath;
    private TextView title;
    private TextView mAsTvTime;
    private TextView mAsTvSleepStartOrEnd;
    private ImageView mAsIvImg;
    private TextView mAsTvSourceTitle;
    private ImageView mAsIvEnd;
    private RelativeLayout mAsRlStart;
    private ImageView mAsIvChoseTime;
    private ImageView mAsIvPlay;
    private ImageView mAsIvChoseMusic;
    private CircleWaveView circleView;
    private RelativeLayout relat_bowen;

    private WheelView wheelView;
    private TextView time_mine;
    private View view1,view2;

    /**
     * Remaining session length in seconds; 300 is five minutes and matches the default read from
     * "play_time".
     */
    private int playTime = 300;

    /**
     * Wall-clock milliseconds at session start, used only to log the elapsed time when the session
     * ends.
     */
    private long startTime = 0;
    /**
     * Local belief about whether the service's sources are playing. It is seeded from
     * MusicPlayService.isPlaying and flipped here whenever MUSIC_START or MUSIC_PAUSE is posted,
     * and it decides which icon the play button shows.
     */
    private boolean isPlaying = false;
    /**
     * Minutes picked on the wheel; onResume and onPause rebuild playTime from it when no session
     * is running.
     */
    private int choseTime = 5;

    private MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and the next stop in play(); the player is started only while
     * this holds.
     */
    private boolean isPrepared = false;
    private ImageView mPrePlay;
    private ImageView mNextPlay;

    @Override
    protected int getLayoutId() {
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        return R.layout.activity_relax_sound;
    }

    @Override
    protected void initView() {
        // Both casts are unchecked, so a non-String extra under "0" or "1" throws
        // ClassCastException here.
        stringTitle = (String)getBundleData(0);
        stringPath = (String)getBundleData(1);

        mAsTvTime = findViewById(R.id.as_tv_time);
        time_mine= findViewById(R.id.time_mine);
        mAsTvSleepStartOrEnd = findViewById(R.id.as_tv_sleep_start_or_end);
        mAsIvImg = findViewById(R.id.as_iv_img);
        mAsTvSourceTitle = findViewById(R.id.as_tv_source_title);
        mAsIvEnd = findViewById(R.id.as_iv_end);
        mAsRlStart = findViewById(R.id.as_rl_start);
        mAsIvChoseTime = findViewById(R.id.as_iv_chose_time);
        mAsIvPlay = findViewById(R.id.as_iv_play);
        mPrePlay = findViewById(R.id.pre_play);
        mNextPlay = findViewById(R.id.next_play);

        mAsIvChoseMusic = findViewById(R.id.as_iv_chose_music);
        wheelView = findViewById(R.id.wheelview);

        circleView = findViewById(R.id.circle);
        view1= findViewById(R.id.view1);
        view2= findViewById(R.id.view2);

        relat_bowen= findViewById(R.id.relat_bowen);
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon closes the screen only when no session runs; otherwise it just
                // shows a toast.
                if (!isStart){
                    finish();
                }else {
                    Toast.makeText(mContext, "正在睡眠中噢！", Toast.LENGTH_SHORT).show();
                }

            }
        });

        title= findViewById(R.id.title_text);
        title.setText(stringTitle);

        mediaPlayer=new MediaPlayer();

        // Below API 21 the player is created but never given a source or prepared, so isPrepared
        // stays false and sessions run without local audio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置用于播放的音频属性
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());

            try {

                // 设置音频的数据源
                mediaPlayer.setDataSource(stringPath);
                // Preparation is asynchronous: play() starts the player only once it is prepared,
                // and a session started earlier is started here when preparation finishes.
                mediaPlayer.setOnPreparedListener(mp -> {
                    isPrepared = true;
                    if (isStart) mp.start();
                });
                mediaPlayer.prepareAsync();//异步准备

            } catch (Exception e) {
                // Any exception from setDataSource or prepareAsync is only printed. The player
                // then never reports prepared, and play() skips starting it.
                e.printStackTrace();
            }


        }
    }

    /**
     * Looks up an extra by position: keyNumber 1 becomes the key "1" in getKeyNumberData. Returns
     * null when the intent has no extras bundle.
     */
    public Object getBundleData(int keyNumber){

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return getKeyNumberData(bundle,keyNumber);
        }
        return null;
    }

    public Object getKeyNumberData(Bundle bundle,int keyNumber){
        return bundle.get(keyNumber+"");
    }


    /**
     * Fills the wheel with 5, 10, 15, 20, 25 and 30 minutes and resets choseTime to the first
     * item, matching setCurrentItem(0).
     */
    private void setWheelData() {
        wheelView.setLineSpacingMultiplier(1.5f);
        //设置分割线的样式
        wheelView.setDividerType(WheelView.DividerType.CIRCLE);

        List<Object> mOptionsItems = new ArrayList<Object>();

        for (int i= 5; i<=30; i=i+5) {
            mOptionsItems.add(i);
        }
        choseTime = 5;

        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        //设置默认条目
        wheelView.setCurrentItem(0);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The item is an autoboxed Integer, so the cast unboxes it. For example, index 2
                // gives 15 minutes, and playTime becomes 900 seconds, which is shown and
                // persisted.
                choseTime = (int)mOptionsItems.get(index);//选择的时间
                playTime = choseTime*60;
                mAsTvTime.setText(MyUtils.getTimeBySecond(playTime));

                SPUtils.put(mContext, "play_time",playTime);
            }
        });
    }



    @Override
    protected void initData() {
        // Reads the service's static flag so the icon matches sounds that may have kept playing
        // after an earlier visit.
        isPlaying = MusicPlayService.isPlaying;
        mAsIvPlay.setImageDrawable(isPlaying?getResources().getDrawable(R.mipmap.sleep_icon_play):getResources().getDrawable(R.mipmap.sleep_icon_stop));
        playTime = (int) SPUtils.get(mContext, "play_time",300);
        mAsTvTime.setText(MyUtils.getTimeBySecond(playTime));

        String image =(String) SPUtils.get(mContext, "media_player_img","");
        if (!TextUtils.isEmpty(image)){
            Glide.with(mAsIvImg).load(image).apply(new RequestOptions().circleCrop()).into(mAsIvImg);
        }
        mAsTvSourceTitle.setSelected(true);//跑马灯效果 需要设置为true
        // Source names are stored as JSON and joined with " | ", so two sources named Rain and
        // Wind give "Rain | Wind". The title is left unchanged when the JSON is empty or parses to
        // null or an empty list.
        String json = (String)SPUtils.get(this,"media_player_source","");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            List<MediaSourceBean> mediaSourceBeans = gson.fromJson(json, new TypeToken<List<MediaSourceBean>>() {
            }.getType());
            if (mediaSourceBeans != null && mediaSourceBeans.size() > 0) {
                String sourceTitle = "";
                for (int i = 0; i < mediaSourceBeans.size(); i++) {
                    sourceTitle = sourceTitle + mediaSourceBeans.get(i).getSourceName();
                    if (i != mediaSourceBeans.size() - 1) {
                        sourceTitle = sourceTitle + " " + "|" + " ";
                    }
                }

                if (!TextUtils.isEmpty(sourceTitle)) {
                    mAsTvSourceTitle.setText(sourceTitle);
                }
            }

        }

        setWheelData();

        wheelView.setTextSize(35);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A running session keeps its countdown and sounds, which onPause left alone.
        if (isStart) return;
        // Outside a session, returning to the screen discards any other duration and restarts from
        // the wheel value; choseTime 10 gives 600 seconds, which is also saved.
        playTime = choseTime*60;
        mAsTvTime.setText(MyUtils.getTimeBySecond(playTime));

        SPUtils.put(mContext, "play_time",playTime);
        List<MediaSourceBean> list = MyUtils.getSource(mContext);
        if (list == null || list.size() == 0 || !isPlaying) {
        } else {
            // Code 2 is the one posted whenever isPlaying turns true, sent here only when sources
            // exist and the user has not stopped them.
            EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_START, ""));
        }

    }

    @Override
    protected void initEvent() {
        mAsTvSleepStartOrEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a session runs, the button asks for confirmation. Confirm calls play() to
                // toggle isStart off, stopping the player and countdown, before finishing, so
                // onPause then sees no running session and pauses the sounds.
                if (isStart){

                    DialogManager.showManualDialog(mContext, "是否要结束这次睡眠？", new DialogManager.OnConfirmManualListener() {
                        @Override
                        public void confirm() {
                            try {
                                play();
                                finish();
                            } catch (IOException e) {
                                // Click listeners cannot throw checked exceptions, so the
                                // IOException that play() declares is rethrown unchecked.
                                throw new RuntimeException(e);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }

                // The dialog returns at once without waiting for an answer, so isStart is still
                // true here, and this return keeps the click from also toggling the session off.
                // Only a click made while no session runs reaches play() and starts one.
                if (isStart) return;
                try {
                    play();


                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        mAsIvChoseTime.setOnClickListener(view -> {
            DialogManager.showChoseTimeDialog(mContext, new DialogManager.OnDialogListener() {
                @Override
                public void clickConfirm(Object data) {
                    // The dialog supplies minutes as an Integer; 20 gives 1200 seconds, which the
                    // toast shows as raw seconds. choseTime is not changed, so the next onResume
                    // or onPause outside a session replaces this value with the wheel value.
                    playTime = (int) data * 60;
                    Toast.makeText(mContext, playTime + "", Toast.LENGTH_SHORT).show();
                    mAsTvTime.setText(MyUtils.getTimeBySecond(playTime));
                    //保存播放时间
                    SPUtils.put(mContext, "play_time", playTime);
                }

                @Override
                public void clickCancel(Object data) {

                }
            });
        });

        mAsIvPlay.setOnClickListener(view -> {
            // Toggling needs at least one saved source; otherwise only a toast is shown and
            // isPlaying is left unchanged.
            List<MediaSourceBean> list = MyUtils.getSource(mContext);
            if (list == null || list.size() == 0) {
                Toast.makeText(mContext, "请选择想要播放的音频资源", Toast.LENGTH_SHORT).show();
            } else {
                isPlaying = !isPlaying;
                EventBus.getDefault().post(new EventBusMessage(isPlaying ? MessageId.MUSIC_START : MessageId.MUSIC_PAUSE, ""));
                mAsIvPlay.setImageDrawable(isPlaying ? getResources().getDrawable(R.mipmap.sleep_icon_play) : getResources().getDrawable(R.mipmap.sleep_icon_stop));
            }
        });

        mAsIvChoseMusic.setOnClickListener(view -> {
            // Posts an empty payload under GO_HELP_SLEEP on RxBus so a subscriber to that tag can
            // react, then closes this screen even if a session is running.
            RxBus.getDefault().post("", RxBusTag.GO_HELP_SLEEP);
            finish();
        });
        mPrePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous and next only forward MUSIC_PRE or MUSIC_NEXT when sources exist;
                // isPlaying and the play icon are left as they are.
                List<MediaSourceBean> list = MyUtils.getSource(mContext);
                if (list == null || list.size() == 0) {
                    Toast.makeText(mContext, "请选择想要播放的音频资源", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "上一曲", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_PRE, ""));
                }
            }
        });
        mNextPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MediaSourceBean> list = MyUtils.getSource(mContext);
                if (list == null || list.size() == 0) {
                    Toast.makeText(mContext, "请选择想要播放的音频资源", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "下一曲", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_NEXT, ""));
                }

            }
        });
    }
    /**
     * True while a sleep session runs. The back handlers, the lifecycle methods, onPrepared and
     * every countdown tick read it.
     */
    boolean isStart =false;
    /**
     * Each call flips isStart, so the same method starts a session from the button and ends it
     * from the confirm dialog or when the countdown reaches zero.
     */
    public void play() throws IOException {
        isStart = !isStart;

        // The start container and end icon are hidden in both directions, while the time text,
        // wheel, divider view and minutes label swap with isStart.
        mAsRlStart.setVisibility(View.GONE);
        mAsIvEnd.setVisibility(View.GONE);
        mAsTvTime.setVisibility(isStart?View.VISIBLE:View.GONE);
        wheelView.setVisibility(isStart?View.GONE:View.VISIBLE);
        view1.setVisibility(isStart?View.GONE:View.VISIBLE);

        if (isStart){

            circleView.start();
        }else {

            circleView.stop();
        }

        relat_bowen.setBackground(isStart?null:getResources().getDrawable(R.drawable.shape_circle_main_bg));

         time_mine.setVisibility(isStart?View.GONE:View.VISIBLE);
        mAsTvSleepStartOrEnd.setText(isStart?"结束睡眠":"开始睡眠");
        if (isStart) {
            if (mediaPlayer==null)return;
            if (isPrepared) mediaPlayer.start();
        }
        else   {
            if (mediaPlayer==null)return;
            // A stopped player has to be prepared again before the next session can start it.
            if (isPrepared) {
                mediaPlayer.stop();
                isPrepared = false;
                mediaPlayer.prepareAsync();
            }}
        mAsTvSleepStartOrEnd.setBackgroundResource(isStart?R.drawable.unselector_bg_button_gray:R.drawable.selector_bg_button_gray);
        mAsTvSleepStartOrEnd.setTextColor(Color.parseColor(isStart?"#FFFFFF":"#000000"));
        if (isStart){
            // playTime is zero here after an earlier countdown ran out and nothing reset it since.
            // It is reloaded from the saved duration, default 300 seconds, so the new session does
            // not start from zero.
            if (playTime==0){
                playTime = (int) SPUtils.get(mContext, "play_time", 300);

            }
            startTime = System.currentTimeMillis();
            // If the service's sounds are paused and sources exist, starting a session also starts
            // them and marks isPlaying.
            if (!isPlaying) {
                List<MediaSourceBean> list = MyUtils.getSource(mContext);
                if (list == null || list.size() == 0) {
                } else {
                    isPlaying = true;
                    EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_START, ""));
                }
            }
            //开始倒计时
            mHandler.sendEmptyMessage(1);
        } else {
            // removeMessages(1) drops only queued what-1 messages. A tick runnable already posted
            // with postDelayed still runs about a second later, finds isStart false and takes the
            // reset branch, which restores the saved duration and pauses the sources.
            mHandler.removeMessages(1);
            long time = System.currentTimeMillis()-startTime;
            Log.d(TAG, "aaaaaa time = "+time);

        }
    }
    /**************************倒计时相关**********************************************************************************************/

    private String TAG = RealxSoundActivity.class.getName();
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread creating the
     * activity, the main thread, and can touch views directly. Each what-1 message posts a
     * runnable one second later, so a 300-second session ends after 300 such ticks, slightly
     * longer in wall time because each delay starts only after the previous tick.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isStart) {
                                playTime--;
                                // At zero, the display is forced to "00:00" and play() is called
                                // to toggle isStart off. The pause is posted only when sources
                                // exist, but isPlaying is cleared and the stop icon is shown
                                // either way.
                                if (playTime == 0) {
                                    List<MediaSourceBean> list = MyUtils.getSource(mContext);
                                    if (list == null || list.size() == 0) {
                                    } else {
                                        EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_PAUSE, ""));
                                    }
                                    isPlaying = false;

                                    mAsIvPlay.setImageDrawable(getResources().getDrawable(R.mipmap.sleep_icon_stop));
                                    mAsTvTime.setText("00:00");

                                    try {
                                        play();
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                } else {
                                    // Otherwise the new remaining time is shown and the next tick
                                    // is queued; 300 becomes 299, and another tick follows.
                                    mAsTvTime.setText(MyUtils.getTimeBySecond(playTime));
                                    mHandler.sendEmptyMessage(1);//继续下一秒的倒计时
                                }
                            } else {
                                // Reached only by a tick that fires after the session ended: the
                                // saved duration is restored for display, and the sounds are
                                // paused if any sources are configured.
                                playTime = (int) SPUtils.get(mContext, "play_time", 300);
                                mAsTvTime.setText(MyUtils.getTimeBySecond(playTime));

                                List<MediaSourceBean> list = MyUtils.getSource(mContext);
                                if (list == null || list.size() == 0) {
                                } else {
                                    EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_PAUSE, ""));
                                    isPlaying = false;
                                    mAsIvPlay.setImageDrawable(getResources().getDrawable(R.mipmap.sleep_icon_stop));
                                }
                            }
                        }
                    }, 1000);
                    break;
            }

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // A running session goes on while the screen is locked or left: its countdown keeps
        // counting and its sounds keep playing until it ends. Only finishing the screen stops them.
        if (isStart && !isFinishing()) return;
        // Reached when no session runs or when the screen is finishing. The countdown is reset
        // from the wheel minutes and saved, and the service's sounds are paused, so leaving the
        // idle screen silences even sounds started with the play icon.
        playTime = choseTime*60;
        mAsTvTime.setText(MyUtils.getTimeBySecond(playTime));

        SPUtils.put(mContext, "play_time",playTime);
        List<MediaSourceBean> list = MyUtils.getSource(mContext);
        if (list == null || list.size() == 0) {
        } else {
            EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_PAUSE, ""));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown ticks would otherwise end the session on the released player.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer!=null){
            mediaPlayer.release();}
    }

    @Override
    protected boolean isBlackStatusBarTextView() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Matches the back icon: the system back action is refused with a toast while a session
        // runs.
        if (!isStart){
            super.onBackPressed();
        }else {
            Toast.makeText(mContext, "正在睡眠中噢！", Toast.LENGTH_SHORT).show();
        }
    }


}
