/*
 * Shows three fixed preview pages for one wallpaper inside the detail screen's horizontal list. On
 * each page, secondImage is loaded from the wallpaper's image URL, with a thumbnail request from
 * its thumb URL, and firstImage gets a frame drawable chosen by the page position. The wallpaper
 * is fixed at construction, which is why the detail adapter builds a new instance on every bind.
 */
package detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImagePairLayoutBinding
import com.bumptech.glide.Glide
import com.facebook.internal.o_2
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperPreviewAdapter(val wallpaper: Wallpaper?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast always holds, because onCreateViewHolder returns only PreviewPageViewHolder.
        holder as PreviewPageViewHolder
        // Position 1 uses the desktop frame, position 2 the lock-screen frame, and position 0
        // passes 0.
        val imgRes = when (position) {
            1 -> R.drawable.preview_desktop
            2 -> R.drawable.preview_lockscreen
            else -> 0
        }
        val context = holder.itemView.context
        val tempWp = wallpaper
        if (tempWp != null) {
            // Loads content.imageUrl, with the thumbUrl request as its thumbnail.
            Glide.with(context)
                .load(tempWp.content.imageUrl)
                .thumbnail(
                    Glide.with(context)
                        .load(tempWp.thumbUrl)
                )
                .placeholder(R.drawable.promotion_keyboard_placeholder)
                .centerCrop()
                .into(holder.binding.secondImage)
        } else {
            // With no wallpaper, secondImage is loaded from o_2.N(context.resources) instead of a
            // URL, with no placeholder and no center crop.
            Glide.with(context)
                .load(o_2.N(context.resources))
                .into(holder.binding.secondImage)
        }
        Glide.with(context)
            .load(imgRes)
            .into(holder.binding.firstImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wallpaper_detail_item, parent, false)
        // Id of the first child view that could not be found
        var missingId = R.id.sceneIV
        // Uses the same missingId pattern as the detail adapter: sceneIV is checked first, then
        // wallpaperIV, and the exception names whichever one was absent.
        val sceneImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sceneIV)
        if (sceneImage != null) {
            missingId = R.id.wallpaperIV
            val wallpaperImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.wallpaperIV)
            if (wallpaperImage != null) {
                val binding = ImagePairLayoutBinding(view as FrameLayout, sceneImage, wallpaperImage)
                return PreviewPageViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        // Fixed at three to match positions 0 to 2 in onBindViewHolder; a null wallpaper does not
        // change the count.
        return 3
    }

    /**
     * Exposes the binding so that onBindViewHolder can reach both image views.
     */
    class PreviewPageViewHolder(val binding: ImagePairLayoutBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}
