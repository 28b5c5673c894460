/*
 * Paints the text through a horizontal LinearGradient on its Paint. The gradient is rebuilt when
 * the colours change and when the view is resized, so it spans the current width. Both colours
 * start as the text colour.
 */
package com.bralerix.ui.weiget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text drawn with a left-to-right gradient from [startColor] to [endColor]. */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var startColor = currentTextColor
    var endColor = currentTextColor

    fun setGradientColor(start: Int, end: Int) {
        startColor = start
        endColor = end
        applyGradient()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    private fun applyGradient() {
        // Width is kept at 1 or more so the shader is valid before layout, when width is still 0.
        paint.shader = LinearGradient(0f, 0f, width.toFloat().coerceAtLeast(1f), 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
