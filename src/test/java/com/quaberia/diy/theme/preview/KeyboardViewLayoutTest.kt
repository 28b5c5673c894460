/*
 * Builds the preview keyboard in a bare Robolectric activity at 1080 by 800 and checks how the
 * theme setters reach its child views. It also checks that the alpha and blur sliders hand their
 * values to callbacks. Tests call layout first, so measured sizes and layout params exist before
 * theme values are applied.
 */
package com.quaberia.diy.theme.preview

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import com.bralerix.model.CustomTheme2
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The preview keyboard drawn from a theme, and the preview sliders. */
@RunWith(RobolectricTestRunner::class)
class KeyboardViewLayoutTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The exact 1080 by 800 specs and the layout pass give the keyboard real bounds before a test
     * reads layout params or takes a snapshot.
     */
    private fun layout(): KeyboardViewLayout {
        val kb = KeyboardViewLayout(activity, null)
        activity.setContentView(kb, FrameLayout.LayoutParams(1080, 800))
        kb.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        kb.layout(0, 0, 1080, 800)
        return kb
    }

    @Test
    fun drawsThemeAndSnapshots() {
        val kb = layout()
        val theme = CustomTheme2().apply { textColor = Color.RED; hintLabelColor = Color.BLUE }
        kb.setKbTextColor(theme)
        kb.setKeyBorderStyle(theme)
        assertEquals(Color.RED, kb.binding.tv12.currentTextColor)
        assertEquals(Color.BLUE, kb.binding.tag1.currentTextColor)
        assertNotNull(kb.binding.icon4.drawable)
        // function keys are sized from the screen width, not the density
        assertEquals((activity.resources.displayMetrics.widthPixels * 0.15f).toInt(), kb.binding.iconContainer4.layoutParams.width)
        assertTrue(kb.binding.iconContainer4.layoutParams.width > 0)
        assertNotNull(kb.getViewBitmap())
    }

    @Test
    fun borderStyles() {
        val kb = layout()
        val theme = CustomTheme2()
        kb.setKeyBorderStyle(theme)
        assertEquals(View.VISIBLE, kb.binding.divider1.visibility)
        assertTrue(kb.binding.tv12.background is ColorDrawable)
        theme.setKeyBorderStyle(1, ButtonInfo.getNormal())
        kb.setKeyBorderStyle(theme)
        assertEquals(View.INVISIBLE, kb.binding.divider1.visibility)
        assertTrue(kb.binding.tv12.background is GradientDrawable)
        assertTrue(kb.binding.function3.background is ColorDrawable)
        theme.setKeyBorderStyle(2, null)
        kb.setKeyBorderStyle(theme)
        assertTrue(kb.binding.function3.background is GradientDrawable)
    }

    @Test
    fun slidersReport() {
        val alpha = DiyButtonAlphaLayout(activity, null)
        var got = -1
        alpha.applyAlpha(120) { got = it }
        assertEquals(120, got)
        val blur = DiyBgBlurLayout(activity, null)
        var b = 0f
        blur.listener = object : DiyBgBlurLayout.BlurChangeListener { override fun onBlurChanged(blur: Float) { b = blur } }
        blur.setBlur(11f)
        blur.dispatchBlurChange(false)
        assertEquals(11f, b, 0f)
        assertEquals(40, blur.findViewById<android.widget.SeekBar>(R.id.seekBar).progress)
    }
}
