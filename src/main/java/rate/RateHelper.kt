/*
 * Decides from one stored flag whether to show the rating prompt. Either button of the AlertDialog
 * sets the flag, and Rate also opens the store page.
 */
package rate

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import prefs.PreferenceUtils

/** The "rate us" prompt: shown until the user rated or refused. */
class RateHelper(activity: Activity) {
    val prefs: SharedPreferences = PreferenceUtils.getPreferences(activity)

    /**
     * Dismissing the dialog without pressing a button leaves the flag unset, so the prompt can
     * show again.
     */
    fun shouldShow(): Boolean = !prefs.getBoolean(KEY_DONE, false)

    fun showDialog(activity: Activity, listener: DialogInterface.OnDismissListener?) {
        AlertDialog.Builder(activity)
            .setMessage("Do you like this keyboard theme? Rate it 5 stars!")
            .setPositiveButton("Rate") { _, _ ->
                prefs.edit().putBoolean(KEY_DONE, true).apply()
                // runCatching stops a device with no handler for market links from crashing; the
                // flag is already stored by then.
                runCatching {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                }
            }
            .setNegativeButton("No, thanks") { _, _ -> prefs.edit().putBoolean(KEY_DONE, true).apply() }
            .setOnDismissListener(listener)
            .show()
    }

    companion object {
        const val KEY_DONE = "rate_dialog_done"
    }
}
