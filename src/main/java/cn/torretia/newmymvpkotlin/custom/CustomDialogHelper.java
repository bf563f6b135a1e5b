/*
 * Keeps a single static loading dialog: showDialog first dismisses the previous one if it is still
 * visible, then creates and shows a new one, and hideDialog does nothing when none is showing.
 */
package cn.torretia.newmymvpkotlin.custom;

import android.app.Activity;

public class CustomDialogHelper {
    private static CustomDialog mCustomDialog;

    public static void showDialog(Activity activity, String msg, boolean cancelable) {
        hideDialog();
        mCustomDialog = new CustomDialog(activity, msg, cancelable);
        mCustomDialog.show();
    }

    public static void hideDialog() {
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
    }
}
