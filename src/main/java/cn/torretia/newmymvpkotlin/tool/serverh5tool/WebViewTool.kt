/*
 * Configures a WebView: setProgressBar optionally registers a bar, then setUrl tints it, enables
 * JavaScript and DOM storage, keeps navigation inside the view, drives the bar from load progress
 * and answers file-chooser requests with a picker plus camera. The chooser's callback and photo
 * Uri go into static fields on ServiceH5Activity.
 */
package cn.torretia.newmymvpkotlin.tool.serverh5tool

import android.content.ContentValues
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity

/**
 * WebView 设置：页面在应用内打开，进度条跟随加载进度，客服页面支持选择/拍照上传
 */
class WebViewTool {
    /**
     * Optional; every use is null-safe, so setUrl works without a bar.
     */
    private var progressBar: ProgressBar? = null

    /**
     * 设置加载进度条
     */
    fun setProgressBar(progressBar: ProgressBar): WebViewTool {
        // Returns this for chaining; the bar must be set before setUrl to get the tint.
        this.progressBar = progressBar
        return this
    }

    /**
     * 加载网页，color 为进度条颜色
     */
    fun setUrl(url: String?, webView: WebView, color: String = "#FFB8864B") {
        // The ?. skips the whole expression without a bar, so a bad color string throws only when
        // a bar is set.
        progressBar?.progressTintList = ColorStateList.valueOf(Color.parseColor(color))
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Links open inside this WebView, not in a browser.
        webView.webViewClient = object : WebViewClient() {
            // Returning true after loadUrl means links of every scheme are loaded here.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar?.run {
                    // At 100 the bar hides without updating progress; any lower value shows it
                    // again, as when the next page starts.
                    if (newProgress == 100) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        progress = newProgress
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Only ServiceH5Activity hands the result back (request code 1).
                val activity = webView.context as? ServiceH5Activity ?: return false
                // A static slot, so a second chooser opened before a result replaces the first
                // callback.
                ServiceH5Activity.mUploadCallbackAboveL = filePathCallback
                // The photo is written to a new MediaStore entry.
                val imageUri = runCatching {
                    activity.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        ContentValues()
                    )
                }.getOrNull()
                // Written even when null, so an earlier photo Uri does not linger.
                ServiceH5Activity.imageUri = imageUri
                val chooser = Intent.createChooser(fileChooserParams.createIntent(), null)
                imageUri?.let {
                    val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, it)
                    // The camera appears beside the pickers and writes its photo to imageUri.
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
                }
                activity.startActivityForResult(chooser, 1)
                return true
            }
        }
        // Loaded last so the clients above handle the first page; a null url only configures the
        // view.
        if (url != null) webView.loadUrl(url)
    }
}
