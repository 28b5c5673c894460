package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object InputMethodUtils {
    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun showSoftInput(activity: Activity, view: View?) {
        view ?: return
        view.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
