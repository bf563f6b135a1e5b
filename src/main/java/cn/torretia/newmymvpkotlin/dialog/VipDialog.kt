/*
 * Shows a full-screen centred prompt whose confirm button opens VipActivity and then closes, while
 * the other button only closes it.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.VipActivity
import cn.torretia.newmymvpkotlin.databinding.DialogVipBinding

class VipDialog(  context: Context) : BaseDialog<DialogVipBinding>(context, R.style.Dialog_Fullscreen){

    override fun initData() {

        setWindowSize(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT)

        binding.tvToVipOk.setOnClickListener {
            startActivity(VipActivity::class.java)
            dismiss()
        }
        // Cancel path: closes without starting anything or notifying any listener.
        binding.tvToVipBreak.setOnClickListener {
            dismiss()
        }

    }




}
