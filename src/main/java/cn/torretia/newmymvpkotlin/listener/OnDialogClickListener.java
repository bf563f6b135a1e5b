/*
 * Single-method callback that receives the View that was clicked.
 */
package cn.torretia.newmymvpkotlin.listener;

import android.view.View;

public interface OnDialogClickListener {
    void onClick(View v);
}
