package com.bralerix.plugin.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bralerix.plugin.keyboard.KeyboardPreviewController
import theme.HomePageManager

/** Shows a keyboard theme; its [controller] drives what is shown while the preview is active. */
class KeyboardPreviewView2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    var isLoaded = false
    var controller: KeyboardPreviewController? = null
        set(value) {
            field?.stop()
            field = value
        }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Previews the theme of this package (or the downloaded theme of that name). */
    fun set(packageName: String) {
        val manager = HomePageManager.Holder.instance
        val theme = manager.getPackageTheme(packageName) ?: manager.getLocalTheme(packageName) ?: return
        controller = KeyboardPreviewController(this, theme)
    }

    fun start() = controller?.start()

    fun stop() = controller?.stop()

    /** Shows the theme again (after it changed). */
    fun refresh() {
        isLoaded = false
        controller?.start()
    }

    fun show(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
        isLoaded = drawable != null
    }
}
