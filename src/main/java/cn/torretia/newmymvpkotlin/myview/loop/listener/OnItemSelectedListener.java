/*
 * Callback receiving the position and View of the item reported selected.
 */
package cn.torretia.newmymvpkotlin.myview.loop.listener;

import android.view.View;

public interface OnItemSelectedListener {
    void selected(int position, View v);

}
