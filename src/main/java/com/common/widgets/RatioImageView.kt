package com.common.widgets

import android.content.Context
import android.util.AttributeSet

/** The ratio-keeping image view under the name the wallpaper screens import. */
class RatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.bralerix.widget.RatioImageView(context, attrs)
