package com.bralerix.ui.wallpaper.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of a wallpaper preview page. */
class WallpaperPreviewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
