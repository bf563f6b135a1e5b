// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), a plain stand-in written from the
// project's callers: every load answers on the main thread with one plain ad (or as many as the slot
// asks for); only a slot without a code id fails. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private static final int ERROR_NO_CODE_ID = -1;
    private static final String NO_CODE_ID = "广告位id为空";
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Answers on a later main-loop turn with one plain ad per requested count, and at least one,
     * so an ad count of 0 still gives one ad. It makes no network request, unlike the Pangle SDK,
     * which fetches ads from its server.
     */
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                ads.add(new TTNativeExpressAd(context, adSlot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /**
     * Reports the load and both cached callbacks back to back in one main-thread turn, whereas the
     * Pangle SDK reports caching only after the video has downloaded.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /** Splash (open-screen) ad; its view is shown by the app, see TTSplashAd. */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }
}
