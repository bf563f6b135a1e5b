/*
 * Shows one of two privacy web pages in a WebView, picked by the Boolean at bundle index 0: true
 * loads AppConst.collectUrl, false loads AppConst.thirdUrl. The title back button and the system
 * back both step back through the WebView history before finishing the activity.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAgreementBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

class ThirdActivity : BaseActivity<ActivityAgreementBinding>() {
    override fun initOnclick() {
        binding.llTitle.imageView.setOnClickListener {
            if (binding.wvAgreement.canGoBack()) {
                binding.wvAgreement.goBack()
            } else {
                finish()
            }
        }
    }

    override fun initData() {
        // The cast throws if the first bundle value is missing or not a Boolean.
        val second = getBundleData(0) as Boolean
        binding.llTitle.titleView.text = if (second) "隐私-收集清单" else "隐私-三方共享"
        WebViewTool().setProgressBar(binding.pbNumber).setUrl(
            if (second) AppConst.collectUrl else AppConst.thirdUrl,
            binding.wvAgreement,
            "#FF000000"
        )
    }

    override fun onBackPressed() {
        if (binding.wvAgreement.canGoBack()) {
            binding.wvAgreement.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onResume() {
        super.onResume()
        // JavaScript is switched on only while the activity is resumed and is turned off again in
        // onStop.
        binding.wvAgreement.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        binding.wvAgreement.settings.javaScriptEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.wvAgreement.destroy()
    }
}
