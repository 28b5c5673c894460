/*
 * Builds the internal wallpaper row. create checks for three required children and wraps the
 * RelativeLayout root in a binding. The init block then loads an image into the wallpaper view
 * with Glide and sets a click listener on the apply text. This work runs once per holder rather
 * than per bind, so every row made this way gets the same image source and listener.
 */
package adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.applovin.impl.mediation.debugger.ui.testmode.d_2
import com.bumptech.glide.Glide
import com.facebook.internal.o_2
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.plugin.view.RippleTextView
import app.ui.binding.RippleItemBinding

class WallpaperViewHolder(binding: RippleItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

    init {
        val context = itemView.context
        // The load source comes from o_2.N applied to the item's resources, not from any per-row
        // data.
        Glide.with(context)
            .load(o_2.N(itemView.resources))
            .into(binding.imageView)
        binding.rippleText.setOnClickListener(
            d_2(context, 8)
        )
    }

    companion object {
        fun create(parent: ViewGroup): WallpaperViewHolder {
            val view = RowInflater.inflate(parent, "parent", R.layout.internal_wallpaper_item, parent, false)
            // Tracks the id of the first required child that is missing
            var missingId = R.id.applyTV
            // The check order is applyTV, previewLayout, wallpaperIV; for example, if applyTV and
            // previewLayout are found but wallpaperIV is absent, missingId is left at wallpaperIV
            // for the exception.
            val rippleText = ViewBindings.findChildViewById<RippleTextView>(view, R.id.applyTV)
            if (rippleText != null) {
                missingId = R.id.previewLayout
                val previewLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.previewLayout)
                if (previewLayout != null) {
                    missingId = R.id.wallpaperIV
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.wallpaperIV)
                    if (imageView != null) {
                        return WallpaperViewHolder(
                            RippleItemBinding(view as RelativeLayout, rippleText, previewLayout, imageView)
                        )
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
