/*
 * Checks the text the user typed and sends it through EventBus to the screen that asked for it,
 * then closes. The target is chosen from a number in the launch bundle. Text is sent only when it
 * is non-empty and at most six characters long; otherwise a toast explains the problem and the
 * screen stays open.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAddTextBinding
import cn.torretia.newmymvpkotlin.dialog.HandSkinDialog
import cn.torretia.newmymvpkotlin.dialog.HomeSkinActivity
import cn.torretia.newmymvpkotlin.dialog.HomeSkinDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.tool.showToast

class AddTextActivity : BaseActivity<ActivityAddTextBinding>() {
    override fun initData() {
        binding.tvAddOk.setOnClickListener {
            val text = binding.edInputTxt.text.toString()
            if (text.isEmpty()) {
                showToast(getString(R.string.addXfText))
            } else if (text.length > 6) {
                showToast(getString(R.string.stringLength6))
            } else {
                // Bundle item 0 must be an Int, or this cast throws. 0 tags the text for
                // HandSkinDialog, 1 for HomeSkinDialog and HomeSkinActivity, and any other
                // value for QiFuContentActivity.
                val state = getBundleData(0) as Int
                val cls = when (state) {
                    0 -> {
                        HandSkinDialog::class.java
                    }
                    1 -> {
                        HomeSkinDialog::class.java
                    }
                    else -> {
                        QiFuContentActivity::class.java
                    }
                }
                EventBus.postData(text,cls.name,true)
                // State 1 posts the same text a second time, so both HomeSkinDialog and
                // HomeSkinActivity receive it.
                if (state == 1) EventBus.postData(text, HomeSkinActivity::class.java.name, true)
                finish()
            }
        }
    }
}
