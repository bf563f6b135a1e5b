/*
 * A centred ad-gate dialog on the dialog_ad2 layout with three actions: a pay button that opens
 * VipActivity, a close button, and a watch-video button. newInstance stores content in the
 * arguments, and onCreate copies it into a field. convertView first stores the view holder, then
 * initialSureButton reads the three views through it and wires them. Closing, or a video that
 * reports false, shows an interstitial ad under the "finishmulti" key. A video that reports true
 * unlocks "premium_filter" through AppClient.adManager and closes the dialog.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.VipActivity;
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque;
import cn.torretia.newmymvpkotlin.advermanager.AdvertVideo;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener;
import cn.torretia.newmymvpkotlin.myinterface.TFInterface;

import com.blankj.utilcode.util.ActivityUtils;

public class MyAdDialog extends BaseNiceDialog {
    RadioButton wxCheckBox;
    RadioButton aliCheckBox;
    RadioGroup radioGroup;
    private OnPayClickListener payListener;
    private String content;
    private String sureText;
    private int payType = 1;

    /**
     * Content goes into the fragment arguments, so it is still there when the fragment is
     * recreated; the gravity is set centred before the dialog is shown.
     */
    public static MyAdDialog newInstance(String content) {
        MyAdDialog fragment = new MyAdDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        fragment.setGravity(Gravity.CENTER);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; with no arguments, content stays null.
        getArgumentsFromBundle();

    }

    private void getArgumentsFromBundle() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        content = args.getString("content");
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

        // Must run before initialSureButton, which fetches its views through the viewHolder field
        // set here rather than from a parameter.
        initialContentAndTitleImage(holder);
        initialSureButton(dialog);

    }

    private void initialSureButton(BaseNiceDialog dialog) {
        TextView payNow = viewHolder.getView(R.id.pay_now);
        TextView watchVideo = viewHolder.getView(R.id.tv_confirm);
        ImageView close = viewHolder.getView(R.id.close2);
        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转VIP界面
                startActivity(new Intent(mContext, VipActivity.class));
                // The dialog is dismissed after the VIP screen has been started.
                dialog.dismiss();
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, then an interstitial for the "finishmulti" key is
                // shown in the host context.
                dialog.dismiss();
                AdvertPlaque advertPlaque = new AdvertPlaque();
                advertPlaque.advertPlaqueShow(mContext, "finishmulti");
            }
        });


        watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //观看视频
                if (!ActivityUtils.isActivityAlive(mContext)) {
                    return;
                }
                AdvertVideo video = new AdvertVideo((AppCompatActivity) mContext, new TFInterface() {
                    @Override
                    public void tfChoose(boolean isChoosed) {
                        // The video result can arrive after the activity has gone, so liveness is
                        // checked again before anything is touched.
                        if (!ActivityUtils.isActivityAlive(mContext)) {
                            return;
                        }
                        if (isChoosed) {
                            //完成关闭弹窗
                            AppClient.adManager.unlockFeatureWithAd("premium_filter");
                            // isAdded skips dialogs that are already detached, and
                            // dismissAllowingStateLoss lets the close go ahead even if the host's
                            // state has already been saved when the ad callback comes in.
                            if (dialog.isAdded()) dialog.dismissAllowingStateLoss();
                        } else {
                            // When the video reports false, the dialog stays open and an
                            // interstitial is shown instead.
                            AdvertPlaque advertPlaque = new AdvertPlaque();
                            advertPlaque.advertPlaqueShow(mContext, "finishmulti");
                        }
                    }
                });
                video.showAdvertVideo("Lock");

            }
        });



    }

    private void initialContentAndTitleImage(ViewHolder viewHolder) {
        // Saves the holder into the viewHolder field, which initialSureButton then reads.
        this.viewHolder = viewHolder;
    }

    /**
     * Returns this so the call can be chained.
     */
    public BaseNiceDialog setPayClickListener(OnPayClickListener payListener) {
        this.payListener = payListener;
        return this;
    }

    public BaseNiceDialog setPayClickListener(String sureText, OnPayClickListener payListener) {
        this.sureText = sureText;
        this.payListener = payListener;
        return this;
    }


    /**
     * These overrides of the inherited cancel and confirm setters store nothing and return null;
     * the dialog's buttons are wired only in initialSureButton.
     */
    @Override
    public BaseNiceDialog setCancel(OnDialogClickListener listener) {
        return null;
    }

    @Override
    public BaseNiceDialog setCancel(String cancelText, OnDialogClickListener listener) {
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
    public BaseNiceDialog setImgCancel(OnDialogClickListener listener) {
        return null;
    }

    /**
     * Receives the chosen pay type as an int; payType starts at 1.
     */
    public interface OnPayClickListener {
        void onClick(int payType);
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_ad2;
    }
}
