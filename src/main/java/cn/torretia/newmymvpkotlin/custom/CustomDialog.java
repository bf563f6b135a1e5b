/*
 * A progress dialog that swaps in a custom loading layout with a text message and sizes its window
 * to 60% of the screen width. The three-argument constructor stores the message and the cancel
 * flag, and onCreate applies them, so they take effect when the dialog is first shown.
 */
package cn.torretia.newmymvpkotlin.custom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import cn.torretia.newmymvpkotlin.R;

public class CustomDialog extends ProgressDialog {
    private Activity mActivity;
    private CharSequence mMsg;
    private boolean mCancelable;

    public CustomDialog(Activity activity, CharSequence msg, boolean cancelable) {
        this(activity, R.style.CustomDialog);
        this.mActivity = activity;
        this.mMsg = msg;
        this.mCancelable = cancelable;
    }

    /**
     * Used on its own, this constructor leaves mMsg null and mCancelable false, so back presses
     * and outside touches do not cancel the dialog.
     */
    public CustomDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);
        setContentView(R.layout.load_dialog);
        TextView loadDialogTipText = findViewById(R.id.tv_load_dialog);//这是一个自定义的progressbar  layout中  textiview
        loadDialogTipText.setText(mMsg);

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        //获取device屏幕的宽，弹窗宽度取其60%
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a 1079-pixel-wide display gives 647.4, which the cast truncates to 647.
        lp.width = (int) (display.getWidth() * 0.6);
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }
}
