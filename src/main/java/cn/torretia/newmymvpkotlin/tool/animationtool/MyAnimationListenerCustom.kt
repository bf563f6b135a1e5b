/*
 * Adapts Animation.AnimationListener to one callback that receives 1 on start, 2 on end and 3 on
 * repeat; callers here act only on 2.
 */
package cn.torretia.newmymvpkotlin.tool.animationtool

import android.view.animation.Animation

/**  * 动画播放状态表达  */
class MyAnimationListenerCustom(private val postState: (Int) -> Unit) :
    Animation.AnimationListener {

    //动画开始
    public override fun onAnimationStart(animation: Animation?) {
        postState.invoke(1)
    }

    //动画结束
    public override fun onAnimationEnd(animation: Animation?) {
        postState.invoke(2)
    }

    //动画重复
    public override fun onAnimationRepeat(animation: Animation?) {
        postState.invoke(3)
    }
}
