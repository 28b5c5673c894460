package action

import android.app.Activity
import android.content.Intent

/** Shares a text through the system chooser. */
object ShareHelper {
    @JvmStatic
    fun share(activity: Activity, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
