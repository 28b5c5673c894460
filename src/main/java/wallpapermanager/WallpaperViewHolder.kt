/*
 * Keeps one grid row's binding together with the callback the adapter calls when that row's delete
 * icon is tapped.
 */
package wallpapermanager

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardImageBinding
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperViewHolder(
    val binding: RatioCardImageBinding,
    val onItemClick: (Wallpaper) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object
}
