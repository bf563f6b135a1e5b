/*
 * Checks two beans outside any screen. One is a BaseBean subclass saved with saveObject and read
 * back into a fresh instance with getObject. The other is a MySpannableString sent through Java
 * object serialization and read back with its text and its foreground-colour span intact.
 */
package cn.torretia.newmymvpkotlin.bean

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Beans that no screen's run saves or serializes. */
@RunWith(RobolectricTestRunner::class)
class BeanTest {

    /**
     * A minimal BaseBean whose type argument is itself, with one Long field to round-trip.
     */
    class Stamp : BaseBean<Stamp>() {
        var time = 0L
    }

    @Test
    fun aSavedLongFieldIsReadBack() {
        Stamp().apply { time = 1_700_000_000_000L }.saveObject()
        // The fresh Stamp starts at 0, so it holds 1_700_000_000_000 only if getObject filled the
        // field from the saved copy.
        assertEquals(1_700_000_000_000L, Stamp().apply { getObject() }.time)
    }

    @Test
    fun aSpannableStringComesBackWithItsTextAndSpan() {
        val text = MySpannableString("您承诺信件内容\n【查看内容规范】")
        // In this text "您承诺信件内容" takes indices 0–6 and "\n" index 7, so 8 to 16 (end exclusive)
        // covers exactly "【查看内容规范】".
        text.setSpan(ForegroundColorSpan(Color.BLUE), 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(text) } }.toByteArray()
        val back = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as MySpannableString
        assertEquals(text.toString(), back.toString())
        // single() also requires that exactly one ForegroundColorSpan came back.
        val span = back.getSpans(0, back.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.BLUE, span.foregroundColor)
        assertEquals(8, back.getSpanStart(span))
        assertEquals(16, back.getSpanEnd(span))
    }
}
