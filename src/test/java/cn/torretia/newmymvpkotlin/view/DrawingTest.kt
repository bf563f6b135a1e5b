/*
 * Places a RippleIntroView with one centred 40×40 child inside a 300×300 frame and draws it into a
 * bitmap with Robolectric's native graphics. The test passes if any pixel on the middle row is not
 * fully transparent.
 */
package cn.torretia.newmymvpkotlin.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Views that no screen's run reaches as they are meant to be used. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingTest {

    @Test
    fun theRippleLayoutDrawsRingsAroundItsChild() {
        val context = RuntimeEnvironment.getApplication()
        val ripple = RippleIntroView(context)
        ripple.addView(View(context), RelativeLayout.LayoutParams(40, 40).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
        val parent = FrameLayout(context)
        parent.addView(ripple, FrameLayout.LayoutParams(300, 300))
        // No window is attached, so measure and layout are called by hand; without them the views
        // keep a 0×0 size and draw nothing.
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        parent.draw(Canvas(bitmap))
        // Row 150 passes through the centre where the child sits. A plain View with no background
        // draws nothing itself, so a non-transparent pixel on that row comes from the ripple
        // layout's own drawing.
        assertTrue((0 until 300).any { bitmap.getPixel(it, 150) != 0 })
    }
}
