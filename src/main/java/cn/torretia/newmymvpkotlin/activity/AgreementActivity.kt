/*
 * Shows either the user or the privacy agreement in an in-app WebView, chosen by a Boolean in
 * launch bundle item 0. The title back icon and the system back key both step back through the
 * WebView history first, and leave the screen only when there is none. JavaScript is on only
 * between onResume and onStop.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAgreementBinding
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {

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
        // Throws if bundle item 0 is missing or is not a Boolean.
        val isUser = getBundleData(0) as Boolean
        binding.llTitle.titleView.text = if (isUser) "用户协议" else "隐私协议"
        WebViewTool().setProgressBar(binding.pbNumber).setUrl(
            if (isUser) AppConst.userUrl else AppConst.privateUrl,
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
        //支持js
        binding.wvAgreement.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        //停止支持js
        binding.wvAgreement.settings.javaScriptEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.wvAgreement.destroy()
    }
}
