package launcher

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

object LaunchUtils {
    /** Launches the intent; a missing target activity is ignored. */
    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
