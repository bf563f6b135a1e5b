/*
 * Finds every generated *Binding class beside ActivityMainBinding.class and calls each one's
 * static inflate(LayoutInflater) by reflection. The inflater comes from a started
 * AppCompatActivity, and each binding must return a root view.
 */
package cn.torretia.newmymvpkotlin.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    /** Every binding class inflates its layout: a layout that lacks a bound view makes bind() throw. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Turns the class resource into a File, which works only while test classes are loaded
        // from a directory with a file: URI, not from a jar.
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile!!
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }
        // Pins the count of binding classes: adding or removing a bound layout changes 61 and
        // fails here first.
        assertEquals(61, names.size)
        for (name in names) {
            val cls = Class.forName("cn.torretia.newmymvpkotlin.databinding." + name.removeSuffix(".class"))
            // The receiver is null because the generated inflate method is static; the class name
            // is passed as the assertion message.
            val binding = cls.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(activity)) as ViewBinding
            assertTrue(name, binding.root != null)
        }
    }
}
