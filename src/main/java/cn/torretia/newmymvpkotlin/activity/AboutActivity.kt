/*
 * Fills the about screen with a fixed version label and wires its links: the user and privacy
 * agreement views go through the base click handler, which opens their URLs with ACTION_VIEW
 * intents, while the filing link starts BeianUrlActivity directly.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAboutBinding
import cn.torretia.newmymvpkotlin.tool.AppConst

class AboutActivity :BaseActivity<ActivityAboutBinding>() {
    override fun initData() {
        binding.tvServerCode.text = "版本号:3.6.365"
        setOnClickListener(binding.tvPrivateUrl, binding.tvUserUrl)
        binding.beian.setOnClickListener {
            startActivity(BeianUrlActivity::class.java, true)
        }
    }

    override fun initOnclick() {
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.tvUserUrl.id) {//用户协议
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppConst.userUrl)
                )
            )
        } else {//隐私协议
            // Any registered view other than tvUserUrl falls through to here, so tvPrivateUrl is
            // the only view expected to reach this branch.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppConst.privateUrl)
                )
            )
        }
    }
}
