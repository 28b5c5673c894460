package com.bralerix.plugin.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The key area of the try-out preview; the theme picture behind it shows through. */
class KeyboardView2(context: Context, attrs: AttributeSet?) : View(context, attrs)
