package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.webkit.ValueCallback

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityServiceQqBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.serverh5tool.UrlList
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

class ServiceH5Activity : BaseActivity<ActivityServiceQqBinding>() {
    override fun initOnclick() {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        binding.ivBreak.setOnClickListener { finish() }
    }

    override fun initData() {
        WebViewTool().setProgressBar(binding.pbNumber).setUrl(AppConst.getContactUrl(),binding.wvAgreement)
    }

    override fun onResume() {
        super.onResume()
        // JavaScript runs only while the page is resumed and is turned off again in onPause.
        binding.wvAgreement.settings.javaScriptEnabled = true
    }

    override fun onPause() {
        super.onPause()
        binding.wvAgreement.settings.javaScriptEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.wvAgreement.destroy()
    }

    companion object{
        var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
        var imageUri: Uri? = null//拍照的uri


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The file chooser callback gets a value on the first result, with null for cancel or any
        // other request, so the page is never left waiting on it; then it is let go, so it is
        // answered only once.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mUploadCallbackAboveL?.onReceiveValue(UrlList().getList(data, imageUri))
        } else {
            mUploadCallbackAboveL?.onReceiveValue(null)

        }
        mUploadCallbackAboveL = null
    }
}
