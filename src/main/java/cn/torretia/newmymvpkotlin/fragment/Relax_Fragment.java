/*
 * Screen with a horizontal title strip and a pager, both built from one list of sleep sources
 * fetched with resource id 0. After a successful, non-empty response, the first source becomes the
 * selected title. It gets a WhiteNoiseNatureFragment page, and every other source gets a
 * WhiteNoiseCommonFragment page. Tapping a title stores it as selected, moves the pager to the
 * same position and redraws the strip so only that title shows as selected. The response callback,
 * the pager adapter and the title adapter all share mFragments, mSleepSourceBeans and the
 * selection.
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.api.mapi.BaseEntity;
import cn.torretia.newmymvpkotlin.api.mapi.BaseObserver;
import cn.torretia.newmymvpkotlin.api.mapi.RetrofitMethod;
import cn.torretia.newmymvpkotlin.bean.SleepSourceBean;
import cn.torretia.newmymvpkotlin.custom.NoSlideViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Relax_Fragment extends BaseFragment {
    private RecyclerView mFwnRvTitle;
    private NoSlideViewPager mFwnVp;
    /**
     * Pages are kept in the same order as mSleepSourceBeans, so a title's position is also its
     * page index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private TitleAdapter mTitleAdapter;
    private List<SleepSourceBean> mSleepSourceBeans;


    @Override
    protected void initView(View mRootView) {
        mFwnRvTitle = mRootView.findViewById(R.id.fwn_rv_title);
        mFwnVp = mRootView.findViewById(R.id.fwn_vp);
    }

    @Override
    protected void initData() {
        mFwnRvTitle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mTitleAdapter = new TitleAdapter();
        mFwnRvTitle.setAdapter(mTitleAdapter);
        // Requests the top-level list with resource id 0; each common page later requests its own
        // children using its source's resource id.
        RetrofitMethod.sleepSource(0, new BaseObserver<BaseEntity<List<SleepSourceBean>>>() {
            @Override
            public void onNext(BaseEntity<List<SleepSourceBean>> listBaseEntity) {
                // A null list ends the callback before the success check, so the strip and the
                // pager stay empty.
                if (listBaseEntity.getData() == null) {
                    return;
                }
                Log.d("yxdyxdyxdy", "" + listBaseEntity.getData());
                if (listBaseEntity.isSuccess() && listBaseEntity.getData() != null && listBaseEntity.getData().size() != 0) {
                    listBaseEntity.getData().remove(listBaseEntity.getData());
                    mSleepSourceBeans = listBaseEntity.getData();

                    // The first entry is selected before setNewData, so the title adapter draws it
                    // as selected on the first bind.
                    mSleepSourceBean_selected = mSleepSourceBeans.get(0);//设置默认值
                    Log.d("yxdyxdyxdy111", "" + mSleepSourceBean_selected);
                    // One page per source: index 0 gets the nature page and the rest get common
                    // pages; for example, 4 sources give 1 nature page and 3 common pages.
                    for (int i = 0; i < mSleepSourceBeans.size(); i++) {
                        if (i == 0) {
                            mFragments.add(WhiteNoiseNatureFragment.newInstance(mSleepSourceBeans.get(0)));
                        } else {
                            mFragments.add(WhiteNoiseCommonFragment.newInstance(mSleepSourceBeans.get(i)));
                        }
                    }

                    mTitleAdapter.setNewData(listBaseEntity.getData());
                    // The adapter is created only after mFragments is filled, because getCount
                    // reads its size.
                    mMyPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
                    mFwnVp.setAdapter(mMyPagerAdapter);
                    // The limit is the source count minus one, so with 4 sources 3 pages stay
                    // alive off screen besides the current one, and every page keeps its state
                    // when the user switches.
                    mFwnVp.setOffscreenPageLimit(mSleepSourceBeans.size() - 1);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relax;
    }

    @Override
    protected void initEvent() {

    }


    private MyPagerAdapter mMyPagerAdapter;

    private SleepSourceBean mSleepSourceBean_selected;

    /**
     * Serves pages straight from mFragments, with titles from mSleepSourceBeans at the same index;
     * both lists must stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mSleepSourceBeans.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    public class TitleAdapter extends BaseQuickAdapter<SleepSourceBean, BaseViewHolder> {
        public TitleAdapter() {
            super(R.layout.item_title);
        }

        @Override
        protected void convert(BaseViewHolder helper, SleepSourceBean item) {
            TextView tv = helper.getView(R.id.it_ic_back_white);
            tv.setText(item.getName());
            // Compared by reference: the selection is the object taken from the list, so only that
            // exact row shows as selected.
            tv.setSelected(item == mSleepSourceBean_selected);
            tv.setOnClickListener(view -> {
                mSleepSourceBean_selected = item;
                // The row's layout position equals its page index, because titles and pages come
                // from the same list order.
                mFwnVp.setCurrentItem(helper.getLayoutPosition());
                // Rebinds every row so the old title loses its selected state and the new one
                // gains it.
                notifyDataSetChanged();
            });
        }
    }

}
