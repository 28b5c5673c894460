/*
 * Feeds a RecyclerView for a wallpaper detail screen from a mixed list of items: a preview row,
 * titles, native ads, loading rows, more-wallpaper tiles, and a placeholder for anything else.
 * getItemViewType maps each item's class to a layout resource id, onCreateViewHolder switches on
 * that same id to build the holder, and onBindViewHolder binds only when both the holder and item
 * types match, so loading and placeholder rows receive no data here. The caller fills items and
 * sets onWallpaperClick and onRetry; both callbacks are read only when a click happens, so they
 * may be assigned after holders exist.
 */
package detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.HorizontalListBinding
import adapter.AdPlaceholderViewHolder
import adapter.LoadingViewHolder
import adapter.NativeAdViewHolder
import adapter.TitleViewHolder
import wallpaper.feed.WallpaperViewHolder
import com.common.widgets.HorizontalRecyclerView
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem
import com.bralerix.data.model.wallpaper.isLocked

class WallpaperDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by every adapter callback; the adapter never notifies RecyclerView itself,
     * so code that changes this list has to call a notify method afterwards.
     */
    val items: ArrayList<Item> = arrayListOf()
    var onWallpaperClick: ((wallpaper: Wallpaper) -> Unit)? = null
    var onRetry: (() -> Unit)? = null

    /**
     * View types are layout resource ids, so onCreateViewHolder can switch on the same values; the
     * checks run top to bottom, and any item matching none of them falls through to the ad
     * placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is WallpaperPreviewItem -> {
                R.layout.wallpaper_preivew_item
            }

            item is TitleItem -> {
                R.layout.title_item
            }

            item is NativeAdItem -> {
                R.layout.native_ad_item
            }

            item is LoadingItem -> {
                R.layout.loading_item
            }

            item is WallpaperItem -> {
                R.layout.more_wallpaper_item
            }

            else -> {
                R.layout.ad_placeholder_item
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            // A fresh WallpaperPreviewAdapter and layout manager are attached on every bind, so a
            // recycled holder does not keep the previous item's wallpaper.
            holder is WallpaperPreviewViewHolder && item is WallpaperPreviewItem -> {
                val context = holder.binding.rootLayout.context
                val preWp = item.wallpaper
                val adapter = WallpaperPreviewAdapter(item.wallpaper)
                holder.binding.previewRV.run {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    this.adapter = adapter
                    setHasFixedSize(true)
                }
                // Example: an author named "ann" shows "@ann"; a null wallpaper, null author, null
                // name or empty name all show an empty string.
                val authorName = preWp?.author?.name
                holder.binding.tvAuthorName.text =
                    if (authorName != null && authorName.isNotEmpty()) {
                        "@$authorName"
                    } else {
                        ""
                    }
                // The label is the unlock string when isLocked() is true for this wallpaper,
                // otherwise the apply string.
                holder.binding.tvAction.text =
                    context.getString(if (preWp.isLocked()) R.string.unlock else R.string.apply)
                holder.binding.tvAction.setOnClickListener {
                    holder.onRetry()
                }
            }

            holder is NativeAdViewHolder && item is NativeAdItem -> {
                holder.bindAd(item.ad)
            }

            item is WallpaperItem && holder is WallpaperViewHolder -> {
                holder.bind(item.wallpaper)
            }

            item is TitleItem && holder is TitleViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.wallpaper_preivew_item -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.wallpaper_preivew_item, parent, false)
                // Id of the first child view that could not be found
                var missingId = R.id.previewRV
                // Children are looked up in the order previewRV, tvAction, tvAuthorName, and
                // missingId is moved forward before each lookup; if previewRV is found but
                // tvAction is not, the exception message names tvAction's resource.
                val previewList = ViewBindings.findChildViewById<HorizontalRecyclerView>(view, R.id.previewRV)
                if (previewList != null) {
                    missingId = R.id.tvAction
                    val actionText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAction)
                    if (actionText != null) {
                        missingId = R.id.tvAuthorName
                        val authorText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAuthorName)
                        if (authorText != null) {
                            val binding = HorizontalListBinding(
                                view as ConstraintLayout,
                                previewList,
                                actionText,
                                authorText
                            )
                            // The lambda reads onRetry when it is invoked, not when the holder is
                            // built, so a later assignment still takes effect.
                            return WallpaperPreviewViewHolder(binding) { onRetry?.invoke() }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                // Reached only when one of the three lookups returned null, because the binding
                // needs all three views.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            R.layout.title_item -> TitleViewHolder.create(parent)
            R.layout.native_ad_item -> NativeAdViewHolder.create(parent)
            R.layout.loading_item -> LoadingViewHolder.create(parent)
            R.layout.more_wallpaper_item -> {
                WallpaperViewHolder.create(parent).apply {
                    // The listener is set once per holder and the position is read at click time;
                    // getOrNull and the as? cast give null for NO_POSITION (-1) or for a
                    // non-wallpaper item, and the click then does nothing.
                    itemView.setOnClickListener {
                        val wallpaperItem = items.getOrNull(bindingAdapterPosition) as? WallpaperItem
                        wallpaperItem?.let { onWallpaperClick?.invoke(it.wallpaper) }
                    }
                }
            }
            else -> AdPlaceholderViewHolder.create(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
