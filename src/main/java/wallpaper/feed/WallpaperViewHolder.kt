/*
 * A RecyclerView holder for one wallpaper card. create inflates the layout, finds its two child
 * views by hand, and throws naming the first missing one. bind loads the preview with Glide and
 * sets or clears the type badge.
 */
package wallpaper.feed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ui.binding.CardImageSimpleBinding

import com.bumptech.glide.Glide
import com.common.widgets.RatioImageView
import com.facebook.internal.o_2
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperViewHolder(val binding: CardImageSimpleBinding) :
    RecyclerView.ViewHolder(binding.rootCard) {

    fun bind(wallpaper: Wallpaper) {
        if (wallpaper.isInternalWallpaper()) {
            Glide.with(binding.previewIV)
                .load(o_2.N(binding.previewIV.resources)).into(binding.previewIV)
            // Holders are recycled, so the badge must be cleared, or the previous wallpaper's
            // badge would remain.
            binding.ivMark.setImageDrawable(null)
        } else {
            Glide.with(itemView.context)
                .load(wallpaper.thumbUrl)
                .placeholder(R.color.wallpaper_feed_placeholder)
                .into(binding.previewIV)
            // Types 1, 2 and 3 pick the live, 4d and gravity badges; any other value clears the
            // badge.
            when (wallpaper.type) {
                1 -> binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_live)
                2 -> binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_4d)
                3 -> binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_gravity)

                else -> binding.ivMark.setImageDrawable(null)
            }
        }
    }

    companion object {
        fun create(container: ViewGroup): WallpaperViewHolder {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.more_wallpaper_item, container, false)
            // id holds the last ID tried, so a failed lookup reports that view's resource name.
            var id = R.id.ivMark
            val ivMark = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivMark != null) {
                id = R.id.previewIV
                val previewIV = ViewBindings.findChildViewById<RatioImageView>(view, id)
                if (previewIV != null) {
                    return WallpaperViewHolder(
                        CardImageSimpleBinding(view as CardView, ivMark, previewIV)
                    )
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
