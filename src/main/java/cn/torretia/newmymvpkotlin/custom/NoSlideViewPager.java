package cn.torretia.newmymvpkotlin.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that cannot be swiped; pages change only through setCurrentItem.
 */
public class NoSlideViewPager extends ViewPager {

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 不拦截，子view照常收到触摸
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    // 不处理滑动
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
