package com.bralerix.plugin.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import com.bralerix.plugin.keyboard.KeyboardPreviewController
import com.bralerix.plugin.keyboard.KeyboardView2
import theme.ThemeManager

/**
 * Shows a keyboard theme: the keyboard's own board drawn over the theme's picture. Its [controller]
 * drives what is shown while the preview is active.
 */
class KeyboardPreviewView2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val board = KeyboardView2(context, null)
    var isLoaded = false
    var controller: KeyboardPreviewController? = null
        set(value) {
            field?.stop()
            field = value
        }

    init {
        addView(board, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** A tap anywhere on a preview is a tap on the preview: its keys type nothing. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    /** Previews the theme of this package (or the downloaded theme of that name). */
    fun set(packageName: String) {
        val manager = ThemeManager.Holder.instance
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
        board.picture = drawable
        isLoaded = drawable != null
    }
}
