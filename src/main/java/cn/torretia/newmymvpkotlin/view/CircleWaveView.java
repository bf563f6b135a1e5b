/*
 * Draws two filled circles at the view's centre that grow from minRaduis to maxRaduis and fade as
 * they grow, restarting every 3 seconds. The constructor reads the colour and radii from XML
 * attributes, and init then builds the paints and two endlessly repeating animators over those
 * radii. start runs the animators with the second 1.3 seconds behind the first, so the rings are
 * staggered. onDraw paints whatever radius and alpha the animators last wrote, and stop pauses the
 * animators and zeroes both circles.
 */
package cn.torretia.newmymvpkotlin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.torretia.newmymvpkotlin.R;

public class CircleWaveView extends View  {

    private Paint mpaint ,mpaint2;


    private ValueAnimator valueAnimator ,valueAnimator2;
    private Integer alpha = 0xff ,alpha2 = 0xff;
    private float mCoreRadius = 0 ,mCoreRadius2 = 0;

    private boolean running = false;

    private int mColor ;
    private int maxRaduis = 40;
    private int minRaduis = 20;


    public CircleWaveView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // A missing colour attribute falls back to opaque white, and the radius dimensions
            // default to 40 and 20.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyCircleWave);
            String color = ta.getString(R.styleable.MyCircleWave_Ripple_color);
            if (color==null)
                mColor = 0xffffffff;
            else
                mColor = Color.parseColor(ta.getString(R.styleable.MyCircleWave_Ripple_color));
            Log.e("BRaduis",maxRaduis+":"+minRaduis);
            maxRaduis = (int) ta.getDimension(R.styleable.MyCircleWave_Ripple_maxR,40);
            minRaduis = (int) ta.getDimension(R.styleable.MyCircleWave_Ripple_minR,20);
            ta.recycle();

        }
        init();
    }

    private void init() {
        mpaint = new Paint();
        mpaint2 = new Paint();

        mpaint.setColor(mColor);
        mpaint2.setColor(mColor);

        valueAnimator2 = ValueAnimator.ofInt(minRaduis, maxRaduis);
        valueAnimator2.setDuration(3000);
        valueAnimator2.addUpdateListener(animation -> {
            // Alpha is maxRaduis minus the radius, so with 40 and 20 it falls from 20 to 0 as the
            // circle grows. This listener does not invalidate, so the second circle is redrawn on
            // the first animator's frames.
            alpha2 = maxRaduis-(Integer) animation.getAnimatedValue();
            mCoreRadius2 = (Integer) animation.getAnimatedValue();
        });
        valueAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator2.setRepeatMode(ValueAnimator.RESTART);

        valueAnimator = ValueAnimator.ofInt(minRaduis, maxRaduis);
        valueAnimator.setDuration(3000);
        valueAnimator.addUpdateListener(animation -> {
            alpha = maxRaduis-(Integer) animation.getAnimatedValue();
            mCoreRadius = (Integer) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);



    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mpaint.setAlpha(alpha);
        mpaint2.setAlpha(alpha2);
        // The circles sit at the middle of the view.
        canvas.drawCircle(getWidth()/2,getHeight()/2,mCoreRadius,mpaint);
        canvas.drawCircle(getWidth()/2,getHeight()/2,mCoreRadius2,mpaint2);

    }

    /**
     * This changes only the alpha calculation; the animators keep the range that init gave them at
     * construction.
     */
    public void setRadius(int max,int min){
        maxRaduis = max;
        minRaduis = min;
    }

    public void start(){
        // running keeps repeated calls from restarting the animators.
        if (!running){
            valueAnimator.start();
            valueAnimator2.setStartDelay(1300);
            valueAnimator2.start();
            running = true;
        }
        invalidate();
    }

    public boolean getState(){
        return running;
    }

    public void stop(){
        if (running) {
            valueAnimator.pause();
            valueAnimator2.pause();
        }
        running = false;
        // Zeroing the radii and alpha and then redrawing clears both circles at once.
        alpha = 0;
        alpha2 = 0;
        mCoreRadius = 0;
        mCoreRadius2 = 0;
        invalidate();
    }
}
