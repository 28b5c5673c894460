package renderers

import android.view.ViewGroup
import app.ads.nativead.NativeAdViewHolder

/** Inflates the AdMob native holder of a slot for a container. */
fun interface RendererProvider {
    fun create(parent: ViewGroup): NativeAdViewHolder
}
