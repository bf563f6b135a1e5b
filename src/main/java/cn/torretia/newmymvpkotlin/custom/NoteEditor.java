/*
 * An EditText that draws a dashed rule beneath each line of text, then adds empty rules below
 * until drawLine rules are shown. Both line setters overwrite drawLine, so whichever is called
 * last sets the rule count.
 */
package cn.torretia.newmymvpkotlin.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NoteEditor extends AppCompatEditText {//笔记中能输入文本的页面 虚线格式显示
    private Rect mRect;
    private Paint mPaint;
    // 线与字之间的距离
    public int lineDis = 8;
    /**
     * Number of rules to reach even when the text has fewer lines.
     */
    private int drawLine = 1;

    public NoteEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);// 空心
        mPaint.setStrokeWidth(2);
        mPaint.setColor(0xffd3d6ff);
        // Each dash is 16 pixels long with a 4-pixel gap, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{16, 4}, 0));
    }

    public void setNotesMinLines(int lines){
        drawLine = lines;
        setMinLines(lines);
    }

    public void setNotesMaxLines(int lines){
        drawLine = lines;
        setMaxLines(lines);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int y = 0;// 代表画布上的某一行
        int lineCount = getLineCount();
        Rect r = mRect;
        Paint p = mPaint;

        for (int i = 0; i < lineCount; i++) {
            // getLineBounds returns the line's baseline, so each rule sits lineDis plus the bottom
            // padding below the text and extends out into the horizontal padding.
            y = getLineBounds(i, r);
            canvas.drawLine(r.left - getPaddingStart(), y + lineDis + getPaddingBottom(), r.right + getPaddingEnd(), y + lineDis + getPaddingBottom(), p);
        }
        if (lineCount < drawLine) {
            // Adds drawLine - lineCount lines below the last text line, e.g. one text line and
            // drawLine 5 give four more.
            for (int i = 1; i <= drawLine - lineCount; i++) {
                // Rules are spaced by the line height from the last text baseline; for example,
                // baseline 40, line height 50, lineDis 8 and no padding put the first extra rule
                // at 98.
                int iLine = y + getLineHeight() * i;
                canvas.drawLine(r.left - getPaddingStart(), iLine + lineDis + getPaddingBottom(), r.right + getPaddingEnd(), iLine + lineDis + getPaddingBottom(), p);
            }
        }
        // The rules are drawn before the text, so the text paints on top of them.
        super.onDraw(canvas);
    }
}
