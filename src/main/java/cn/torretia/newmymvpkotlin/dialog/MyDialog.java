/*
 * Builds a dialog anchored at the bottom of the screen. It can show a title, a title image,
 * content text, a cancel button, a confirm button and a close image. The newInstance overloads
 * pack the title, image id, content and underline flag into the arguments Bundle, and onCreate
 * copies them back into fields. convertView then binds those fields to the views of dialog_common.
 * Button texts and the cancel listener are read when convertView runs, so they must be set before
 * it; the other listeners are read only when clicked, and every click dismisses the dialog.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener;

public class MyDialog extends BaseNiceDialog {

    /**
     * 单按钮
     */
    private static final int SINGLE_BUTTON_TYPE = 0;
    /**
     * 双按钮
     */
    private static final int DOUBLE_BUTTON_TYPE = 1;

    /**
     * 取消文字
     */
    private String cancelText;
    /**
     * 确定文字
     */
    private String sureText;
    /**
     * 取消按钮监听
     */
    private OnDialogClickListener cancelListener;
    /**
     * 确定按钮监听
     */
    private OnDialogClickListener sureListener;
    /**
     * 取消图片监听
     */
    private OnDialogClickListener cancelImgListener;
    /**
     * 按钮类型
     */
    private int type = SINGLE_BUTTON_TYPE;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 图片id
     */
    private int imageId;
    /**
     * 是否显示下滑线
     */
    private boolean isUnderLine;
    /**
     * 标题控件
     */
    TextView titleView;
    /**
     * Looked up in convertView and hidden there when imageId is 0 or less.
     */
    ImageView titleImage;


    /**
     * Title is passed as null, so the title view ends up hidden; isUnderLine decides whether the
     * cancel text is underlined.
     */
    public static MyDialog newInstance(int imageId, String content, boolean isUnderLine) {
        MyDialog dialog = new MyDialog();
        initialDialog(null, imageId, content, isUnderLine, dialog);
        return dialog;
    }

    public static MyDialog newInstance(String title, int imageId, String content) {
        MyDialog dialog = new MyDialog();
        initialDialog(title, imageId, content, false, dialog);
        return dialog;
    }

    /**
     * No title and no underline, so only the image and content are shown.
     */
    public static MyDialog newInstance(int imageId, String content) {
        MyDialog dialog = new MyDialog();
        initialDialog(null, imageId, content, false, dialog);
        return dialog;
    }

    public static MyDialog newInstance(String title, int imageId, String content, boolean isUnderLine) {
        MyDialog dialog = new MyDialog();
        initialDialog(title, imageId, content, isUnderLine, dialog);
        return dialog;
    }

    /**
     * Shared by all four factories. The key strings here must match the ones
     * getArgumentsFromBundle reads. A null title is stored as null and reads back as null.
     */
    private static void initialDialog(String title, int imageId, String content, boolean isUnderLine, MyDialog dialog) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("imageId", imageId);
        bundle.putString("title", title);
        bundle.putBoolean("isUnderLine", isUnderLine);
        dialog.setArguments(bundle);
        /**设置Dialog位置在底部*/
        dialog.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the arguments into fields so that convertView can bind them.
        getArgumentsFromBundle();
    }

    private void getArgumentsFromBundle() {
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults (null texts, imageId 0, no underline),
        // which hides both the title and the image.
        if (bundle == null) {
            return;
        }
        content = bundle.getString("content");
        // getInt returns 0 for a missing key, and initialContentAndTitleImage treats 0 as no
        // image.
        imageId = bundle.getInt("imageId");
        title = bundle.getString("title");
        isUnderLine = bundle.getBoolean("isUnderLine");
    }

    @Override
    public void convertView(ViewHolder viewHolder, BaseNiceDialog dialog) {
        // These two are fetched here because initialContentAndTitleImage uses the fields directly
        // instead of going through the holder.
        titleView = viewHolder.getView(R.id.dialog_title);
        titleImage = viewHolder.getView(R.id.imageview_title_image);

        // Must run first: it stores the viewHolder field that the three helpers after it read.
        initialContentAndTitleImage(viewHolder);
        initialCancelButton(dialog);
        initialSureButton(dialog);
        initialCancelImg(dialog);
    }

    /**
     * 取消图片
     */
    private void initialCancelImg(BaseNiceDialog dialog) {
        // The null check lets a layout without this image still bind. A click notifies
        // cancelImgListener if it is set and dismisses in every case.
        ImageView iv_cancel = viewHolder.getView(R.id.img_my_cancel);
        if (iv_cancel != null) {
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelImgListener != null) {
                        cancelImgListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 确定按钮
     */
    private void initialSureButton(BaseNiceDialog dialog) {
        Button btn_sure = viewHolder.getView(R.id.btn_my_sure);
        // A null or empty sureText keeps the label from the layout.
        if (!TextUtils.isEmpty(sureText)) {
            btn_sure.setText(sureText);
        }
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureListener != null) {
                    sureListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 取消按钮，无文字且无监听时隐藏
     */
    private void initialCancelButton(BaseNiceDialog dialog) {
        Button btn_cancel = viewHolder.getView(R.id.btn_my_cancel);
        // The cancel side is hidden only when both the text and the listener are missing.
        // setCancel(listener) alone keeps it visible while cancelText stays null.
        if (TextUtils.isEmpty(cancelText) && cancelListener == null) {
            // The whole left container is hidden, not just the button.
            viewHolder.getView(R.id.ll_left_btn).setVisibility(View.GONE);
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
            /**设置文字*/
            btn_cancel.setText(cancelText);
            /**点击监听*/
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
        }
        /**添加下滑线*/
        if (isUnderLine) {
            // Reached even when the cancel side was hidden above, since this check is separate
            // from the visibility branch.
            btn_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    private void initialContentAndTitleImage(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;

        /**设置要显示的内容*/
        if (!TextUtils.isEmpty(content)) {
            // Empty content leaves the layout's own text in place.
            this.viewHolder.setText(R.id.dialog_content, content);
        }

        /**设置显示的标题*/
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            this.viewHolder.setText(R.id.dialog_title, title);
        } else {
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }

        /**设置标题图片*/
        if (imageId > 0) {
            // Example: the default imageId of 0 takes the else branch and hides the view, while
            // any positive drawable id shows it here.
            titleImage.setVisibility(View.VISIBLE);
            this.viewHolder.setImage(R.id.imageview_title_image, imageId);
        } else {
            titleImage.setVisibility(View.GONE);
        }
    }

    /**
     * 设置取消文字
     */
    @Override
    public BaseNiceDialog setCancel(String cancelText, OnDialogClickListener listener) {
        // The text is read in initialCancelButton, so call this before the view is built.
        this.cancelText = cancelText;
        cancelListener = listener;
        return this;
    }


    @Override
    public BaseNiceDialog setCancel(OnDialogClickListener listener) {
        // A non-null listener alone is enough to keep the cancel side visible.
        cancelListener = listener;
        return this;
    }

    @Override
    public BaseNiceDialog setImgCancel(OnDialogClickListener listener) {
        // Called by the close image before the dialog is dismissed.
        cancelImgListener = listener;
        return this;
    }

    @Override
    public BaseNiceDialog setConfirm(OnDialogClickListener listener) {
        sureListener = listener;
        return this;
    }

    @Override
    public BaseNiceDialog setConfirm(String sureText, OnDialogClickListener listener) {
        // sureText replaces the label only when it is non-empty.
        this.sureText = sureText;
        sureListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        // Every view id used above is looked up in this layout.
        return R.layout.dialog_common;
    }



}
