/*
 * Registers itself on the view's tree when built. After each layout it measures how much of the
 * screen lies below the visible frame, and it notifies the callbacks only when the shown state
 * flips.
 */
package keyboardstate

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Watches [view]'s visible height and tells when the soft keyboard shows or hides. */
class KeyboardLayoutListener(val view: View, private val screenHeight: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    interface KeyboardChangeCallback {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    val callbacks = mutableListOf<KeyboardChangeCallback>()
    private var shown = false

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        // With screenHeight 2000, a visible bottom below 1500 counts as shown, since more than a
        // quarter is covered.
        val nowShown = screenHeight - frame.bottom > screenHeight / 4
        if (nowShown == shown) return
        shown = nowShown
        // The list is copied, so a callback may add or remove callbacks while they are being
        // notified.
        callbacks.toList().forEach { if (nowShown) it.onKeyboardShow() else it.onKeyboardHide() }
    }
}
