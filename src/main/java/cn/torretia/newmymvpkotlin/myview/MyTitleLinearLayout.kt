/*
 * Builds a title bar as a LinearLayout from XML attributes. It holds a back image on the left that
 * finishes the hosting Activity when tapped, and a centered title that fills the remaining width.
 * Every constructor passes through setViewData, which reads the styled attributes, creates both
 * children and sets the top padding to the status bar height. Any exception during setup is caught
 * and printed, so the bar can end up only partly built.
 */
package cn.torretia.newmymvpkotlin.myview

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.R

class MyTitleLinearLayout:LinearLayout {

    /**
     * Both views are assigned only inside setViewData. Reading one before that, or after setup
     * threw before reaching it, raises UninitializedPropertyAccessException.
     */
    lateinit var imageView:ImageView
        private set
    lateinit var titleView:TextView
        private set

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setViewData(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setViewData(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        setViewData(attrs)
    }

    private fun setViewData(attrs: AttributeSet) {
        try {
            // Each attribute has its own fallback: a missing title gives null text, a missing
            // image uses ic_back_white, and a missing color uses black.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.MyTitleLinearLayout,
            )
            val mTitle = typedArray.getString(R.styleable.MyTitleLinearLayout_mtl_titletext)
            val mResource = typedArray.getResourceId(
                R.styleable.MyTitleLinearLayout_mtl_image_source,
                R.mipmap.ic_back_white
            )
            val textColor = typedArray.getColor(
                R.styleable.MyTitleLinearLayout_mtl_text_color,
                ContextCompat.getColor(context, R.color.black)
            )

            // Recycling comes after all three reads, because the TypedArray must not be read once
            // it is recycled.
            typedArray.recycle()

            val bitmap = BitmapFactory.decodeResource(resources, mResource)


            // 65 by 65 are raw pixels, not dp, so the icon's physical size changes with screen
            // density.
            val lpImageView = LinearLayout.LayoutParams(65, 65)
            imageView = ImageView(context)
            imageView.layoutParams = lpImageView
            imageView.setImageBitmap(bitmap)
            imageView.setOnClickListener {
                (context as Activity).finish()
            }
            addView(imageView)


            // A weight of 1.0 lets the title take the width left after the image. Gravity.CENTER
            // then centers the text within that remaining space, not across the whole bar.
            val lpTitle = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
            titleView = TextView(context)
            titleView.layoutParams = lpTitle
            titleView.text = mTitle
            titleView.gravity = Gravity.CENTER
            titleView.textSize = 21f
            titleView.setTextColor(textColor)
            this.addView(titleView)


            // The left and right padding (50) and bottom padding (40) are pixels. The top padding
            // is 0 when neither status bar lookup succeeds.
            setPadding(50, getStatusBarHeight(), 50, 40)

            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the platform dimen status_bar_height by name. If that gives 0, it reads the id by
     * reflection from the internal R$dimen class. If both fail, it returns 0.
     */
    private fun getStatusBarHeight(): Int {
        var statusHeight = 0
        val resourceId = resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusHeight = resources.getDimensionPixelSize(resourceId)
        }
        if (statusHeight == 0) {
            try {
                val c = Class.forName("com.android.internal.R\$dimen")
                val obj = c.newInstance()
                val field = c.getField("status_bar_height")
                val dimenId = field[obj] as Int
                statusHeight = context.resources.getDimensionPixelSize(dimenId)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        return statusHeight
    }
}
