/*
 * Clips children to a rounded rectangle the size of the view. The outline provider reads radius,
 * which defaults to 8 dp scaled by density, each time the outline is computed.
 */
package com.bralerix.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A FrameLayout that clips its content to rounded corners of [radius] px. */
class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var radius = 8 * resources.displayMetrics.density
        set(value) { field = value; invalidateOutline() }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = true
    }
}
