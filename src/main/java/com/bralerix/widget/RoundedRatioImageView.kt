/*
 * Adds rounded-corner clipping of a fixed 8 dp, scaled by density, to the ratio measuring it
 * inherits. Unlike RoundFrameLayout, the radius cannot be changed afterwards.
 */
package com.bralerix.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/** A ratio-keeping image view with rounded corners. */
class RoundedRatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RatioImageView(context, attrs) {
    init {
        val radius = 8 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = true
    }
}
