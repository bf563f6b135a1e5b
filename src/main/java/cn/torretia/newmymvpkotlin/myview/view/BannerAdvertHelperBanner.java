/*
 * Places an advert into a RelativeLayout. Type 9 adverts are fetched as a bytedance express banner
 * sized to the container, and other types go to AdvertUtils.showAdverts. The express path waits
 * until the container has a width, converts that width to dp and requests one ad. It then swaps
 * the ad into the container and reports a dislike through OnAdvertCloseListener.
 */
package cn.torretia.newmymvpkotlin.myview.view;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.torretia.newmymvpkotlin.advermanager.TTAdConfigManager;
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAdvertHelperBanner {

    public void showAdvertDataItem(final AppCompatActivity context, final RelativeLayout rl_content, AdvertData model, OnAdvertCloseListener closeListener) {
        if (model == null || rl_content == null) {
            return;
        }
        // Cleared first so that a repeated call never leaves the old advert beside the new one.
        rl_content.removeAllViews();
        if (model.getAdvert_type() == 9) {
            if (rl_content.getWidth() > 0) {
                loadPangleBanner(context, rl_content, model, closeListener);
            } else {
                // Before the first layout the width is 0, so loading waits for one layout pass.
                // The listener removes itself and so fires only once; if the width is still 0 at
                // that point, no ad is requested.
                rl_content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        view.removeOnLayoutChangeListener(this);
                        if (view.getWidth() > 0) {
                            loadPangleBanner(context, rl_content, model, closeListener);
                        }
                    }
                });
            }
        } else {
            AdvertUtils.showAdverts(context, model, rl_content);
        }
    }

    private void loadPangleBanner(final AppCompatActivity context, final RelativeLayout container, final AdvertData model, OnAdvertCloseListener closeListener) {
        float scale = Fhad_DeviceUtil.Density(context);
        int viewWidth = container.getWidth();
        if (viewWidth <= 0) {
            return;
        }
        // Dividing the pixel width by the scale gives the dp width the slot expects, and the
        // height keeps the model's aspect ratio. For example, 1080 px at scale 3 is 360 dp, and a
        // 600x100 model then gives 60 dp.
        float expressWidth = viewWidth / scale;
        float expressHeight = expressWidth * model.getHeight() / model.getWidth();

        // Each call initialises the SDK with the first advert parameter and builds a fresh loader;
        // the second parameter is the slot id.
        TTAdNative mTTAdNative = TTAdConfigManager.init(context, model.getAdvert_param_0()).createAdNative(context);
        AdSlot adSlot = (new AdSlot.Builder())
                .setCodeId(model.getAdvert_param_1()) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(expressWidth, (int) expressHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("PangleBanner", model.getAid() + " 加载失败: " + code + " - " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // 非空检查，防止 List 为空 (索引越界) 或 ads 为 null (空指针)
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Only the first ad is used, matching the slot's count of one.
                TTNativeExpressAd ad = ads.get(0);
                addAdView(context, container, ad, model);
                ad.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike reason destroys the ad and then tells the caller
                        // which advert was closed.
                        ad.destroy();
                        if (closeListener != null) closeListener.onClose(model);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
                // Rendering comes last, after the view is in the container and the dislike
                // callback is set.
                ad.render();
            }
        });
    }

    private void addAdView(AppCompatActivity activity, RelativeLayout layout, TTNativeExpressAd ad, AdvertData data) {
        // The load answers asynchronously, so the container is cleared again here to drop anything
        // added since the request.
        layout.removeAllViews();
        layout.addView(ad.getExpressAdView());
        ad.setVideoAdListener(null);
    }
}
