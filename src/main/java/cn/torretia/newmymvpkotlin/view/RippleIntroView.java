/*
 * A layout that draws white ripple rings spreading out from its first child, fading as they widen.
 * Each draw paints rings from the child's edge outward and schedules run 80 ms later. run shifts
 * the ring offset by 2 pixels and requests the next draw, so the rings keep moving while the view
 * is shown.
 */
package cn.torretia.newmymvpkotlin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RippleIntroView extends RelativeLayout implements Runnable {

    private Bitmap mCacheBitmap;

    private int mMaxRadius = 130;
    private int mInterval = 50;
    private Paint mRipplePaint;
    private int count = 0;

    public RippleIntroView(Context context) {
        this(context, null);
    }

    public RippleIntroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleIntroView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 初始化画笔
        mRipplePaint = new Paint();
        mRipplePaint.setAntiAlias(true);
        mRipplePaint.setStyle(Paint.Style.STROKE);
        mRipplePaint.setColor(Color.parseColor("#FFFFFF"));
        mRipplePaint.setStrokeWidth(2);
        // 布局默认不调用onDraw，没有背景时也要画水波纹
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The cache bitmap matches the layout size, so a resize drops it and the next draw builds
        // a new one.
        if (null != mCacheBitmap) {
            mCacheBitmap.recycle();
            mCacheBitmap = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        View mTargetView = getChildAt(0);
        if (null == mTargetView) {
            return;
        }
        int width = mTargetView.getWidth();
        int height = mTargetView.getHeight();
        // Before the child is laid out its size is zero, and nothing is drawn.
        if (width == 0 || height == 0) {
            return;
        }
        // 获取原始view中心点
        float x = mTargetView.getX() + width/2;
        float y = mTargetView.getY() + height/2;
        int radius = width/2;

        if(null == mCacheBitmap){
            mCacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cacheCanvas = new Canvas(mCacheBitmap);
            super.onDraw(cacheCanvas);
            mRipplePaint.setAlpha(255);
        }


        int saveCount = canvas.save();
        for (int i = count; i <= mMaxRadius;) {
            // Rings start at offset count and step by mInterval. With count 0 they sit 0, 50 and
            // 100 px past the child's edge with alpha 255, 156 and 58, and alpha reaches 0 at
            // mMaxRadius.
            int alpha = 255 * (mMaxRadius - i) / mMaxRadius;
            mRipplePaint.setAlpha(alpha);
            canvas.drawCircle(x, y, radius + i, mRipplePaint);
            i += mInterval;
        }
        canvas.restoreToCount(saveCount);

        postDelayed(this, 80);
    }

    @Override
    public void run() {
        // This removes other pending copies posted by repeated draws, so updates do not stack up.
        // The modulo wraps count from 48 back to 0.
        removeCallbacks(this);
        count = (count + 2) % mInterval;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mCacheBitmap) {
            mCacheBitmap.recycle();
            mCacheBitmap = null;
        }
    }
}
