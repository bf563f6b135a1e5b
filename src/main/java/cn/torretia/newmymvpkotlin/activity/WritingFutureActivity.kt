/*
 * Lets the user write a letter, checks the text with a remote service, then opens
 * EmailSendActivity. initData fills the editor, shows today's date, keeps that date in curDate and
 * registers the commit button so that onMyClick gets its taps. onMyClick rejects blank text, then
 * checkContent posts the text. If the response has conclusionType "1", the content and date are
 * stored on writingRequestBean and passed to the next screen; any other response, or a network
 * failure, only shows a toast.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.bean.OfflineWritingRequestBean
import cn.torretia.newmymvpkotlin.data.publicdata.CheckTextResp
import cn.torretia.newmymvpkotlin.databinding.ActivityWritefutureBinding
import cn.torretia.newmymvpkotlin.tool.DateUtils
import cn.torretia.newmymvpkotlin.tool.showToast
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils

class WritingFutureActivity : BaseActivity<ActivityWritefutureBinding>(){
    private var writingRequestBean: OfflineWritingRequestBean? = null
    private var curDate: String = ""

    override fun initData() {
        binding.etContent.setNotesMaxLines(25)
        var content = writingRequestBean?.content
        if (!content.isNullOrEmpty()) {
            binding.etContent.setText(content)
        }
        // The date is kept so that the string shown on screen is the same one later passed to
        // EmailSendActivity, even if the day changes before commit.
        curDate = DateUtils.getCurStrWithChina()
        binding.etDate.setText(curDate)
        setOnClickListener(binding.commit)

        //初始化
        writingRequestBean = OfflineWritingRequestBean()
    }

    override fun onMyClick(v: View) {
        if (v.id == binding.commit.id) {
            // Trimming makes whitespace-only input count as empty, so it is rejected below.
            val content = binding.etContent.text.toString().trim()
            if (ObjectUtils.isEmpty(content)) {
                binding.etContent.requestFocus()
                ToastUtils.showShort("请输入寄信内容")
                return
            }

            showToast("正在处理中，请稍后...")
            checkContent(content)
        }
    }

    fun checkContent(content: String) {
        //添加参数Map

        val map = PublicApiConst.getBaseHaMap()
        map["token"] = AppClient.userData.token
        map["withoutToken"] = 1
        // When the user is logged out, a fixed userId is sent, so the request always carries one.
        if (AppClient.userData.isLogin) {
            map["userId"] = AppClient.userData.userid
        } else {
            map["userId"] = "34085105"
        }

        map["text"] = content
        PublicRetrofitManager.getApiRequest()
            .checkText(PublicApiConst.getRequestBody(map))
            .enqueue(
                PublicRequsetCallBack(
                    { it: CheckTextResp ->
                        if (it.conclusionType.equals("1")) {
                            // This relies on initData having created writingRequestBean; if it has
                            // not, the !! throws.
                            writingRequestBean!!.content = content
                            writingRequestBean!!.setSign(curDate)
                            startActivity(
                                EmailSendActivity::class.java,
                                content,
                                curDate
                            )
                        } else {
                            showToast("存在违规内容，请重新输入噢")
                        }
                    },
                    { it ->
                        showToast("网络不稳定请稍后再试")
                    })
            )

    }
}
