/*
 * Loads the national filing site in a WebView, reusing the agreement layout, and enables
 * JavaScript only between onResume and onStop.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAgreementBinding
import cn.torretia.newmymvpkotlin.tool.serverh5tool.WebViewTool

class BeianUrlActivity : BaseActivity<ActivityAgreementBinding>() {

    override fun initOnclick() {
        // Unlike in AgreementActivity, this listener sits on the whole title layout, and this
        // class does not override the system back key, so only this listener walks back through
        // the page history.
        binding.llTitle.setOnClickListener {
            if (binding.wvAgreement.canGoBack()) {
                binding.wvAgreement.goBack()
            } else {
                finish()
            }
        }
    }

    override fun initData() {

        binding.llTitle.titleView.text = "应用备案"
        WebViewTool().setUrl("https://beian.miit.gov.cn",binding.wvAgreement)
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
