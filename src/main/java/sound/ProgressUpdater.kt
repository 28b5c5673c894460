/*
 * Writes a progress value and its percent text to the binding, ignoring values outside 0 to 100;
 * reaching exactly 100 also reveals the done view.
 */
package sound

import android.view.View
import com.bralerix.sound.ui.SoundContentActivity

class ProgressUpdater(private val activity: SoundContentActivity) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        if (progress in 0..100) {
            activity.binding.setProgress(progress)
            activity.binding.setProgressText("$progress%")
        }
        if (progress == 100) {
            activity.binding.doneView.setVisibility(View.VISIBLE)
        }
    }
}
