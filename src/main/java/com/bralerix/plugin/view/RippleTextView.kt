/*
 * A text view that is clickable from creation and, when the theme resolves
 * selectableItemBackground, draws that drawable as its foreground, so touches show over the text.
 */
package com.bralerix.plugin.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** A clickable label that shows the theme's ripple when touched. */
class RippleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        val ripple = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, ripple, true)) {
            foreground = context.getDrawable(ripple.resourceId)
        }
        isClickable = true
    }
}
