/*
 * A RecyclerView adapter over a fixed list of Items. The layout resource ID serves as the view
 * type, so getItemViewType and onCreateViewHolder agree through the same IDs. Any unmatched item
 * becomes an ad placeholder. Only title, wallpaper, native-ad and apply-succeed items are bound;
 * the other holders are shown as created. Clicks on wallpaper cards go to onItemClick, which
 * subclasses override.
 */
package wallpaper.feed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem

import adapter.AdPlaceholderViewHolder
import adapter.ApplySucceedViewHolder
import adapter.WallpaperViewHolder as InternalWallpaperViewHolder
import adapter.LoadingViewHolder
import adapter.NativeAdViewHolder
import adapter.TitleViewHolder

open class FeedAdapter(
    val items: List<Item>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    final override fun getItemViewType(position: Int): Int {
        // The first matching branch wins, so the order of the is checks decides the type of an
        // item that matches more than one.
        return when (val item = items[position]) {
            is TitleItem -> R.layout.title_item
            is InternalWallpaperItem -> R.layout.internal_wallpaper_item
            is WallpaperItem -> R.layout.more_wallpaper_item
            is NativeAdItem -> R.layout.native_ad_item
            is LoadingItem -> R.layout.loading_item
            is ApplySucceedItem -> R.layout.apply_succeed_item
            else -> R.layout.ad_placeholder_item
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The inner checks on the holder skip a holder of the wrong class instead of crashing.
        // Internal-wallpaper and loading items are never bound.
        when (val item = items[position]) {
            is TitleItem -> when (holder) {
                is TitleViewHolder -> holder.bind(item)
            }

            is WallpaperItem -> when (holder) {
                is WallpaperViewHolder -> holder.bind(item.wallpaper)
            }

            is NativeAdItem -> when (holder) {
                is NativeAdViewHolder -> holder.bindAd(item.ad)
            }

            is ApplySucceedItem -> when (holder) {
                is ApplySucceedViewHolder -> holder.binding.actionButton.setOnClickListener {
                    // The listener is replaced on every bind, so a recycled holder runs the
                    // current item's onClick.
                    item.onClick()
                }
            }
        }

    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.title_item -> TitleViewHolder.create(parent)
            R.layout.apply_succeed_item -> ApplySucceedViewHolder.create(parent)
            R.layout.internal_wallpaper_item -> InternalWallpaperViewHolder.create(parent)
            R.layout.native_ad_item -> NativeAdViewHolder.create(parent)
            R.layout.loading_item -> LoadingViewHolder.create(parent)
            R.layout.more_wallpaper_item -> WallpaperViewHolder.create(parent).apply {
                // The listener is set once per holder, and the position is read at click time.
                // During layout changes absoluteAdapterPosition can be NO_POSITION (-1); getOrNull
                // then returns null and the click is dropped.
                itemView.setOnClickListener {
                    val position = this.absoluteAdapterPosition
                    items.getOrNull(position)
                        ?.let { item ->
                            if (item !is WallpaperItem) return@setOnClickListener
                            // The handler receives the whole list as well as the clicked item.
                            onItemClick(items, item)
                        }
                }
            }

            else -> AdPlaceholderViewHolder.create(parent)
        }
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    // Subclasses override this to handle item clicks.
    open fun onItemClick(items: List<Item>, item: Item) {
        throw NullPointerException()
    }
}
