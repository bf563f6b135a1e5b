/*
 * A LinearLayout subclass that adds no behaviour of its own.
 */
package cn.torretia.newmymvpkotlin.myview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Watermark_Mix extends LinearLayout {
    public Watermark_Mix(Context context) {
        super(context);
    }

    /**
     * Layout XML inflation calls this two-argument form, so removing it breaks use in XML.
     */
    public Watermark_Mix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Watermark_Mix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
