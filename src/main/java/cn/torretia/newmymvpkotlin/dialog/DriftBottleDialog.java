/*
 * A centred dialog on the dialog_drift_bottle layout that can copy the shown text to the
 * clipboard. The factories put content, an image resource id and optionally a hideCopy flag into
 * the arguments; convertView wires the copy button and then hides it when hideCopy is set.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.torretia.newmymvpkotlin.R;

import com.blankj.utilcode.util.ToastUtils;

public class DriftBottleDialog extends MyDialog {

    /**
     * Holds the copy button found by the most recent convertView.
     */
    TextView copyTv;


    /**
     * No hideCopy key is stored here, so bundle.getBoolean later yields false and the copy button
     * stays visible.
     */
    public static DriftBottleDialog newInstance(int imageRid,String content) {
        DriftBottleDialog fragment = new DriftBottleDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("imageId", imageRid);
        fragment.setArguments(args);
        fragment.setGravity(Gravity.CENTER);
        return fragment;
    }

    //不展示一键复制
    public static DriftBottleDialog newInstance(int imageRid, String content,boolean hideCopy) {
        DriftBottleDialog fragment = new DriftBottleDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("imageId", imageRid);
        args.putBoolean("hideCopy",hideCopy);
        fragment.setArguments(args);
        fragment.setGravity(Gravity.CENTER);
        return fragment;
    }



    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        copyTv = holder.getView(R.id.tv_copy);
        TextView content = holder.getView(R.id.dialog_content);
        // The click listener is attached only when the layout has both the copy button and the
        // content view.
        if(copyTv!=null&&content!=null){
            copyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the text the content view shows at click time, read through the view
                    // rather than from the arguments.
                    ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(content.getText().toString());
                    ToastUtils.showShort("文案内容复制成功！");
                }
            });
        }
        Bundle bundle = getArguments();
        if(bundle==null) return;
        // getBoolean returns false when the key is absent, which is the case for the two-argument
        // factory.
        boolean hideCopy = bundle.getBoolean("hideCopy");
        if(hideCopy){
            copyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_drift_bottle;
    }
}
