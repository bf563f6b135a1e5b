/*
 * An edit text that draws a dashed rule under each text line, like ruled note paper, and keeps
 * drawing empty rules down to a set count. setNotesMinLines and setNotesMaxLines set that count
 * together with the view's line limit. onDraw paints the rules before the text, so the text sits
 * on top of them.
 */
package cn.torretia.newmymvpkotlin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NoteEditor extends AppCompatEditText {
    private Paint mPaint;
    private int drawLine = 1;
    public int lineDis = 8;
    private Rect mRect;

    public NoteEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(0xffd3d6ff);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{16, 4},0);
        mPaint.setPathEffect(dashPathEffect);
    }

    /**
     * drawLine为线条设置后最少的行数，线条为正行，占空间行数，必须与最少行数设置相同，让maxLines之后的文字写入Editor内部滚动
     * @param drawLine
     */
    public void setNotesMinLines(int drawLine){
        this.drawLine =drawLine;
        setMinLines(drawLine);
    }

    public void setNotesMaxLines(int drawLine){
        this.drawLine =drawLine;
        setMaxLines(drawLine);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineCount = getLineCount();
        Rect rect = mRect;
        Paint paint = mPaint;
        int baseline = 0;
        for (int i = 0; i < lineCount; i++) {
            baseline = getLineBounds(i, rect);
            // Each rule sits lineDis plus the bottom padding below its line's baseline, and it
            // extends past the text bounds by the start and end padding.
            canvas.drawLine(rect.left -getPaddingStart(), baseline + lineDis+getPaddingBottom(), rect.right+getPaddingEnd(), baseline + lineDis+getPaddingBottom(), paint);
        }
        // With fewer text lines than drawLine, drawLine - lineCount more lines are added below the
        // last baseline, one line height apart.
        if (lineCount<drawLine){
            // For example, drawLine 5 with 2 text lines adds 3 rules at one, two and three line
            // heights below the second baseline.
            for (int i = 1; i <= drawLine - lineCount; i++) {
                int d =baseline+getLineHeight()*i;
                canvas.drawLine(rect.left -getPaddingStart(), d + lineDis+getPaddingBottom(), rect.right+getPaddingEnd(), d+ lineDis + getPaddingBottom(), paint);
            }
        }

        super.onDraw(canvas);
    }
}
