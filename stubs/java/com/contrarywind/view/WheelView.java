// Stand-in for contrarywind WheelView (com.contrarywind.view.WheelView): a vertical picker that
// draws its adapter's items with the current one centred; drag or fling to turn it, and the
// listener gets the index it stops on. Text size is in sp.
package com.contrarywind.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** How the centre item is marked: CIRCLE draws a ring round it; unset draws two lines. */
    public enum DividerType {
        /**
         * Only CIRCLE is declared here, while the library's DividerType also has FILL and WRAP.
         */
        CIRCLE
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType;
    private float lineSpacingMultiplier = 1.6f;
    private float itemHeight;
    private int currentItem = 0;
    // Scroll position in px: item i is centred when scrollPos == i * itemHeight.
    private float scrollPos = 0f;
    private float lastY;
    // Flinging or gliding onto an item after the finger is lifted.
    private boolean settling = false;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        textPaint.setColor(a.getColor(0, 0xFF333333));
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        dividerPaint.setColor(0xFFD5D5D5);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        updateItemHeight();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        updateItemHeight();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        updateItemHeight();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        settling = false;
        currentItem = Math.max(0, Math.min(index, itemCount() - 1));
        scrollPos = currentItem * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void updateItemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        itemHeight = Math.max(fm.descent - fm.ascent, textPaint.getTextSize()) * lineSpacingMultiplier;
        scrollPos = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (textPaint.measureText("0000") + getPaddingLeft() + getPaddingRight());
        int h = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (dividerType == DividerType.CIRCLE) {
            canvas.drawCircle(cx, cy, itemHeight / 2f, dividerPaint);
        } else {
            canvas.drawLine(0, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, dividerPaint);
            canvas.drawLine(0, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, dividerPaint);
        }
        if (itemCount() == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int color = textPaint.getColor();
        int first = Math.max(0, (int) ((scrollPos - cy) / itemHeight) - 1);
        int last = Math.min(itemCount() - 1, (int) ((scrollPos + cy) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            float y = cy + i * itemHeight - scrollPos;
            // Items fade towards the edges.
            float distance = Math.min(1f, Math.abs(y - cy) / cy);
            textPaint.setAlpha((int) (Color.alpha(color) * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(adapter.getItem(i)), cx, y + baseline, textPaint);
        }
        textPaint.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollPos = clamp(scrollPos + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling(0, (int) scrollPos, 0, (int) -vy, 0, 0, 0, (int) maxScroll());
                settling = true;
                postInvalidateOnAnimation();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        int target = Math.round(scrollPos / itemHeight);
        float targetPos = target * itemHeight;
        if (Math.abs(targetPos - scrollPos) >= 1f) {
            // Fling over: glide onto the nearest item.
            scroller.startScroll(0, Math.round(scrollPos), 0, Math.round(targetPos - scrollPos), 200);
            postInvalidateOnAnimation();
            return;
        }
        settling = false;
        scrollPos = targetPos;
        invalidate();
        if (target != currentItem) {
            currentItem = target;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
    }

    private float maxScroll() {
        return (itemCount() - 1) * itemHeight;
    }

    private float clamp(float pos) {
        return Math.max(0, Math.min(pos, maxScroll()));
    }
}
