/*
 * Builds single view animations (fade, slide, rotate, scale) and combined sets. Each single
 * builder sets the duration and fillAfter. When it is given a view, it starts the animation on
 * that view and, on end, posts clearAnimation, so the last frame lasts only until that posted call
 * runs; the view then shows its untransformed state. Every builder returns its animation. Passing
 * a null view yields an unstarted animation that can be grouped by setListAnimation.
 */
package cn.torretia.newmymvpkotlin.tool.animationtool

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

class AnimationTool {
    /**  * 透明度渐变动画 (参数是需要应用的View类控件)  * @param view  * @return  */
    fun setAlphaAnimation(
        view: View?,
        duration: Long = 1500,
        fromAlpha: Float = 0F,
        toAlpha: Float = 1F,
    ): Animation {
        // The defaults 0 to 1 fade the view in; the accelerate interpolator starts slowly and
        // speeds up toward full opacity.
        val mAlphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        mAlphaAnimation.duration = duration
        mAlphaAnimation.fillAfter = true
        mAlphaAnimation.interpolator = AccelerateInterpolator() // 加速
        if (view != null) {
            //设置动画播放监听
            mAlphaAnimation.setAnimationListener(MyAnimationListenerCustom { state: Int ->
                if (2 == state) view.post { view.clearAnimation() } //动画播放结束
            })
            view.startAnimation(mAlphaAnimation)
        }
        return mAlphaAnimation
    }

    /**  * 移动动画  * @param view   移动控件  * @param fromX 开始(第一帧)X位置  * @param toX 结束(最后一帧)X位置  * @param fromY 开始(第一帧)Y位置  * @param toY 结束(最后一帧)Y位置  * @param duration 播放时长  * @return Animation  */
    fun setMoveAnimation(
        view: View?,
        fromX: Float = -1000F,
        toX: Float = 0F,
        fromY: Float = 0F,
        toY: Float = 0F,
        duration: Long = 1500,
    ): Animation {
        // This constructor takes absolute pixel offsets from the view's position: the defaults
        // start it 1000 px to the left and slide it back to 0 on X.
        val mTranslateAnimation = TranslateAnimation(
            fromX,
            toX,
            fromY,
            toY
        )
        mTranslateAnimation.duration = duration
        // 动画结束时停留在结束位置
        mTranslateAnimation.fillAfter = true
        if (view != null) {
            //设置动画播放监听
            mTranslateAnimation.setAnimationListener(
                MyAnimationListenerCustom { state: Int ->
                    if (state == 2) view.post {
                        view.clearAnimation()
                    } //动画播放结束
                }
            )
            view.startAnimation(mTranslateAnimation)
        }
        return mTranslateAnimation
    }

    /**  * 旋转动画  * @param view  * @param fromDegrees 开始(第一帧)角度  * @param toDegrees 结束(最后一帧)角度  * @return Animation  */
    fun setRotateAnimation(
        view: View?,
        fromDegrees: Float = 0F,
        toDegrees: Float = 360F,
        duration: Long = 1500,
    ): Animation {
        // Both pivots are half of the view's own size, so it turns about its centre; the defaults
        // make one full turn.
        val mRotateAnimation = RotateAnimation(
            fromDegrees, toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        mRotateAnimation.duration = (duration)
        mRotateAnimation.fillAfter = true
        if (view != null) {
            //设置动画播放监听
            mRotateAnimation.setAnimationListener(MyAnimationListenerCustom { state: Int ->
                if (2 == state) view.post { view.clearAnimation() } //动画播放结束
            })
            view.startAnimation(mRotateAnimation)
        }
        return mRotateAnimation
    }

    /**  * 缩放动画  * @param view  * @param fromX 开始(第一帧)X轴  * @param fromY 开始(第一帧)Y轴  * @return Animation  */
    fun setScaleAnimation(
        view: View?,
        fromX: Float = 3F,
        fromY: Float = 3F,
        duration: Long = 1500,
    ): Animation {
        // Scale always ends at 1; the defaults 3 to 1 shrink the view from triple size to normal
        // about its centre.
        val mScaleAnimation = ScaleAnimation(
            fromX, 1f, fromY, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        mScaleAnimation.duration = (duration)
        mScaleAnimation.fillAfter = true
        if (view != null) {
            //设置动画播放监听
            mScaleAnimation.setAnimationListener(MyAnimationListenerCustom { state: Int ->
                if (2 == state) view.post { view.clearAnimation() } //动画播放结束
            })
            view.startAnimation(mScaleAnimation)
        }
        return mScaleAnimation
    }

    /**  * 自定义播放动画  * @param list  * @return AnimationSet  */
    fun setListAnimation(
        list: List<Animation>,
        vararg views: View,
    ): AnimationSet {
        // Passing true makes the set apply its own interpolator to every child. Children should be
        // built with a null view, otherwise each one has already started alone on its view.
        val mAnimationSet = AnimationSet(true)
        for (animation: Animation in list) {
            mAnimationSet.addAnimation(animation)
        }
        //设置动画播放监听
        mAnimationSet.setAnimationListener(MyAnimationListenerCustom { state: Int ->
            if (2 == state) {
                for (view: View in views) {
                    view.post { view.clearAnimation() }
                } //动画播放结束
            }
        })
        // The one set instance is started on every given view; with no views it is only returned.
        for (view: View in views) {
            view.startAnimation(mAnimationSet)
        }
        return mAnimationSet
    }
}
