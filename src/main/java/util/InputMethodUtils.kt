package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import network.NetworkUtils

object InputMethodUtils {
    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun showSoftInput(activity: Activity, view: View?) {
        view ?: return
        view.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** True when this app's keyboard is the current input method and is serving [view]. */
    @JvmStatic
    fun isInputActive(ctx: Context, view: View): Boolean {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return false
        return imm.isActive(view) && !NetworkUtils.needsKeyboardSetup(ctx)
    }

    /** Closes the soft keyboard of the activity's focused window. */
    @JvmStatic
    fun hideInput(activity: Activity) {
        val token = (activity.currentFocus ?: activity.window.decorView).windowToken
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
    }
}
