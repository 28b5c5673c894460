/*
 * Shows WallpaperManagerItem entries in a RecyclerView. Each row is inflated from
 * manager_wallpaper_item, bound into a RatioCardImageBinding and wrapped in a WallpaperViewHolder
 * whose callback forwards to onDeleteClick. Callers fill items directly and notify the adapter.
 * Subclasses override onDeleteClick and onItemClick to react, and both are empty by default.
 */
package wallpapermanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.common.widgets.RatioImageView
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import app.ui.binding.RatioCardImageBinding

open class WallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder; the adapter never notifies itself, so whoever
     * changes this list must call a notify method.
     */
    val items = mutableListOf<WallpaperManagerItem>()

    open fun onDeleteClick(wallpaper: Wallpaper) {}

    open fun onItemClick(item: WallpaperManagerItem) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.manager_wallpaper_item, parent, false)
        // Id of the child being looked up, reported if it is missing
        var id = R.id.ivDelete
        val ivDelete = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (ivDelete != null) {
            id = R.id.ivMark
            val ivMark = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivMark != null) {
                id = R.id.previewIV
                val previewIV = ViewBindings.findChildViewById<RatioImageView>(view, id)
                if (previewIV != null) {
                    // The inflated root is cast to CardView, so the layout's root must be one or
                    // this throws.
                    val binding = RatioCardImageBinding(view as CardView, ivDelete, ivMark, previewIV)
                    return WallpaperViewHolder(binding) {
                        onDeleteClick(it)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WallpaperViewHolder
        val item = items[position]
        val wallpaper = item.wallpaper
        Glide.with(holder.itemView.context).load(wallpaper.thumbUrl)
            .placeholder(R.color.wallpaper_feed_placeholder)
            .into(holder.binding.ratioImage)
        holder.binding.ivDelete.visibility = if (item.hasDelete) View.VISIBLE else View.GONE
        // The delete icon's click goes through the holder's callback, which onCreateViewHolder
        // wired to onDeleteClick. The icon is hidden unless hasDelete is set.
        holder.binding.ivDelete.setOnClickListener { holder.onItemClick(wallpaper) }
        // Types 1, 2 and 3 pick a badge drawable; any other type clears the badge so a reused
        // holder doesn't keep the previous row's badge.
        when (wallpaper.type) {
            1 -> holder.binding.badgeImage.setImageResource(R.drawable.ic_wallpaper_type_live)
            2 -> holder.binding.badgeImage.setImageResource(R.drawable.ic_wallpaper_type_4d)
            3 -> holder.binding.badgeImage.setImageResource(R.drawable.ic_wallpaper_type_gravity)
            else -> holder.binding.badgeImage.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
