/*
 * Static helpers for self-served image adverts: showAdverts adds a full-size, center-cropped
 * ImageView to the given layout and loads advert_img into it with Glide; showAdvertRecord and
 * clickAdvert send a show or click record for the advert id through Fhad_HttpMethodUtils, and
 * clickAdvert then opens advert_url with an ACTION_VIEW intent.
 */
package cn.torretia.newmymvpkotlin.myview.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.torretia.newmymvpkotlin.advermanager.adv2.Fhad_HttpMethodUtils;
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;

import com.bumptech.glide.Glide;

/**
 * 自有图片广告：展示图片、统计展示和点击、点击打开链接
 */
public class AdvertUtils {

    /**
     * Draws the advert image into the banner item.
     */
    public static void showAdverts(AppCompatActivity context, AdvertData model, RelativeLayout rl_content) {
        // A new ImageView is added on each call, so calling again on the same layout stacks
        // another image on top.
        ImageView imageView = new ImageView(rl_content.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rl_content.addView(imageView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide.with a view ties the request to that view's lifecycle.
        Glide.with(rl_content).load(model.getAdvert_img()).into(imageView);
    }

    /**
     * 统计展示
     */
    public static void showAdvertRecord(Activity context, AdvertData model) {
        Fhad_HttpMethodUtils.advertRecord(model.getAid(), "show");
    }

    /**
     * 统计点击；type 4 不跳转，其余打开广告链接
     */
    public static void clickAdvert(AppCompatActivity context, AdvertData model) {
        // The click is recorded before the checks, so it counts even when nothing is opened.
        Fhad_HttpMethodUtils.advertRecord(model.getAid(), "click");
        if (model.getAdvert_type() == 4 || context == null || TextUtils.isEmpty(model.getAdvert_url())) {
            return;
        }
        try {
            // With no app able to handle the URL startActivity throws ActivityNotFoundException,
            // which is only logged.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getAdvert_url())));
        } catch (ActivityNotFoundException e) {
            Log.d("AdvertUtils", "no app opens " + model.getAdvert_url());
        }
    }
}
