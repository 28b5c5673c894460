package privacy

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import app.core.AppUtils
import prefs.PreferenceUtils
import router.TabRouter

/** Keeps the privacy choice made in the dialog: "isAgree" from AppUtils.privacyAgreed, and no dialog again. */
object PrivacyHelper {
    @JvmStatic
    fun handleChoice(activity: Activity) {
        PreferenceUtils.getPreferences(activity).edit().putBoolean("can_show_privacy", false).apply()
        PrivacyDialogState.dialog?.dismiss()
        TabRouter.onPrivacyResult(AppUtils.privacyAgreed)
    }
}

/** The privacy dialog on screen, and the EU/EEA country codes that get the agree-only dialog. */
object PrivacyDialogState {
    @JvmStatic
    var dialog: Dialog? = null

    @JvmStatic
    val euCountries = arrayOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
        "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "IS", "LI", "NO"
    )
}

class PrivacyDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        PrivacyDialogState.dialog = null
    }
}
