/*
 * A DialogFragment base whose subclasses give a layout id and bind views in convertView;
 * onCreateView inflates that layout and passes a ViewHolder around it together with this dialog.
 * Gravity and the outside-touch flag are set through chained setters before showing, saved in
 * onSaveInstanceState and read back in onCreate, so they survive recreation. onStart applies them
 * to the window each time the dialog starts, with a half-strength dim behind it. The cancel,
 * confirm and close-image setters are left to subclasses and return the dialog so calls can be
 * chained.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener;

/**
 * DialogFragment base: inflates intLayoutId(), hands the view to convertView through a ViewHolder,
 * and sizes the window in onStart (full width at the bottom, 85% of the screen elsewhere).
 */
public abstract class BaseNiceDialog extends DialogFragment {

    /**
     * Bundle keys for the two settings; onSaveInstanceState writes and onCreate reads them, so
     * both must use the same keys.
     */
    private static final String GRAVITY = "gravity";
    private static final String OUT_CANCEL = "out_cancel";

    /**
     * 弹窗位置
     */
    private int gravity = Gravity.CENTER;
    /**
     * 点击外部是否关闭
     */
    private boolean outCancel = true;

    protected ViewHolder viewHolder;
    /**
     * 宿主Activity，onAttach时赋值
     */
    protected Activity mContext;

    /**
     * Layout resource that onCreateView inflates.
     */
    public abstract int intLayoutId();

    /**
     * Called from onCreateView with a holder around the newly inflated root, so subclasses look up
     * and bind views here; it runs again whenever the fragment view is recreated.
     */
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    /**
     * The button setters return the dialog so they can be chained before show.
     */
    public abstract BaseNiceDialog setCancel(OnDialogClickListener listener);

    public abstract BaseNiceDialog setCancel(String cancelText, OnDialogClickListener listener);

    public abstract BaseNiceDialog setConfirm(OnDialogClickListener listener);

    public abstract BaseNiceDialog setConfirm(String sureText, OnDialogClickListener listener);

    public abstract BaseNiceDialog setImgCancel(OnDialogClickListener listener);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity host is kept; with any other Context mContext stays null, so subclasses
        // must check it.
        if (context instanceof Activity) {
            mContext = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate rather than onStart.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Fullscreen);
        // 重建时恢复位置和外部点击设置
        if (savedInstanceState != null) {
            // The current field values serve as defaults, so a bundle missing a key leaves that
            // setting unchanged.
            gravity = savedInstanceState.getInt(GRAVITY, gravity);
            outCancel = savedInstanceState.getBoolean(OUT_CANCEL, outCancel);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog or window there is nothing to configure, so the outside-touch flag and
        // window size are not applied.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(outCancel);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        // dimAmount only has an effect together with FLAG_DIM_BEHIND, which is added below.
        lp.dimAmount = 0.5f;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: on a 1080-pixel-wide screen a centered dialog gets (int)(1080 * 0.85) = 918
        // pixels; only a gravity exactly equal to Gravity.BOTTOM gets full width, so BOTTOM
        // combined with other flags falls into the 85% case.
        lp.width = gravity == Gravity.BOTTOM ? WindowManager.LayoutParams.MATCH_PARENT : (int) (screenWidth * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(GRAVITY, gravity);
        outState.putBoolean(OUT_CANCEL, outCancel);
    }

    /**
     * 设置弹窗位置，如 Gravity.BOTTOM
     */
    public BaseNiceDialog setGravity(int gravity) {
        // Takes effect at the next onStart; a dialog already showing keeps its current window
        // until then.
        this.gravity = gravity;
        return this;
    }

    /**
     * 设置点击外部是否关闭
     */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public void show(FragmentManager manager) {
        // Uses the subclass's simple name as the fragment tag, so two dialogs of the same class
        // shown at once share one tag.
        show(manager, getClass().getSimpleName());
    }
}
