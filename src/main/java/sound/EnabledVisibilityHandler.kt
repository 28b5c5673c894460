/*
 * Shows the activity's enable view on true; false leaves its visibility unchanged rather than
 * hiding it.
 */
package sound

import android.view.View
import com.bralerix.sound.ui.SoundContentActivity

class EnabledVisibilityHandler(private val activity: SoundContentActivity) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (enabled) {
            activity.binding.enableView.setVisibility(View.VISIBLE)
        }
    }
}
