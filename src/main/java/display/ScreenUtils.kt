package display

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import network.NetworkUtils

object ScreenUtils {
    /** True when this app's keyboard is the current one and is typing into [et]. */
    @JvmStatic
    fun isInputActive(ctx: Context, et: EditText): Boolean {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return !NetworkUtils.needsKeyboardSetup(ctx) && imm.isActive(et)
    }

    @JvmStatic
    fun hideInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
