/*
 * Shows short text items, each with an optional image, in rows that slide from right to left
 * across the view. The view stacks a set number of RelativeLayout rows vertically. The setters
 * chain and only store settings, and startBarrageView clears the rows and starts a Timer. Each
 * tick messages mHandler, which builds one item, puts it in row itemIndex % numberRows and
 * animates it; the item removes itself when its animation ends. Items must be set before starting:
 * an empty list starts no timer, and showNextItem throws if the list is empty when it runs.
 */
package cn.torretia.newmymvpkotlin.myview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.tool.MyTimerTaskTool
import cn.torretia.newmymvpkotlin.tool.animationtool.AnimationTool
import cn.torretia.newmymvpkotlin.tool.animationtool.MyAnimationListenerCustom

import java.util.Timer

class BarrageView : LinearLayout {

    /**
     * Holds one container per row and is rebuilt by setRowLayouts; item placement indexes it with
     * itemIndex % numberRows, so its size must match numberRows.
     */
    private var rowLayouts: MutableList<RelativeLayout> = ArrayList()

    private var numberRows: Int = 4//弹幕行数
    private var dataList: MutableList<String> = ArrayList()    //需要滚动的弹幕
    /**
     * Holds a color resource id, not a color value; getTextView resolves it through
     * ContextCompat.getColor.
     */
    private var textColor: Int = R.color.white    //字体颜色
    private var textSize: Float = 18f    //字体大小
    private var leftText: Int = 0//内边距
    private var topText: Int = 0//内边距
    private var rightText: Int = 0//内边距
    private var bottomText: Int = 0//内边距
    /**
     * -10 means no background, because both background fields are applied only when they are above
     * zero.
     */
    private var textBg: Int = -10//字体背景
    private var addLinearLayoutBg: Int = -10//每一行的显示背景
    private var defaultBitmap: Bitmap? = null//弹幕每一个显示的图片  此为公用的
    private var typeface: Typeface? = null//弹幕字体
    /**
     * Used only when its size equals the size of dataList; setImage appends to it without clearing
     * it.
     */
    private var dataBitmaps: MutableList<Bitmap> = ArrayList()//弹幕每一个显示的图片
    private var circulate: Boolean = false //是否循环播放
    private var timer: Timer? = null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    private fun init() {
        // The rows are built at once with the default count of 4, so the view has rows even if
        // setNumberRows is never called.
        orientation = LinearLayout.VERTICAL
        setRowLayouts()
    }

    /**
     * 设置弹幕行数
     */
    fun setNumberRows(numberRows: Int): BarrageView {
        // A count of zero or less falls back to 2, not to the default of 4.
        if (numberRows > 0) {
            this.numberRows = numberRows
        } else {
            this.numberRows = 2
        }

        setRowLayouts()
        return this
    }


    /**
     * 弹幕的每一行的布局
     */
    private fun setRowLayouts() {
        // The old rows are detached first, so repeated calls replace the rows rather than stack
        // new ones under them.
        if (rowLayouts.isNotEmpty()) {
            //如果有值 需要全部清除
            rowLayouts.forEach {
                removeView(it)
            }
            rowLayouts.clear()
        }
        for (i in 0 until numberRows) {
            val rowLayout = RelativeLayout(context)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            rowLayout.layoutParams = layoutParams
            // Padding is in pixels: 20 above and 20 below each row.
            rowLayout.setPadding(0, 20, 0, 20)

            rowLayouts.add(rowLayout)
            addView(rowLayout)
        }
    }


    /**************************************************自定义************************************************************************/


    /**
     * 设置自定义字体
     */
    fun setTypeface(typeface: Typeface): BarrageView {
        this.typeface = typeface
        return this
    }

    /**
     * 弹幕的全部数据
     */
    fun setDataList(dataList: MutableList<String>): BarrageView {
        // The caller's list is copied, so later changes to it do not reach the view.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        return this
    }

    /**
     * 添加一条数据
     */
    fun addData(data: String): BarrageView {
        this.dataList.add(data)
        return this
    }
    /**
     * 添加 多条数据
     */
    fun addDataList(dataList: MutableList<String>): BarrageView {
        this.dataList.addAll(dataList)
        return this
    }

    /**
     * 字体颜色  字体大小
     * textColor :字体颜色
     * textSize :字体大小 sp
     */
    fun setTextData(textColor: Int = R.color.white, textSize: Float = 18f): BarrageView {
        this.textSize = textSize
        this.textColor = textColor
        return this
    }

    /**
     * 设置自定义内边距
     */
    fun setTextPadding(left: Int, top: Int, right: Int, bottom: Int): BarrageView {
        this.leftText = left
        this.topText = top
        this.rightText = right
        this.bottomText = bottom
        return this
    }

    /**
     * 设置文字背景
     * bg ：背景色   或  背景图片
     */
    fun setTextBg(bg: Int): BarrageView {
        this.textBg = bg
        return this
    }

    /**
     * 设置每一行的显示背景
     * bg ：背景色   或  背景图片
     */
    fun setItemBg(bg: Int): BarrageView {
        this.addLinearLayoutBg = bg
        return this
    }


    /**
     * ImageView  放值得地方
     * dataList:每一个弹幕的图片
     * 和上面TextList长度一样 如果长度不一样  ImageView将不会显示
     */
    fun setImage(dataList: MutableList<Bitmap>): BarrageView {
        // Appends to the list. With 5 texts, setting 3 bitmaps and then 2 more gives 5, and images
        // appear; setting a second full set gives 10, and no image is shown.
        this.dataBitmaps.addAll(dataList)
        return this
    }


    /**
     * 设置是否循环播放
     */
    fun setCirculate(circulate: Boolean): BarrageView {
        this.circulate = circulate
        return this
    }

    private var itemIndex: Int = 0
    /**
     * Built on the constructing thread's Looper, so the timer's ticks touch the views on that
     * thread. msg.what carries the animation duration in ms, and itemIndex advances after each item is
     * shown.
     */
    private val mHandler: Handler = Handler { msg ->
        showNextItem(msg.what.toLong())
        itemIndex++
        false
    }

    /**
     * 开始滚动
     */
    fun startBarrageView(time:Int = 1000) {
        // Every start begins again from the first item.
        itemIndex = 0
        rowLayouts.forEach { v ->
            v.removeAllViews()
            // A blank TextView gives each empty row one text line of height before any item
            // arrives.
            val textView = TextView(context)
            textView.text = " "
            v.addView(textView)
        }
        startTimer(time)
    }


    /**
     * 开始计时器
     */
    private fun startTimer(time:Int = 1000) {
        // A timer left from an earlier start is cancelled first, so only one feeds items.
        stopBarrageView()
        // With an empty list, or with itemIndex already past the end, no timer starts.
        if(itemIndex < dataList.size){
            timer = Timer()
            // Delay 0 and period 1600 ms, so items start at a fixed pace whatever the animation
            // length. With circulate on, itemIndex wraps to 0 past the end and the list repeats. Otherwise
            // the timer stops itself once every item has been sent.
            timer!!.schedule(MyTimerTaskTool { if(circulate){//循环播放
                if(itemIndex >= dataList.size){
                    itemIndex  = 0
                }
                mHandler.sendEmptyMessage(time)
            }else{
                if(itemIndex < dataList.size){
                    mHandler.sendEmptyMessage(time)
                }else{
                    stopBarrageView()
                }
            } },0,1600)
        }

    }

    /**
     * 停止滚动
     */
    fun stopBarrageView() {
        // Can be called when no timer is running; it then only resets the field.
        if(timer != null){
            timer!!.cancel()
        }
        timer = null
    }

    /**
     * 从父布局移除全部View
     */
    fun removeViewAll(){
        rowLayouts.forEach {
            val childCount = it.childCount
            // Removal is posted rather than done inside the loop, so the child indices stay valid
            // while the loop runs.
            for(i in 0 until childCount){
                val view = it.getChildAt(i)
                view.post {
                    view.clearAnimation()
                    it.removeView(view)
                }
            }
        }
        // The row layouts are detached at once, while their children are removed later from the UI
        // queue.
        this.removeAllViews()
    }


    /**
     *  在设置了数据集合后才可显示
     *  time :动画时长   默认 1000
     */
    private fun showNextItem(time: Long = 1000L) {
        // An empty list is an error here, while running past the end of a list just returns.
        if(dataList.isEmpty()){
            throw Exception("未初始化数据，请先设置需要滚动的弹幕数据")
        }
        // After this check, the item goes to row itemIndex % rows. With 4 rows, itemIndex = 0..5 lands in rows
        // 0,1,2,3,0,1.
        if(itemIndex >= dataList.size){//是否滚动到头了
            return
        }
        //第几条数据显示在第几行  如：itemIndex = 0  显示在第一行  itemIndex = 1  显示在第二行 itemIndex = 2  显示在第三行。。。如果itemIndex需要换行  :   itemIndex % 行数  如：4行时 itemIndex = 4  (4 %4) = 0 还是显示在第一行
        val layout: RelativeLayout = rowLayouts[itemIndex % numberRows]
        //添加图片和数据到指定布局集合
        val dataItemLinearLayout = LinearLayout(context)
        dataItemLinearLayout.orientation = HORIZONTAL
        dataItemLinearLayout.setPadding(20, 0, 20, 0)
        // The row background is set only for positive resource ids; the default of -10 leaves it
        // unset.
        if (addLinearLayoutBg > 0) {
            dataItemLinearLayout.setBackgroundResource(addLinearLayoutBg)
        }
        //添加图片
        val imageView = getImageView(itemIndex)
        if (imageView != null) {
            dataItemLinearLayout.addView(imageView)
        }
        //添加文字
        dataItemLinearLayout.addView(getTextView(dataList[itemIndex]))
        layout.addView(dataItemLinearLayout)

        //开始动画
        val myAnimationTool = AnimationTool().setMoveAnimation(
            null,
            width + 10f, //显示到最右边
            -500f, //用户隐藏到最左边
            0f, //刚开始不上下动画
            0f, //刚开始不上下动画
            time //动画时长
        )
        // Status 2 is handled as the end of the animation; the removal is posted so that it runs
        // after this callback returns.
        myAnimationTool.setAnimationListener(MyAnimationListenerCustom { animationStatus: Int ->
            if (animationStatus == 2) {
                dataItemLinearLayout.post { ->
                    //当前动画结束后移除View
                    dataItemLinearLayout.clearAnimation()
                    // mHandler has already advanced itemIndex when this runs, so the stop check
                    // below sees the index of a later item, not of the one that just finished.
                    layout.removeView(dataItemLinearLayout)
                    //不循环播放时：最后一个动画结束后停止
                    if (itemIndex >= dataList.size - 1 && !circulate) {
                        //结束定时器
                        stopBarrageView()
                    }
                }
            }
        })
        // A row gets a new item every numberRows ticks, every 6400 ms with 4 rows, so two items
        // share a row only when time is longer than that.
        dataItemLinearLayout.startAnimation(myAnimationTool)
    }

    /**
     * 获取当前的图片
     */
    private fun getImageView(i: Int): ImageView? {
        // With 5 texts and 5 bitmaps, item i shows bitmap i. With 5 texts, 4 bitmaps and no
        // defaultBitmap, no ImageView is added. With a defaultBitmap, that bitmap is shown.
        if (dataBitmaps.size != dataList.size && defaultBitmap == null) return null
        val imageView = ImageView(context)
        if (dataBitmaps.size == dataList.size) {
            imageView.setImageBitmap(dataBitmaps[i])
        } else {
            if (defaultBitmap != null) {
                imageView.setImageBitmap(defaultBitmap)
            }
        }
        return imageView
    }

    /**
     * 获取当前的文字
     */
    private fun getTextView(text: String): TextView {
        val textView = TextView(context)
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(context, textColor))
        // The float setter reads the value as sp; the padding set below is in pixels.
        textView.textSize = textSize
        if (textBg > 0) textView.setBackgroundResource(textBg)
        textView.setPadding(leftText, topText, rightText, bottomText)
        if (typeface != null) {
            textView.setTypeface(typeface)
        }
        return textView
    }


}
