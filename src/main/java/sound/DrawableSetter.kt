/*
 * Puts the given drawable, which may be null, into the sound activity's preview image.
 */
package sound

import android.graphics.drawable.Drawable
import com.bralerix.sound.ui.SoundContentActivity

class DrawableSetter(private val activity: SoundContentActivity) : (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        activity.binding.previewImage.setImageDrawable(drawable)
    }
}
