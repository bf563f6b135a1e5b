/*
 * Shows the membership service agreement from AppConst.vipUrl in a WebView under a fixed title. As
 * in ThirdActivity, back first walks the WebView history, and JavaScript is enabled only between
 * onResume and onStop.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAgreementBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

class VipUrlActivity : BaseActivity<ActivityAgreementBinding>() {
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
        val second = getBundleData(0) as Boolean
        binding.llTitle.titleView.text = "会员服务协议"
        WebViewTool().setProgressBar(binding.pbNumber).setUrl(
            AppConst.vipUrl,
            binding.wvAgreement,
            "#FF000000"
        )
    }

    /**
     * While WebView history exists, back returns to the previous page; only at its start does
     * super close the activity.
     */
    override fun onBackPressed() {
        if (binding.wvAgreement.canGoBack()) {
            binding.wvAgreement.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onResume() {
        super.onResume()
        binding.wvAgreement.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        binding.wvAgreement.settings.javaScriptEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed after super.onDestroy, once the activity no longer needs the view.
        binding.wvAgreement.destroy()
    }
}
