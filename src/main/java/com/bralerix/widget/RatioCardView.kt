package com.bralerix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.ikeyboard.theme.black.pink.simple.R

/** Reads `app:ratio` (width / height; 0 = none) from a ratio widget's attributes. */
internal fun readRatio(context: Context, attrs: AttributeSet?): Float {
    val a = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.ratio))
    return a.getFloat(0, 0f).also { a.recycle() }
}

/** The height spec that keeps width / height at [ratio] (unchanged when ratio is 0). */
internal fun ratioHeightSpec(widthSpec: Int, heightSpec: Int, ratio: Float): Int =
    if (ratio <= 0f || View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED) heightSpec
    else View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthSpec) / ratio).toInt(), View.MeasureSpec.EXACTLY)

/** A CardView that keeps its width:height ratio. */
class RatioCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    var ratio = readRatio(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(widthMeasureSpec, ratioHeightSpec(widthMeasureSpec, heightMeasureSpec, ratio))
}
