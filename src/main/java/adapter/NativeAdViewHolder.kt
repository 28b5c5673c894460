/*
 * Holds a native ad row. create inflates the layout and requires an adContainer child. bindAd
 * resets that container on every call and hands it to the ad only when one is given.
 */
package adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import app.ui.binding.FramePairBinding
import ads.AdItem

/**
 * itemView is the binding's firstFrame, which create sets to the inflated root.
 */
class NativeAdViewHolder(val binding: FramePairBinding) : RecyclerView.ViewHolder(binding.firstFrame) {

    fun bindAd(ad: AdItem?) {
        val adContainer: FrameLayout = binding.adContainer
        // This call comes before the null check, so a recycled holder rebound with null does not
        // keep the state an earlier ad set.
        g_2.setGone(adContainer)
        // A null ad gets only the g_2.setGone call on the container; show runs only for a non-null ad.
        if (ad != null) {
            g_2.setVisible(adContainer)
            ad.bindTo(adContainer)
        }
    }

    companion object {
        fun create(parent: ViewGroup): NativeAdViewHolder {
            val view = RowInflater.inflate(parent, "parent", R.layout.native_ad_item, parent, false)
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
            // A missing adContainer throws a NullPointerException naming its resource, and the
            // cast in the return assumes the root is a FrameLayout.
            if (adContainer == null) {
                val resourceName = view.resources.getResourceName(R.id.adContainer)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return NativeAdViewHolder(FramePairBinding(view as FrameLayout, adContainer))
        }
    }
}
