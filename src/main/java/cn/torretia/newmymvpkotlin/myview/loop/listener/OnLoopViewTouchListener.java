/*
 * Callback that receives each MotionEvent its caller forwards to it.
 */
package cn.torretia.newmymvpkotlin.myview.loop.listener;

import android.view.MotionEvent;

public interface OnLoopViewTouchListener {
    void onTouch(MotionEvent event);

}
