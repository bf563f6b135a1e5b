/*
 * Wraps a ViewPager in a FrameLayout and builds every page up front: setBannerData copies the
 * data, inflates one view per item with a click handler bound to that item, and installs an
 * adapter that serves those fixed views. loadImage stores the filling callback and runs it over
 * the current pages, and setBannerData runs it again, so the two can be called in either order.
 * Auto-play advances one page per interval on a main-looper Handler, wrapping to the first page,
 * pauses while a finger is down, stops on detach and restarts on attach while still enabled.
 */
package cn.torretia.newmymvpkotlin.myview.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的广告 Banner：每条数据一页，页面由 setBannerData 的布局生成，
 * 内容由 loadImage 的回调填充。
 */
public class XBanner extends FrameLayout {
    // 自动翻页间隔
    private static final long AUTO_PLAY_INTERVAL = 3000L;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * dataList and itemViews are replaced together and share indexes, which loadItems relies on.
     */
    private List<BaseBannerInfo> dataList = new ArrayList<>();
    private List<View> itemViews = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;
    /**
     * Remembers that auto-play was requested, so a touch release and reattaching know to restart
     * it.
     */
    private boolean autoPlay = false;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = itemViews.size();
            if (count > 1) {
                // Example with 3 pages on page 2: (2 + 1) % 3 = 0 returns to the first page. With
                // fewer than two pages nothing moves, but the task keeps reposting itself.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 填充每一页的内容
     */
    public interface XBannerAdapter {
        /**
         * Called once per page with its data item, its inflated view and its index.
         */
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /**
     * 点击某一页
     */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /**
     * 每条数据用 layoutId 生成一页，回到第一页
     */
    public void setBannerData(@LayoutRes int layoutId, List<? extends BaseBannerInfo> data) {
        // 存一份，调用方之后改自己的列表不影响这里
        final List<BaseBannerInfo> models = new ArrayList<>(data);
        final List<View> pages = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            // Inflated against the pager for its layout params but not attached; instantiateItem
            // attaches it.
            View itemView = inflater.inflate(layoutId, viewPager, false);
            // The lambda captures this call's models and position, so a click reports the data set
            // the page was built from.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, models.get(position), v, position);
                }
            });
            pages.add(itemView);
        }
        dataList = models;
        itemViews = pages;
        // A new adapter per call replaces the old one, so the pager shows the new pages and their
        // count.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns each page as its own key, so an identity comparison is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View itemView = pages.get(position);
                // Each view is pre-built and reused, so destroyItem must remove it before it can
                // be added again.
                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Fills the new pages at once when a filling callback is already set.
        loadItems();
    }

    /**
     * 设置填充回调，已有的页面马上填充，之后 setBannerData 的页面也用它
     */
    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        loadItems();
    }

    private void loadItems() {
        // Without a callback the pages stay as inflated until loadImage fills them.
        if (bannerAdapter == null) {
            return;
        }
        for (int i = 0; i < itemViews.size(); i++) {
            bannerAdapter.loadBanner(this, dataList.get(i), itemViews.get(i), i);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void startAutoPlay() {
        autoPlay = true;
        // Removing first keeps a single pending nextPage, so repeated calls only reset the timer.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(nextPage);
    }

    // 手指按住时暂停轮播，松开后重新计时
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only acts while auto-play is on, so a touch never starts a stopped banner.
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(nextPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Restarts the full interval from the moment of release.
                startAutoPlay();
            }
        }
        // The event is always passed on, so the pager still receives swipes.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            // Restarts the timer removed in onDetachedFromWindow; autoPlay itself stayed set.
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(nextPage);
    }
}
