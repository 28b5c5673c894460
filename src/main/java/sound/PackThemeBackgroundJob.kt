/*
 * Takes a color from the background image via extractColors, then applies that one color both as
 * the activity's theme color and as the action bar background.
 */
package sound

import com.bralerix.sound.ui.KeyboardSoundTryActivity
import kotlinx.coroutines.CoroutineScope
import palette.extractColors
import util.ActivityUtils

class PackThemeBackgroundJob(private val activity: KeyboardSoundTryActivity) {

    suspend operator fun CoroutineScope.invoke() {
        val bgImage = activity.binding.bgIV
        val complexColor = extractColors(bgImage, null)
        ActivityUtils.applyThemeColor(activity, complexColor.color)
        activity.binding.actionBarLayout.setBackgroundColor(complexColor.color)
    }
}
