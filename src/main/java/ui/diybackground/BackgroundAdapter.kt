/*
 * Shows section titles, gallery and camera action tiles, background thumbnails and a loading row
 * in one RecyclerView. The adapter never fills the public items list itself; it reads entries by
 * position and flips flags on background entries. getItemViewType turns each entry's class into a
 * number, onCreateViewHolder builds the holder for that number, and onBindViewHolder casts the
 * entry back, so all three must agree on the numbers. Every row passes taps to
 * onItemClickListener, and updateSelectedItem moves the selection mark and redraws the affected
 * rows.
 */
package ui.diybackground

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.DiyTitleViewHolderBinding
import app.ui.binding.ItemDiyActionViewHolderBinding
import app.ui.binding.ItemDiyImageViewHolderBinding
import adapter.LoadingViewHolder
import com.bumptech.glide.Glide
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.widget.RatioCardView
import ui.diybackground.holder.DiyActionViewHolder
import ui.diybackground.holder.DiyImageViewHolder
import ui.diybackground.holder.DiyTitleViewHolder

class BackgroundAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read by position in every callback; updateSelectedItem edits entries in place, so any other
     * change also needs a notify call before rows redraw.
     */
    val items = ArrayList<Item>()

    /**
     * Receives the bound entry when any row is tapped, titles and loading rows included; while
     * null, taps do nothing.
     */
    var onItemClickListener: ((Item) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Numbers must match onCreateViewHolder: 0 title, 1 action, 3 loading, and 2 for
        // background items and any other Item subclass, which is then built as an image row.
        return when (items[position]) {
            is BackgroundTitle -> 0
            is BackgroundActionItem -> 1
            is DiyBackgroundItem ->2
            is LoadingItem -> 3
            else ->2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each branch casts with as?, so an entry of an unexpected class binds nothing and leaves
        // the views as they were.
        when (holder) {
            is DiyTitleViewHolder -> {
                holder.binding.tvTitle.text = (item as? BackgroundTitle)?.text
            }
            is DiyActionViewHolder -> {
                val actionItem = item as? BackgroundActionItem
                // Type 0 shows the gallery icon; 1, any other number, or a failed cast shows the
                // camera icon.
                if (actionItem?.type == 0) {
                    holder.binding.ivAction.setImageResource(R.drawable.ic_diy_image_gallery)
                } else {
                    holder.binding.ivAction.setImageResource(R.drawable.ic_diy_image_camera)
                }
            }
            is DiyImageViewHolder -> {
                val bgItem = item as? DiyBackgroundItem
                if (bgItem != null) {
                    // The placeholder colour shows both while the thumbnail loads and when the
                    // load fails.
                    Glide.with(holder.binding.root.context)
                        .load(bgItem.thumbUrl)
                        .placeholder(R.color.diy_item_res_place_holder)
                        .error(R.color.diy_item_res_place_holder)
                        .into(holder.binding.ivContent)
                    // Each overlay is set in both directions because holders are recycled, and a
                    // row must not keep the selection or spinner of the entry it showed before.
                    holder.binding.bgSelected.visibility = if (bgItem.hasSelect) View.VISIBLE else View.GONE
                    holder.binding.ivSelected.visibility = if (bgItem.hasSelect) View.VISIBLE else View.GONE
                    holder.binding.bgLoading.visibility = if (bgItem.hasLoading) View.VISIBLE else View.GONE
                    holder.binding.loadingBar.visibility = if (bgItem.hasLoading) View.VISIBLE else View.GONE
                }
            }
        }

        // Set again on each bind so the lambda captures this position's entry; onItemClickListener
        // is read at tap time, so assigning it later still takes effect.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                DiyTitleViewHolderBinding.inflate(inflater, parent).run {
                    DiyTitleViewHolder(this)
                }
            }
            1 -> {
                // Inflated without attaching because RecyclerView adds the view itself; the root
                // must be a RatioCardView or the cast fails, and a missing ivAction throws with
                // its resource name.
                val view = inflater.inflate(R.layout.item_diy_action_view_holder, parent, false)
                val ivAction = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivAction)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.ivAction)
                    )
                DiyActionViewHolder(ItemDiyActionViewHolderBinding(view as RatioCardView, ivAction))
            }
            3 -> {
                LoadingViewHolder.create(parent)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_diy_image_view_holder, parent, false)
                // Tracks the last looked-up id so the error names the missing view
                var missingId = R.id.bgLoading
                // Children are looked up in a fixed order, and the chain stops at the first null
                // with missingId on that view; if ivContent is absent, for example, the error
                // names ivContent and the later lookups never run.
                val bgLoading = ViewBindings.findChildViewById<View>(view, R.id.bgLoading)
                if (bgLoading != null) {
                    missingId = R.id.bgSelected
                    val bgSelected = ViewBindings.findChildViewById<View>(view, R.id.bgSelected)
                    if (bgSelected != null) {
                        missingId = R.id.ivContent
                        val ivContent = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivContent)
                        if (ivContent != null) {
                            missingId = R.id.ivSelected
                            val ivSelected = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSelected)
                            if (ivSelected != null) {
                                missingId = R.id.loadingBar
                                val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingBar)
                                if (loadingBar != null) {
                                    return DiyImageViewHolder(
                                        ItemDiyImageViewHolderBinding(
                                            view as FrameLayout,
                                            bgLoading,
                                            bgSelected,
                                            ivContent,
                                            ivSelected,
                                            loadingBar
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Selects the backgrounds whose resourceURL equals url, stores imageLocalPath on them, and
     * clears hasLoading on every background. With row 4 selected and row 7 matching, row 4 is
     * cleared, row 7 is set, and both are notified; a selected row that matches again is in both
     * lists and is notified twice.
     */
    fun updateSelectedItem(imageLocalPath: String, url: String) {
        val updateList = mutableListOf<Int>()
        val needAddList = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            (item as? DiyBackgroundItem)?.let { ite ->
                if (ite.hasSelect) {
                    updateList += index
                    ite.hasSelect = false
                }
                // A null resourceURL never equals the non-null url, so such items are not selected
                // here.
                if (ite.diyContent.resourceURL == url) {
                    needAddList += index
                    ite.hasSelect = true
                    ite.imageLocalUri = imageLocalPath
                }
                ite.hasLoading = false
            }
        }
        updateList.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        needAddList.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }
}
