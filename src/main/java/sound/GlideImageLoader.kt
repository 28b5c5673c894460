/*
 * Loads an image URL into the sound activity's preview with Glide, center-cropped. The default
 * item background color shows while loading and on failure.
 */
package sound

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.sound.ui.SoundContentActivity

class GlideImageLoader(private val activity: SoundContentActivity) : (String?) -> Unit {

    override fun invoke(url: String?) {
        Glide.with(activity)
            .load(url)
            .placeholder(R.color.item_default_background)
            .error(R.color.item_default_background)
            .apply(RequestOptions().centerCrop())
            .into(activity.binding.previewImage)
    }
}
