/*
 * Callback receiving an item's position and View when it is clicked.
 */
package cn.torretia.newmymvpkotlin.myview.loop.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int position, View v);
}
