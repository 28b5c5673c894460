/*
 * Renders a feed of BritenixItem rows through ListAdapter, so each submitted list is diffed by
 * BritenixDiffCallback. onCreateViewHolder builds a holder for each view type, and
 * onBindViewHolder fills it. Binding forwards button and row taps to the optional listener, and
 * asks the listener for an ad when an ad row has none. setAdsVisible flips the visibility flag on
 * the ad items already held and then forces a full rebind.
 */
package britenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapter.AdPlaceholderViewHolder
import adapter.LoadingViewHolder
import app.ui.binding.ItemBritenixFeedAdBinding
import app.ui.binding.BritenixItemBinding
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.ui.britenix.list.BritenixItem
import com.bralerix.ui.britenix.list.BritenixViewItem

/**
 * Each row's view type comes from the item's own viewType, which selects an ad, loading, britenix
 * or placeholder holder.
 */
class BritenixAdapter : ListAdapter<BritenixItem, RecyclerView.ViewHolder>(
    BritenixDiffCallback()
) {

    /**
     * Read at bind time, so a row bound while this is null gets no click listeners set by that
     * bind.
     */
    var listener: BritenixClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is BritenixItemViewHolder -> {
                // If this holder is paired with an item that is not a BritenixViewItem, its views
                // keep whatever they showed before.
                val viewItem = item as? BritenixViewItem
                // Copied to a local so the click lambdas keep the listener present at bind time,
                // even if the property changes later.
                val clickListener = listener
                viewItem?.let { data ->
                    holder.tvName.text = data.title
                    holder.tvPreview.text = data.preview

                    if (data.unlocked) {
                        holder.btnAdd.visibility = View.GONE
                        holder.btnAdded.visibility = View.VISIBLE
                    } else {
                        holder.btnAdd.visibility = View.VISIBLE
                        holder.btnAdded.visibility = View.GONE
                    }

                    if (clickListener != null) {
                        holder.btnAdd.setOnClickListener {
                            // Action 1 is the add button, 2 is the added button and 3 is the row
                            // itself (the preview sheet).
                            clickListener.onItemClick(1, data)
                        }

                        holder.btnAdded.setOnClickListener {
                            clickListener.onItemClick(2, data)
                        }

                        holder.rootView.setOnClickListener {
                            clickListener.onItemClick(3, data)
                        }
                    }
                }
            }

            is BritenixAdViewHolder -> {
                val adItem = item as? BritenixAdItem
                val ad = adItem?.ad
                // The container is shown only when the item carries an ad. The ad is then bound
                // into flAdContainer and adVisible decides visibility; for example, an ad with
                // adVisible false is bound but hidden.
                val visible = if (adItem != null && ad != null) {
                    ad.bindTo(holder.binding.flAdContainer)
                    adItem.adVisible
                } else {
                    false
                }
                holder.binding.flAdContainer.visibility = if (visible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // A missing ad triggers loadAd with the adapter position so the listener can
                // supply one. This also happens when the holder is paired with a non-ad item, and
                // it repeats on every bind until ad is set.
                if (adItem?.ad == null) {
                    listener?.loadAd(position)
                }
            }
        }
    }

    /**
     * Only types 1, 2 and 4 are built explicitly; any other value, such as the footer's 6, gets a
     * placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_britenix_feed_ad, parent, false)
                // If flAdContainer is absent from the inflated layout, creation fails with a
                // NullPointerException that names the resource.
                val flAdContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flAdContainer)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.flAdContainer)
                    )
                // The inflated root is cast to FrameLayout, so the layout's root must be a
                // FrameLayout.
                BritenixAdViewHolder(ItemBritenixFeedAdBinding(view as FrameLayout, flAdContainer))
            }

            2 -> {
                LoadingViewHolder.create(parent)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_britenix_feed_multi_line, parent, false)
                // Tracks which required child view is being looked up, for the error message
                var missingId = R.id.btnAdd
                // The required children are looked up in order, and missingId always names the one
                // being looked up. For example, if tvName is absent, the error message names
                // tvName.
                val btnAdd = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnAdd)
                if (btnAdd != null) {
                    missingId = R.id.btnAdded
                    val btnAdded = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnAdded)
                    if (btnAdded != null) {
                        missingId = R.id.tvName
                        val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName)
                        if (tvName != null) {
                            missingId = R.id.tvPreview
                            val tvPreview = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvPreview)
                            if (tvPreview != null) {
                                // The layout root must be a ConstraintLayout for this cast to
                                // succeed.
                                val binding = BritenixItemBinding(
                                    view as ConstraintLayout, btnAdd, btnAdded, tvName, tvPreview
                                )
                                return BritenixMultiLineViewHolder(binding)
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                AdPlaceholderViewHolder.create(parent)
            }
        }
    }

    /**
     * Implemented by the host. onItemClick receives the action codes passed in onBindViewHolder,
     * and loadAd receives the adapter position of an ad row that has no ad.
     */
    interface BritenixClickListener {
        fun onItemClick(action: Int, item: BritenixViewItem)
        fun loadAd(position: Int)
    }

    /**
     * Affects only ad items already in currentList; items submitted later keep their own
     * adVisible, which starts as true.
     */
    fun setAdsVisible(visible: Boolean) {
        if (currentList.isEmpty()) return

        currentList.filterIsInstance<BritenixAdItem>().forEach {
            it.adVisible = visible
        }
        // A full refresh is needed because the items change in place and BritenixAdItem equality
        // ignores adVisible, so a diff would not rebind them.
        notifyDataSetChanged()
    }
}
