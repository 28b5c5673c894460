/*
 * A FrameLayout whose height is set to width / ratio by the shared ratioHeightSpec, with ratio
 * read from app:ratio. A ratio of 0, or an unspecified width, leaves the height spec unchanged.
 */
package com.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bralerix.widget.ratioHeightSpec
import com.bralerix.widget.readRatio

/** A FrameLayout that keeps its width:height ratio. */
class RatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var ratio = readRatio(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(widthMeasureSpec, ratioHeightSpec(widthMeasureSpec, heightMeasureSpec, ratio))
}
