/*
 * Wraps Glide loading into image views and into a bitmap callback. Each glideLoad overload skips
 * the request when url is null, so the view keeps whatever it showed before. Otherwise it loads
 * into the view with no options, with rounded corners, or with placeholder and error images.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import cn.torretia.newmymvpkotlin.myinterface.DataCall

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GlideLoadingTool {
    fun glideLoad(imageview: ImageView,url:Any?) {
        if (url != null) {
            Glide.with(imageview.context).load(url).into(imageview)
        }
    }

    /**
     * A radius of zero or less falls back to 15; for example, round 0 gives 15 and round 8 gives
     * 8.
     */
    fun glideLoad(imageview: ImageView, url:Any?, round:Int) {
        if (url != null) {
            Glide.with(imageview.context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(if (round <=0) 15 else round)))
                .into(imageview)
        }
    }

    fun glideLoad(imageview: ImageView, url: Any?, placeholderImg: Int,errorImg:Int) {
        if (url != null) {
            Glide.with(imageview.context)
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(placeholderImg)
                        .error(errorImg)
                )
                .into(imageview)
        }
    }
    /**
     * Delivers the decoded bitmap to dataCall.getData once it is ready, and on failure nothing is
     * called. The bitmap must not be used after onLoadCleared, which does nothing here.
     */
    fun getUriBitmap(activity: Context, url:Any,dataCall: DataCall<Bitmap>) {
        Glide.with(activity)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    dataCall.getData(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
