/*
 * Renders a mixed theme page: keyboard previews, titles, loading rows, native ads, theme-page
 * entries and ad placeholders. getItemViewType turns each Item's class into a layout id, and
 * onCreateViewHolder uses that id to choose the holder. onBindViewHolder binds a holder only when
 * both the holder and the item have the expected type. markAdsShown flips the shown flag on every
 * ad item and rebinds the whole list.
 */
package app.theme

import adapter.AdPlaceholderViewHolder
import adapter.LoadingViewHolder
import adapter.NativeAdViewHolder
import adapter.TitleViewHolder
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.PreviewItemBinding
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.keyboard.PreviewItem
import com.bralerix.plugin.keyboard.KeyboardView2
import com.bralerix.plugin.view.KeyboardPreviewView2
import com.bralerix.plugin.view.RippleTextView
import themeholders.PreviewViewHolder
import themeholders.ThemePageViewHolder

/**
 * This suppresses the lint warning for the full notifyDataSetChanged call in markAdsShown.
 */
@SuppressLint("NotifyDataSetChanged")
class ThemePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and changed directly by callers. They must notify the adapter after editing it.
     */
    @JvmField
    val items = arrayListOf<Item>()

    /**
     * Read at click time, so it can be set or replaced after holders exist. If it is null, a tap
     * does nothing.
     */
    @JvmField
    var onMoreClick: ((ThemePageItem) -> Unit)? = null

    /**
     * Layout ids serve as view types. The checks run top to bottom, so the first matching class
     * wins. Any Item that matches none of them gets the ad placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PreviewItem -> R.layout.preview_keyboard_item
            is TitleItem -> R.layout.title_item
            is LoadingItem -> R.layout.loading_item
            is NativeAdItem -> R.layout.native_ad_item
            is ThemePageItem -> R.layout.more_apps_item_no_title
            else -> R.layout.ad_placeholder_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.title_item -> TitleViewHolder.create(parent)
            R.layout.more_apps_item_no_title -> ThemePageViewHolder.create(
                parent
            ) {
                // This invokes the current callback with the item that the holder passes in.
                onMoreClick?.invoke(it)
            }
            R.layout.preview_keyboard_item -> {
                // The view is bound by hand. Each required child is looked up in a fixed order,
                // and missingId is set before each lookup. If a lookup fails, the exception below
                // names the first absent id. For example, if applyV is missing, missingId is
                // R.id.applyV when the chain stops.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.preview_keyboard_item, parent, false)
                // Tracks the id of the first required child that is missing.
                var missingId = R.id.KeyboardContainer
                val keyboardContainer =
                    ViewBindings.findChildViewById<KeyboardPreviewView2>(view, R.id.KeyboardContainer)
                if (keyboardContainer != null) {
                    missingId = R.id.applyV
                    val applyV = ViewBindings.findChildViewById<RippleTextView>(view, R.id.applyV)
                    if (applyV != null) {
                        missingId = R.id.keyPopupTV
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.keyPopupTV) != null) {
                            missingId = R.id.keyboardBackgroundIV
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.keyboardBackgroundIV) != null) {
                                missingId = R.id.keyboardView
                                if (ViewBindings.findChildViewById<KeyboardView2>(view, R.id.keyboardView) != null) {
                                    missingId = R.id.moreOptionIV
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.moreOptionIV) != null) {
                                        // The root must be a ConstraintLayout, or this cast
                                        // throws.
                                        val root = view as ConstraintLayout
                                        missingId = R.id.stickerIV
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.stickerIV) != null) {
                                            missingId = R.id.stripeView
                                            val stripeView =
                                                ViewBindings.findChildViewById<FrameLayout>(view, R.id.stripeView)
                                            if (stripeView != null) {
                                                // Only four views go into the binding. The other
                                                // children are only checked for presence.
                                                return PreviewViewHolder(
                                                    PreviewItemBinding(root, keyboardContainer, applyV, stripeView)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns missingId
                // into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Native-ad rows start with their container in whatever state create gives it;
            // onBindViewHolder then sets its visibility.
            R.layout.native_ad_item -> NativeAdViewHolder.create(parent)
            R.layout.loading_item -> LoadingViewHolder.create(parent)
            else -> AdPlaceholderViewHolder.create(parent)
        }
    }

    /**
     * A holder whose type does not match its item's type is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PreviewViewHolder && item is PreviewItem) {
            val previewClick: (Boolean) -> Unit = {
            }
            // The preview container receives the item's packageName. It is refreshed after both
            // click listeners are set.
            holder.binding.keyboardContainer.set(item.packageName)
            holder.binding.keyboardContainer.setOnClickListener { previewClick(false) }
            holder.binding.applyV.setOnClickListener { previewClick(true) }
            holder.binding.keyboardContainer.refresh()
        } else if (holder is TitleViewHolder && item is TitleItem) {
            holder.bind(item)
        } else if (holder is ThemePageViewHolder && item is ThemePageItem) {
            holder.bind(item)
        } else if (holder is NativeAdViewHolder && item is NativeAdItem) {
            // The container is visible only when the item has an ad and its hasShow flag is true.
            // For example, if ad is null, hasShow stays false and the container is GONE, even if
            // item.hasShow is true.
            var hasShow = false
            val ad = item.ad
            if (ad != null) {
                val container = holder.binding.adContainer
                ad.bindTo(container)
                hasShow = item.hasShow
            }
            holder.binding.adContainer.visibility = if (hasShow) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Sets hasShow to isShown on every NativeAdItem in items, then rebinds every row. On an empty
     * list it returns at once without notifying.
     */
    fun markAdsShown(isShown: Boolean) {
        if (items.isEmpty()) return
        items.filterIsInstance<NativeAdItem>()
            .forEach {
                it.hasShow = isShown
            }
        notifyDataSetChanged()
    }
}
