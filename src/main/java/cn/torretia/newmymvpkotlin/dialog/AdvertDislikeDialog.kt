/*
 * Fills the ad SDK's dislike dialog with a white vertical list of three text rows built in code
 * rather than from a layout file. Tapping any row closes the dialog and then runs the listener set
 * through setOnDislikeItemClick, which is not told which row was chosen.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract

/**
 * 模板广告的"不感兴趣"弹窗：选中任意一项后关闭弹窗并回调
 */
class AdvertDislikeDialog(context: Context) : TTDislikeDialogAbstract(context) {
    /**
     * Null until set; a tap then only closes the dialog.
     */
    private var onDislikeItemClick: (() -> Unit)? = null

    /**
     * Returns this, so the listener can be set while building the dialog.
     */
    fun setOnDislikeItemClick(onDislikeItemClick: () -> Unit): AdvertDislikeDialog {
        this.onDislikeItemClick = onDislikeItemClick
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.WHITE)
        for (item in listOf("不感兴趣", "看过了", "内容质量差")) {
            val tv = TextView(context)
            tv.text = item
            tv.gravity = Gravity.CENTER
            // Sizes are dp scaled by screen density. For example, density 3 gives 42 px of top and
            // bottom padding and, below, a 720 px wide row.
            tv.setPadding(0, (14 * density).toInt(), 0, (14 * density).toInt())
            tv.setOnClickListener {
                // The listener runs after the dialog is already dismissed.
                dismiss()
                onDislikeItemClick?.invoke()
            }
            layout.addView(tv, LinearLayout.LayoutParams((240 * density).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        setContentView(layout)
    }
}
