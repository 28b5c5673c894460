package launch

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

object ActivityLaunchers {
    /** Launches [intent]; a missing target activity is ignored. */
    fun launchIntent(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
