/*
 * Feedback form: a tap on the post button checks the text, then sends the content and phone to
 * OpinionPresenter. Both its error and success messages are shown as toasts.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityOpinionBinding
import cn.torretia.newmymvpkotlin.presenter.OpinionPresenter
import cn.torretia.newmymvpkotlin.tool.showToast

class OpinionActivity : BaseMVPActivity<ActivityOpinionBinding, String, OpinionPresenter>() {
    /**
     * Starts empty, and empty content is rejected first, so only real submissions are compared. It
     * is updated before the request answers, so resending the same text after a failed request is
     * also refused.
     */
    private var lastContent:String = ""
    override fun initData() {
        binding.tvPostOk.setOnClickListener{
            val content = binding.tvOpinionContent.text.toString()
            val phone = binding.tvOpinionPhone.text.toString()
            if (content.isEmpty()){
                showToast("请输入完整信息！")
                return@setOnClickListener
            }
            if (content == lastContent){
                showToast("请输入不同的建议哦！")
                return@setOnClickListener
            }
            lastContent = content
            presenter.startGetData(lastContent,phone)
        }
    }
    override fun getMessage(message: String) {  showToast(message)  }
    override fun getSuccessful(data: String) {showToast(data)  }
}
