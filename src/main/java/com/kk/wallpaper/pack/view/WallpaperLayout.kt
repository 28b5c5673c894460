/*
 * setData replaces any child with a center-cropped ImageView that fills the layout and loads the
 * content's image URL into it with Glide. wallpaperView tracks that child and is cleared whenever
 * removeAllViews runs. viewScale and isPlaying are stored here but not read in this class.
 */
package com.kk.wallpaper.pack.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bralerix.data.model.wallpaper.WallpaperContent
import com.bumptech.glide.Glide

/** Hosts the view of a wallpaper's content, drawn at [viewScale] of the screen. */
class WallpaperLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var viewScale = 1f
        private set
    var wallpaperView: View? = null
        private set
    var isPlaying = false

    /**
     * The property's setter is private, so this method is the way to change the scale from
     * outside.
     */
    fun setViewScale(scale: Float) {
        viewScale = scale
    }

    fun setData(content: WallpaperContent) {
        removeAllViews()
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        wallpaperView = image
        Glide.with(image).load(content.imageUrl).into(image)
    }

    /**
     * Clears wallpaperView after every removeAllViews, including the one setData does first, so it
     * does not point to a detached view.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        wallpaperView = null
    }
}
