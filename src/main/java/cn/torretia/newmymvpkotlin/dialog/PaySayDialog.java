/*
 * Shows a payment dialog at the bottom of the screen built from dialog_pay_say, with a content
 * string, two radio options and a pay button. newInstance puts the content into the arguments, and
 * onCreate restores it into a field. convertView sets the text, selects cb_weixin and attaches the
 * click handler. On click, the handler turns the checked option into a type code for
 * OnPayClickListener and then closes the dialog.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener;

public class PaySayDialog extends BaseNiceDialog {

    /**
     * Only the content travels in the arguments; the button label and the listener are set
     * afterwards with setPayClickListener.
     */
    public static PaySayDialog newInstance(String content) {
        PaySayDialog dialog = new PaySayDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        /**设置Dialog位置在底部*/
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * 显示内容
     */
    private String content;
    /**
     * 确定文字
     */
    private String sureText;
    /**
     * 支付按钮监听
     */
    private OnPayClickListener payListener;
    /**
     * 支付方式选择
     */
    RadioGroup radioGroup;
    RadioButton wxCheckBox;
    RadioButton aliCheckBox;

    /**
     * 选择支付方式：1 微信，2 支付宝
     */
    private int payType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgumentsFromBundle();
    }

    private void getArgumentsFromBundle() {
        Bundle bundle = getArguments();
        // With no arguments, content remains null and the price view is set to null text.
        if (bundle == null) {
            return;
        }
        content = bundle.getString("content");
    }

    @Override
    public void convertView(ViewHolder viewHolder, BaseNiceDialog dialog) {
        // Order matters: this call stores the viewHolder field that initialCheckBox and
        // initialSureButton read.
        initialContentAndTitleImage(viewHolder);
        initialCheckBox();
        initialSureButton(dialog);
    }

    public void initialCheckBox() {
        radioGroup = viewHolder.getView(R.id.radioGroup);
        wxCheckBox = viewHolder.getView(R.id.cb_weixin);
        aliCheckBox = viewHolder.getView(R.id.cb_alibaba);
        // The group is cleared before cb_weixin is checked, so that option is selected every time
        // convertView runs.
        radioGroup.clearCheck();
        wxCheckBox.setChecked(true);
    }

    /**
     * 支付按钮
     */
    private void initialSureButton(BaseNiceDialog dialog) {
        Button btn_sure = viewHolder.getView(R.id.btn_pay_now);
        // A null or empty sureText leaves the label from the layout.
        if (!TextUtils.isEmpty(sureText)) {
            btn_sure.setText(sureText);
        }
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payListener != null) {
                    // Example: cb_weixin checked gives 1, and any other state gives 2. The field
                    // is assigned only when a listener exists.
                    payType = wxCheckBox.isChecked() ? 1 : 2;
                    payListener.onClick(payType);
                }
                // The dialog closes even when no listener is set.
                dialog.dismiss();
            }
        });
    }


    private void initialContentAndTitleImage(ViewHolder viewHolder) {
        // The content is set without checking it, so null content overwrites the layout's text.
        this.viewHolder = viewHolder;
        /**设置要显示的内容*/
        this.viewHolder.setText(R.id.tv_pay_price, content);
    }


    /**
     * The label stays as defined in the layout.
     */
    public BaseNiceDialog setPayClickListener(OnPayClickListener listener) {
        this.payListener = listener;
        return this;
    }

    /**
     * The label is applied in convertView, so call this before the view is built; the listener is
     * looked up only on click.
     */
    public BaseNiceDialog setPayClickListener(String sureText, OnPayClickListener listener) {
        this.sureText = sureText;
        this.payListener = listener;
        return this;
    }

    /**
     * 支付监听
     */
    public interface OnPayClickListener {
        /**
         * Receives 1 or 2 from the pay button handler.
         */
        void onClick(int type);
    }

    @Override
    public BaseNiceDialog setCancel(OnDialogClickListener listener) {
        return null;
    }

    @Override
    public BaseNiceDialog setCancel(String cancelText, OnDialogClickListener listener) {
        return null;
    }

    @Override
    public BaseNiceDialog setImgCancel(OnDialogClickListener listener) {
        return null;
    }

    @Override
    public BaseNiceDialog setConfirm(OnDialogClickListener listener) {
        return null;
    }

    @Override
    public BaseNiceDialog setConfirm(String sureText, OnDialogClickListener listener) {
        return null;
    }

    @Override
    public int intLayoutId() {
        // radioGroup, cb_weixin, tv_pay_price and btn_pay_now must exist in this layout, because
        // they are used without null checks.
        return R.layout.dialog_pay_say;
    }
}
