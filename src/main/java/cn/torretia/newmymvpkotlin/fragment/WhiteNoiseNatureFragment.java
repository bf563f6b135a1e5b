/*
 * Shows a four-column grid of sound items for the category bean passed in the arguments and tracks
 * which items are picked for playback. initData registers for EventBus, reads the argument, builds
 * the grid and requests the category's items, which fill the adapter and the header image.
 * Clicking an item first downloads its source; only after the download finishes is the item
 * toggled in a pick list capped at three, evicting the oldest pick. EventBus messages clear or
 * resync the same picks, so the click path and event() share mSourceData and
 * mSleepSourceBeanSelected.
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.api.mapi.BaseEntity;
import cn.torretia.newmymvpkotlin.api.mapi.BaseObserver;
import cn.torretia.newmymvpkotlin.api.mapi.RetrofitMethod;
import cn.torretia.newmymvpkotlin.bean.EventBusMessage;
import cn.torretia.newmymvpkotlin.bean.MediaSourceBean;
import cn.torretia.newmymvpkotlin.bean.SleepSourceBean;
import cn.torretia.newmymvpkotlin.config.MessageId;
import cn.torretia.newmymvpkotlin.download.DownloadListener;
import cn.torretia.newmymvpkotlin.tool.MyUtils;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteNoiseNatureFragment extends BaseFragment {
    private RecyclerView mFnRv;
    private ImageView mFnIvImg;
    /**
     * Assigned from every server response before its success check; stays null until one arrives,
     * which event() relies on to skip work.
     */
    private List<SleepSourceBean> mSourceData;
    private NatureAdapter mNatureAdapter;
    /**
     * Bundle key under which newInstance stores the category bean.
     */
    private static final String KEY_ID = "WhiteNoiseNatureFragment";
    /**
     * Category from the arguments: its resource id drives the request, and its dir image is shown
     * and broadcast after each download.
     */
    private SleepSourceBean mSleepSourceBean;
    /**
     * Picks in click order, oldest at index 0; setSleepSourceBeanForPlay keeps it at three or
     * fewer.
     */
    private List<SleepSourceBean> mSleepSourceBeanSelected = new ArrayList<>();

    public static WhiteNoiseNatureFragment newInstance(SleepSourceBean source) {
        WhiteNoiseNatureFragment fragment = new WhiteNoiseNatureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ID, source);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nature;
    }

    @Override
    protected void initView(View view) {
        mFnRv = view.findViewById(R.id.fn_rv);
        mFnIvImg = view.findViewById(R.id.fn_iv_img);
    }

    @Override
    protected void initEvent() {


    }

    @Override
    protected void initData() {
        // Registration happens before the argument check, so it occurs even when the fragment then
        // returns early.
        EventBus.getDefault().register(this);


        if (getArguments() != null) {
            mSleepSourceBean = (SleepSourceBean) getArguments().getSerializable(KEY_ID);
        }
        // With no category the adapter is never created and mSourceData stays null, so event()
        // returns at its first check.
        if (mSleepSourceBean == null) {
            return;
        }


        mFnRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mNatureAdapter = new NatureAdapter();
        mFnRv.setAdapter(mNatureAdapter);
        // The cast fails if the animator is not a SimpleItemAnimator; the catch only logs, leaving
        // change animations on when the grid is redrawn.
        try {
            ((SimpleItemAnimator) mFnRv.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        RetrofitMethod.sleepSource(mSleepSourceBean.getResource_id(), new BaseObserver<BaseEntity<List<SleepSourceBean>>>() {
            @Override
            public void onNext(BaseEntity<List<SleepSourceBean>> listBaseEntity) {
                mSourceData = listBaseEntity.getData();
                if (!listBaseEntity.isSuccess() || mSourceData == null || mSourceData.size() == 0) {
                    return;
                }
                // The header image is loaded only when the response holds items.
                Glide.with(mFnIvImg).load(mSleepSourceBean.getDir_img()).into(mFnIvImg);

                mNatureAdapter.setNewData(mSourceData);


            }
        });


    }

    public class NatureAdapter extends BaseQuickAdapter<SleepSourceBean, BaseViewHolder> {


        public NatureAdapter() {
            super(R.layout.item_nature);
        }

        @Override
        protected void convert(BaseViewHolder helper, SleepSourceBean item) {


            LinearLayout mInLl = helper.getView(R.id.in_ll);
            ImageView mInIvImg = helper.getView(R.id.in_iv_img);
            ImageView mInIvVip = helper.getView(R.id.in_iv_vip);
            TextView mInTvName = helper.getView(R.id.in_tv_name);
            // The VIP badge appears only when is_vip equals 1.
            mInIvVip.setVisibility(1 == item.getIs_vip() ? View.VISIBLE : View.GONE);
            mInLl.setSelected(item.isSelected());
            // The selected flag picks between the selected and unselected icon, matching the
            // selected state set on the row and name.
            Glide.with(mInIvImg).load(item.isSelected() ? item.getIcon_select_img() : item.getIcon_unselect_img()).into(mInIvImg);
            mInTvName.setText(item.getName());
            mInTvName.setSelected(item.isSelected());

            mInLl.setOnClickListener(v -> {
                // The toggle waits for onFinishDownload, so a failed download leaves the selection
                // unchanged.
                RetrofitMethod.downloadSource(getActivity(), true, item, new DownloadListener() {
                    @Override
                    public void onFinishDownload(File target) {
                        setSleepSourceBeanForPlay(item);
                        // Tells listeners which category image to show with the sound just
                        // toggled.
                        EventBus.getDefault().post(new EventBusMessage(MessageId.MUSIC_IMG, WhiteNoiseNatureFragment.this.mSleepSourceBean.getDir_img()));
                    }

                    @Override
                    public void onStartDownload() {

                    }

                    @Override
                    public void onProgress(int progress) {


                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failure only shows a toast and logs; no selection state is touched.
                        Toast.makeText(mContext, "下载失败,请重新下载", Toast.LENGTH_SHORT).show();
                        LogUtils.e("aaaaaaa", e.getLocalizedMessage());
                    }
                });


            });


        }

    }

    /**
     * Example: picks A,B,C and D is clicked: D is added (size 4), A is found in mSourceData by
     * reference, deselected and removed, leaving B,C,D. If A is not found by reference the list
     * stays at four. Clicking a picked item just deselects and removes it.
     */
    private synchronized void setSleepSourceBeanForPlay(SleepSourceBean nowClick) {
        nowClick.setSelected(!nowClick.isSelected());//取反
        if (!nowClick.isSelected()) {//将其赶出队列
            mSleepSourceBeanSelected.remove(nowClick);
        } else {//将其插入队列
            mSleepSourceBeanSelected.add(nowClick);
            if (mSleepSourceBeanSelected.size() > 3) {//最大数量为3，如果超出,则获取最开始选择的那个,删除被选择的,取消选择UI
                SleepSourceBean del = mSleepSourceBeanSelected.get(0);//准备被删除的
                for (SleepSourceBean mSourceDatum : mSourceData) {
                    if (mSourceDatum == del) {//匹配到对应的需要删除的
                        mSourceDatum.setSelected(false);
                        mSleepSourceBeanSelected.remove(0);//删除
                        break;
                    }

                }

                // The evicted item can sit anywhere in the grid, so every cell is redrawn.
                mNatureAdapter.notifyItemRangeChanged(0, mSourceData.size());
                return;
            }


        }
        mNatureAdapter.notifyItemRangeChanged(0, mSourceData.size());
    }


    /**
     * Runs on the main thread, so adapter calls here are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusMessage eventBusMessage) {//和本地记录的数据相比较,全部是大自然的声音时同步选中状态
        // Until a response with data has arrived (or with no category) there is no grid to sync.
        if (mSourceData == null) {
            return;
        }
        // There is no return here; the checks below compare against other ids, so nothing more
        // runs for this message.
        if (eventBusMessage.getMessageId() == MessageId.MUSIC_UNNATURE) {
            mSleepSourceBeanSelected.clear();
            for (SleepSourceBean mSourceDatum : mSourceData) {
                mSourceDatum.setSelected(false);
            }
            mNatureAdapter.notifyDataSetChanged();

        }


        if (eventBusMessage.getMessageId() == MessageId.MUSIC_START || eventBusMessage.getMessageId() == MessageId.MUSIC_PAUSE) {
            // An empty stored list leaves allNatureSource true, so START adds nothing and PAUSE
            // still clears every pick.
            List<MediaSourceBean> allSource = MyUtils.getSource(mContext);
            boolean allNatureSource = true;
            for (MediaSourceBean mediaSourceBean : allSource) {
                if (!mediaSourceBean.isNature()) {
                    allNatureSource = false;
                    break;
                }
            }
            if (!allNatureSource) {//不是全部大自然的声音,则不执行下面的数据了
                return;
            }


            // Names are matched without the three-pick cap, so more than three stored nature
            // sources all end up selected.
            if (eventBusMessage.getMessageId() == MessageId.MUSIC_START) {
                for (MediaSourceBean mediaSourceBean : allSource) {//和最顶层的数据进行比较
                    for (SleepSourceBean mSourceDatum : mSourceData) {
                        // Stored sources are matched to items by name; an item already selected is
                        // not added twice.
                        if (mediaSourceBean.getSourceName().equals(mSourceDatum.getName()) && !mSleepSourceBeanSelected.contains(mSourceDatum)) {
                            mSourceDatum.setSelected(true);
                            mSleepSourceBeanSelected.add(mSourceDatum);
                        }
                    }
                }
                mNatureAdapter.notifyItemRangeChanged(0, mSourceData.size());

            }


            // A pause drops every pick and marks all items unselected.
            if (eventBusMessage.getMessageId() == MessageId.MUSIC_PAUSE) {//刷新UI,全部取消选中
                mSleepSourceBeanSelected.clear();
                for (SleepSourceBean mSourceDatum : mSourceData) {
                    mSourceDatum.setSelected(false);
                }

                mNatureAdapter.notifyItemRangeChanged(0, mSourceData.size());
            }

        }
    }


}
