/*
 * Places its children on an ellipse and turns them through one angle shared by layout, touch,
 * animation and the auto-turn task. onLayout centres every child, then applyAngle moves, scales
 * and fades each one from the angle and sorts a back-to-front order that getChildDrawingOrder
 * reads. Dragging changes the angle directly, while release and the auto-turn runnable animate it
 * to a multiple of the step through turnTo, whose end handler normalises the angle and notifies
 * the listener when the front child changes. Auto-turning runs on a main-looper Handler and is
 * stopped by touch and by detaching.
 */
package cn.torretia.newmymvpkotlin.myview.loop.viw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.torretia.newmymvpkotlin.myview.loop.listener.OnItemSelectedListener;

/**
 * 手串转盘：子view排在一个椭圆上，拖动或自动旋转转动它，
 * 每次转到前面的那一个变了就回调 selected(position, view)。
 */
public class LoopRotarySwitchView extends RelativeLayout {
    // 自动旋转间隔
    private static final long AUTO_INTERVAL = 2000L;
    // 转过一格的动画时长
    private static final long TURN_DURATION = 400L;

    /**
     * Main-looper handler that schedules autoTurn, so it always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 当前转角（度），0 时第 0 个在正前方
    private float angle = 0f;
    /**
     * Starts at 0 to match the initial angle, so the listener is not called until a different
     * child reaches the front.
     */
    private int selectedIndex = 0;
    /**
     * Pointer x at the previous touch event; each drag delta is measured from it.
     */
    private float lastX;
    private boolean autoRotation = false;
    private ValueAnimator animator;
    private OnItemSelectedListener onItemSelectedListener;
    // 按深度从后到前的绘制顺序
    private Integer[] drawOrder = new Integer[0];

    private final Runnable autoTurn = new Runnable() {
        @Override
        public void run() {
            int count = getChildCount();
            if (count > 1) {
                // 下一个转到前面
                turnTo(Math.round(angle / step()) * step() - step());
            }
            // Reschedules itself every time, so it keeps running until its callbacks are removed,
            // even with 0 or 1 children.
            handler.postDelayed(this, AUTO_INTERVAL);
        }
    };

    public LoopRotarySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public boolean isAutoRotation() {
        return autoRotation;
    }

    public void setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        // Removing first leaves at most one pending autoTurn, so repeated calls do not speed up
        // the rotation.
        handler.removeCallbacks(autoTurn);
        if (autoRotation) {
            handler.postDelayed(autoTurn, AUTO_INTERVAL);
        }
    }

    /**
     * 转盘上的全部子view，按添加顺序
     */
    public List<View> getViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        return views;
    }

    private float step() {
        // The max with 1 avoids dividing by zero with no children. Example: 5 children give 72
        // degrees.
        return 360f / Math.max(1, getChildCount());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 子view都放在中心，位置由 applyAngle 的平移决定
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
        // Re-applied after each layout because the ellipse radii depend on the current view and
        // child sizes.
        applyAngle();
    }

    private void applyAngle() {
        int count = getChildCount();
        if (count == 0) {
            drawOrder = new Integer[0];
            return;
        }
        final float[] depth = new float[count];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Child i sits i steps further round the ellipse than child 0.
            double rad = Math.toRadians(angle + i * step());
            // 椭圆半径：横向到边，纵向到上下边
            float rx = (getWidth() - child.getWidth()) / 2f;
            float ry = (getHeight() - child.getHeight()) / 2f;
            // Cosine 1 puts a child at the bottom centre (front) and -1 at the top (back). Example
            // at 90 degrees: sine 1 puts it at the right edge and cosine 0 gives it middle depth.
            depth[i] = (float) Math.cos(rad);
            child.setTranslationX((float) (rx * Math.sin(rad)));
            child.setTranslationY(ry * depth[i]);
            // 前大后小，前亮后暗
            float scale = 0.6f + 0.4f * (depth[i] + 1f) / 2f;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.5f + 0.5f * (depth[i] + 1f) / 2f);
        }
        Integer[] order = new Integer[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        // Ascending depth puts the farthest child first, so nearer children are drawn over it.
        Arrays.sort(order, (a, b) -> Float.compare(depth[a], depth[b]));
        drawOrder = order;
        // Redraws so the new drawing order is used even when only translations changed.
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Falls back to natural order when the cached order no longer matches the child count,
        // such as after children were added or removed before the next layout.
        if (drawOrder.length != childCount) {
            return drawingPosition;
        }
        return drawOrder[drawingPosition];
    }

    /**
     * 正前方的子view下标
     */
    private int frontIndex() {
        int count = getChildCount();
        // The angle is negated because lowering it by one step brings the next child forward.
        // Example with 4 children: at -450, 450 / 90 = 5 and 5 % 4 = 1; at 90, -1 % 4 is -1 in
        // Java and is corrected to 3 below. With no children % count throws, so callers must check
        // first.
        int index = Math.round(-angle / step()) % count;
        return index < 0 ? index + count : index;
    }

    private void turnTo(float target) {
        if (animator != null) {
            // Cancelling sets that animation's own canceled flag, so only the newest animation
            // reports a selection.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(TURN_DURATION);
        animator.addUpdateListener(animation -> {
            // Each frame writes the shared angle, so a drag or a later turnTo continues from
            // wherever this animation stopped.
            angle = (float) animation.getAnimatedValue();
            applyAngle();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A canceled run skips selection because the animation that replaced it reports
                // instead.
                if (canceled || getChildCount() == 0) {
                    return;
                }
                // 角度保持在 0~360
                angle = angle % 360f;
                int index = frontIndex();
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.selected(index, getChildAt(index));
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时停住转动
                if (animator != null) {
                    animator.cancel();
                }
                handler.removeCallbacks(autoTurn);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 拖过整个宽度转半圈
                angle += (event.getX() - lastX) * 180f / Math.max(1, getWidth());
                lastX = event.getX();
                applyAngle();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手对齐最近的一个
                turnTo(Math.round(angle / step()) * step());
                // autoTurn was removed on ACTION_DOWN, so it is posted again here.
                if (autoRotation) {
                    handler.postDelayed(autoTurn, AUTO_INTERVAL);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the auto-turn removed in onDetachedFromWindow if the flag is still set.
        setAutoRotation(autoRotation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing pending callbacks keeps autoTurn from running on a detached view.
        handler.removeCallbacks(autoTurn);
        if (animator != null) {
            animator.cancel();
        }
    }
}
