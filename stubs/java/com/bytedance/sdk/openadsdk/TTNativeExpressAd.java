// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), a plain stand-in written from the
// project's callers: an express (template) ad whose view is a grey box with the word "广告" and a
// close mark; the close mark opens the dislike dialog or reports the dislike callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    /** 3 = opens a landing page; 4 would be a download ad, which this stand-in never serves. */
    private static final int INTERACTION_TYPE = 3;
    private final FrameLayout view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener interactionListener;
    private TTDislikeDialogAbstract dislikeDialog;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        width = adSlot.getExpressViewAcceptedWidth();
        height = adSlot.getExpressViewAcceptedHeight();
        float density = context.getResources().getDisplayMetrics().density;
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                width > 0 ? (int) (width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? (int) (height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked(view, INTERACTION_TYPE);
            }
        });
        view.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.DKGRAY);
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(v -> dislike());
        view.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public View getExpressAdView() {
        return view;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /** Renders on the main thread: onRenderSuccess with the size in dp, then onAdShow. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ExpressAdInteractionListener l = interactionListener;
            if (l == null) {
                return;
            }
            l.onRenderSuccess(view, width, height);
            l.onAdShow(view, INTERACTION_TYPE);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /** One ad per view here, so there is nothing to turn. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /** There are no download ads here, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** There are no video ads here, so the listener is never called. */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    /** Takes the view off its parent and drops the listeners. */
    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        interactionListener = null;
        dislikeDialog = null;
        dislikeCallback = null;
    }

    private void dislike() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** Video events of an express video ad (none here). */
    public interface ExpressVideoAdListener {
    }
}
