/*
 * Page for one sleep source passed in as a Serializable argument: it shows that source's directory
 * image and lists its child sources, fetched by its resource id. A row's play button downloads the
 * item, then marks that row as selected, posts the source image on EventBus and sets the play
 * icons. Tapping the row body downloads the item and opens RealxSoundActivity. Later
 * MUSIC_STATUS_UI messages update the selected row's elapsed time and icon when the playing file's
 * name matches the selected item's file name. The adapter and the event handler share the selected
 * item and two pairs of row views, the last played row and the current one.
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.activity.RealxSoundActivity;
import cn.torretia.newmymvpkotlin.api.mapi.BaseEntity;
import cn.torretia.newmymvpkotlin.api.mapi.BaseObserver;
import cn.torretia.newmymvpkotlin.api.mapi.RetrofitMethod;
import cn.torretia.newmymvpkotlin.bean.EventBusMessage;
import cn.torretia.newmymvpkotlin.bean.MediaPlayerStatusBean;
import cn.torretia.newmymvpkotlin.bean.SleepSourceBean;
import cn.torretia.newmymvpkotlin.config.MessageId;
import cn.torretia.newmymvpkotlin.download.DownloadListener;
import cn.torretia.newmymvpkotlin.service.MusicPlayService;
import cn.torretia.newmymvpkotlin.tool.MyUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteNoiseCommonFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the source and initData reads it back.
     */
    private static final String KEY_ID = "WhiteNoiseCommonFragment";
    private ImageView mFmIvImg;
    private RecyclerView mFmRv;

    private SleepSourceBean mSleepSourceBean;
    /**
     * Row item whose download finished most recently on this page; while it is null the event
     * handler only resets the last row.
     */
    private SleepSourceBean mSleepSourceBean_selected;

    public static WhiteNoiseCommonFragment newInstance(SleepSourceBean sleepSourceBean) {
        WhiteNoiseCommonFragment fragment = new WhiteNoiseCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ID, sleepSourceBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_white_noise_common;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume runs convert again, which re-links the selected item to whichever
        // row view now shows it.
        mMingxiangAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View mRootView) {
        mFmIvImg = mRootView.findViewById(R.id.fm_iv_img);
        mFmRv = mRootView.findViewById(R.id.fm_rv);
        mFmRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter is created here because both initData and onResume use it.
        mMingxiangAdapter = new MingxiangAdapter();
        mFmRv.setAdapter(mMingxiangAdapter);
    }

    @Override
    protected void initData() {
        // Without arguments or with a null bean, the page stays empty and no request is made.
        if (getArguments() != null) {
            mSleepSourceBean = (SleepSourceBean) getArguments().getSerializable(KEY_ID);
        }
        if (mSleepSourceBean == null) {
            return;
        }
        Glide.with(mFmIvImg).load(mSleepSourceBean.getDir_img()).into(mFmIvImg);
        // Children are requested by this source's resource id; a null, failed or empty response
        // leaves the list as it was.
        RetrofitMethod.sleepSource(mSleepSourceBean.getResource_id(), new BaseObserver<BaseEntity<List<SleepSourceBean>>>() {
            @Override
            public void onNext(BaseEntity<List<SleepSourceBean>> listBaseEntity) {
                if (listBaseEntity.getData() == null) {
                    return;
                }
                if (listBaseEntity.isSuccess() && listBaseEntity.getData() != null && listBaseEntity.getData().size() != 0) {
                    mMingxiangAdapter.setNewData(listBaseEntity.getData());
                }
            }
        });
    }


    private EventBusMessage meventBusMessage;
    /**
     * Runs on the main thread because it changes views; only MUSIC_STATUS_UI messages get past the
     * first check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusMessage meventBusMessage) {
        if (meventBusMessage.getMessageId() != MessageId.MUSIC_STATUS_UI) {
            return;
        }
        this.meventBusMessage = meventBusMessage;

        // On every status message, the previous row is reset to 00:00 and the fsdy_ic_zt icon, so
        // a row that was switched away from stays stopped.
        if (im_tv_current_last != null) {
            im_tv_current_last.setText("00:00");
        }
        if (im_iv_play_last != null) {
            im_iv_play_last.setImageDrawable(getResources().getDrawable(R.mipmap.fsdy_ic_zt));
        }

        // Nothing more is updated until a row here has finished a download and become selected,
        // nor while that row is out of view.
        if (mSleepSourceBean_selected != null && im_tv_current_new != null) {
            // Matching uses only the part after the last '/', so "/a/b/rain.mp3" and "/c/rain.mp3"
            // both give "rain.mp3" and count as the same file. A path with no '/' gives index -1 +
            // 1 = 0, so the whole string is compared.
            MediaPlayerStatusBean mediaPlayerStatusBean = (MediaPlayerStatusBean) meventBusMessage.getObject();
            String file_path = mSleepSourceBean_selected.getFile_path();
            String selectedFileName = file_path.substring(file_path.lastIndexOf("/") + 1);
            if (mediaPlayerStatusBean.getFilePath().substring(mediaPlayerStatusBean.getFilePath()
                    .lastIndexOf("/") + 1).equals(selectedFileName)) {
//                如果是相等的，就直接改播放时间和播放状态即可
                im_tv_current_new.setText(MyUtils.getTimeBySecond(mediaPlayerStatusBean.getProgress())); //时间
                im_iv_play_new.setImageDrawable(mediaPlayerStatusBean.isPlaying() ? getResources().getDrawable
                        (R.mipmap.fsdy_ic_bf) : getResources().getDrawable(R.mipmap.fsdy_ic_zt)); //播放
            } else {
//            不是当前播放的，重置时间和播放状态
                im_tv_current_new.setText("00:00"); //时间
                im_iv_play_new.setImageDrawable(getResources().getDrawable
                        (R.mipmap.fsdy_ic_zt)); //播放
            }

        }
    }


    @Override
    protected void initEvent() {

    }

    private MingxiangAdapter mMingxiangAdapter;

    /**
     * Row views of the previously selected item, kept so later status messages and taps can reset
     * them.
     */
    private TextView im_tv_current_last;
    private ImageView im_iv_play_last;

    /**
     * Row views of the selected item. convert moves them to wherever that item is bound and clears
     * them when their holder is rebound to another item.
     */
    private TextView im_tv_current_new;
    private ImageView im_iv_play_new;

    public class MingxiangAdapter extends BaseQuickAdapter<SleepSourceBean, BaseViewHolder> {
        public MingxiangAdapter() {
            super(R.layout.item_sleep_common);
        }

        @Override
        protected void convert(BaseViewHolder helper, SleepSourceBean item) {
            ImageView im_tv_position = helper.getView(R.id.im_tv_position);
            ImageView im_iv_is_vip = helper.getView(R.id.im_iv_is_vip);
            TextView im_tv_item_title = helper.getView(R.id.im_ic_back_white);
            TextView im_tv_duration = helper.getView(R.id.im_tv_duration);
            TextView im_tv_current = helper.getView(R.id.im_tv_current);
            ImageView im_iv_play = helper.getView(R.id.im_iv_play);

            // Every bind starts at 00:00; only the event handler writes a real time, and only into
            // the selected row's view.
            im_tv_current.setText("00:00"); //时间
            // 行视图复用后，记下的当前行视图跟着选中的项走；别的项不再显示它的进度和播放图标
            if (item == mSleepSourceBean_selected) {
                im_tv_current_new = im_tv_current;
                im_iv_play_new = im_iv_play;
            } else if (im_iv_play == im_iv_play_new) {
                im_tv_current_new = null;
                im_iv_play_new = null;
                im_iv_play.setImageDrawable(getResources().getDrawable(R.mipmap.fsdy_ic_zt));
            }

            // Glide's RoundedCorners takes its radius in pixels, so the corners are 5 px whatever
            // the screen density.
            RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(5));
            //图片加载
            Glide.with((Context) mContext).load(item.getIcon_select_img()).apply(requestOptions).into(im_tv_position);
            // Only an is_vip of exactly 1 shows the badge; any other value hides it and frees its
            // space.
            im_iv_is_vip.setVisibility(item.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
            im_tv_item_title.setText(item.getName());
            im_tv_duration.setText(MyUtils.getTimeBySecond(item.getDuration())); //时间
            // The play button downloads the item first. Views change only once the download
            // finishes, and a failure only shows a toast.
            helper.getView(R.id.im_iv_play).setOnClickListener(view -> {
                RetrofitMethod.downloadSource(getActivity(), false, item, new DownloadListener() {
                    @Override
                    public void onStartDownload() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinishDownload(File file) {
                        // Order matters: the current views are moved into the last pair and given
                        // fsdy_ic_zt before the current pair is replaced. For example, with row A
                        // playing, tapping B makes A's views the last pair, resets A to 00:00 and
                        // makes B's views current. Tapping A again while A is current makes last
                        // and current the same view, so its time text is kept.
                        mSleepSourceBean_selected = item;
                        if (im_tv_current_new != null) {
                            im_tv_current_last = im_tv_current_new;
                        }
                        if (im_iv_play_new != null) {
                            im_iv_play_last = im_iv_play_new;
                            im_iv_play_last.setImageDrawable(getResources().getDrawable(R.mipmap.fsdy_ic_zt)); //播放
                        }
                        im_tv_current_new = im_tv_current;
//                        如果往返切换的，要保证上一首是停止状态的
                        if (im_tv_current_last != null && im_tv_current_last != im_tv_current_new) {
                            im_tv_current_last.setText("00:00"); //时间
                        }
                        im_iv_play_new = im_iv_play;
                        im_iv_play_new.setImageDrawable(getResources().getDrawable(R.mipmap.fsdy_ic_bf)); //播放
                        // Posts the parent source's directory image under MUSIC_IMG, not the
                        // tapped item's own icon.
                        EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_IMG, mSleepSourceBean.getDir_img()));
                        // The final icon depends on MusicPlayService.isPlaying at this moment:
                        // playing gives fsdy_ic_zt, otherwise fsdy_ic_bf, and this overrides the
                        // icon set just above.
                        if (MusicPlayService.isPlaying) {
                            im_iv_play_new.setImageDrawable(getResources().getDrawable(R.mipmap.fsdy_ic_zt));
                        } else {
                            im_iv_play_new.setImageDrawable(getResources().getDrawable(R.mipmap.fsdy_ic_bf));
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Toast.makeText(mContext, "下载失败,请重新下载", Toast.LENGTH_SHORT).show();
                    }

                });
            });

            // Tapping isc_ll downloads the item and then opens RealxSoundActivity; a failure shows a
            // toast.
            helper.getView(R.id.isc_ll).setOnClickListener(view -> {
                RetrofitMethod.downloadSource(getActivity(), false, item, new DownloadListener() {
                    @Override
                    public void onStartDownload() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinishDownload(File file) {
                        // readyGo is called without a bundle, so this intent carries no extras
                        // about the downloaded item.
                        readyGo(RealxSoundActivity.class);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Toast.makeText(mContext, "下载失败,请重新下载", Toast.LENGTH_SHORT).show();
                    }

                });

            });
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
