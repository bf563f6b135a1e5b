/*
 * Builds three popups that all share one static Dialog slot, so opening any of them dismisses
 * whichever was open before. The manual-service and test dialogs are centred, 330 dp wide, and
 * report confirm or cancel through OnConfirmManualListener. The time dialog is bottom-anchored and
 * full width, and it reports a minute count from 1 to 60 through OnDialogListener. The last chosen
 * minute count also stays in the static choseTime field after the dialog closes.
 */
package cn.torretia.newmymvpkotlin.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.torretia.newmymvpkotlin.R;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DialogManager {

    /**
     * Holds the dialog most recently built by any show method; the button handlers dismiss
     * whatever this field holds when they are clicked.
     */
    private static Dialog mCommonDialog;
    /**
     * Minutes picked in the time dialog. It is reset to 30 each time that dialog opens and updated
     * on every wheel selection, so it can be read after the dialog closes.
     */
    public static int choseTime = 30;

    /**
     * 人工服务
     */
    public static void showManualDialog(Activity act, String text, final OnConfirmManualListener dialogListener) {
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_manual, null);
        if (mCommonDialog != null) {
            mCommonDialog.dismiss();
        }
        mCommonDialog = new Dialog(act, R.style.dialog_from_center_bg_transparent);
        mCommonDialog.setContentView(view);
        mCommonDialog.setCancelable(true);
        mCommonDialog.getWindow().setGravity(Gravity.CENTER);
        mCommonDialog.show();

        TextView tvText = view.findViewById(R.id.dialog_text);
        tvText.setText(text);

        WindowManager.LayoutParams params = mCommonDialog.getWindow().getAttributes();
        // applyDimension converts 330 dp to pixels for the current density; for example, density
        // 3.0 gives 990 pixels.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330,
                act.getResources().getDisplayMetrics());
        mCommonDialog.getWindow().setAttributes(params);
        // 确定
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialogListener.confirm();
            mCommonDialog.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialogListener.cancel();
            mCommonDialog.dismiss();
        });
    }
    /**
     * Button callbacks: confirm for the confirm button, cancel for the cancel button.
     */
    public interface OnConfirmManualListener{
        void confirm();

        void cancel();
    }

    /**
     * 选择时间
     */
    public static void showChoseTimeDialog(Activity act, final OnDialogListener dialogListener) {
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_chose_time, null);
        if (mCommonDialog != null) {
            mCommonDialog.dismiss();
        }
        mCommonDialog = new Dialog(act, R.style.dialog_from_bottom);
        mCommonDialog.setContentView(view);
        mCommonDialog.setCancelable(true);
        mCommonDialog.show();
        //设置弹窗大小
        Window dialogWindow = mCommonDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // A dim amount of zero leaves the screen behind the bottom sheet undimmed; the width below
        // then takes the full display width in pixels.
        params.dimAmount = 0.0f;
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取device屏幕的宽
        Display display = act.getWindowManager().getDefaultDisplay();
        params.width = display.getWidth();
        mCommonDialog.getWindow().setAttributes(params);

        //获取控件
        TextView tvConfirm = view.findViewById(R.id.act_tv_confirm);
        TextView tvCancel = view.findViewById(R.id.act_tv_cancel);
        WheelView wheelTime = view.findViewById(R.id.wheelview);

        wheelTime.setTextSize(40);
        wheelTime.setLineSpacingMultiplier(1.5f);
        wheelTime.setDividerType(WheelView.DividerType.CIRCLE);

        List<Object> mOptionsItems = new ArrayList();
        // The items are the integers 1 through 60, so wheel index n maps to n + 1 minutes; for
        // example, index 29 is 30.
        for (int i = 1; i < 61; i++) {
            mOptionsItems.add(i);
        }
        //默认选30min
        choseTime = 30;
        wheelTime.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        wheelTime.setOnItemSelectedListener(index -> {
            // The items were added as autoboxed Integers, so this cast unboxes them back to int.
            choseTime = (int) mOptionsItems.get(index);
        });

        // 确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then passes the current choseTime; with a null listener the
                // click only closes the dialog.
                mCommonDialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.clickConfirm(choseTime);
                }
            }
        });
        // 取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                if (dialogListener != null) {
                    // Cancel passes an empty string as its argument.
                    dialogListener.clickCancel("");
                }
            }
        });
    }
    /**
     * clickConfirm receives the chosen minutes as an Integer; clickCancel receives an empty string.
     */
    public interface OnDialogListener {

        void clickConfirm(Object obj);

        void clickCancel(Object obj);
    }

    /**
     * 测试代码
     */
    public static void testVipDialog(Context act, final OnConfirmManualListener dialogListener) {
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_test_vip, null);
        if (mCommonDialog != null) {
            mCommonDialog.dismiss();
        }
        mCommonDialog = new Dialog(act, R.style.dialog_from_center_bg_transparent);
        mCommonDialog.setContentView(view);
        mCommonDialog.setCancelable(true);
        // The back key can still cancel this dialog, but a touch outside it cannot.
        mCommonDialog.setCanceledOnTouchOutside(false);
        mCommonDialog.getWindow().setGravity(Gravity.CENTER);
        mCommonDialog.show();

        WindowManager.LayoutParams params = mCommonDialog.getWindow().getAttributes();
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330,
                act.getResources().getDisplayMetrics());
        mCommonDialog.getWindow().setAttributes(params);
        // 确定
        EditText edVipCode = view.findViewById(R.id.tvOpinionPhone);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Confirm succeeds only when the typed text exactly equals a fixed string; otherwise a
            // toast is shown and the dialog stays open.
            if (edVipCode.getText().toString().equals("my66666")) {
                dialogListener.confirm();
                mCommonDialog.dismiss();
            }else {
                Toast.makeText(act, "测试代码错误，请重新输入", Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialogListener.cancel();
            mCommonDialog.dismiss();
        });
    }
}
