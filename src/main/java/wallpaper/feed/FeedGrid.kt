package wallpaper.feed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.ikeyboard.theme.black.pink.simple.R

/** A wallpaper list's grid: wallpaper cards three to a row, every other row full width. */
fun RecyclerView.Adapter<*>.gridLayout(context: Context) = GridLayoutManager(context, 3).also {
    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = if (getItemViewType(position) == R.layout.more_wallpaper_item) 1 else 3
    }
}

/** Opens wallpaper detail on the tapped [item], paging through the wallpapers of [items]. */
fun Context.openWallpaperDetail(items: List<Item>, item: Item, page: String?, entryFrom: Int?) = startActivity(
    WallpaperDetailNewActivity.createIntent(this, ArrayList(items.filterIsInstance<WallpaperItem>().map { it.wallpaper }),
        (item as WallpaperItem).wallpaper, page, entryFrom)
)
