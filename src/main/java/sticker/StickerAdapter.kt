/*
 * Shows sticker preview images in a RecyclerView from the public `items` list. Each row is
 * inflated from `item_sticker_detail_res` and wrapped in a hand-built binding. Binding loads the
 * element's url into that row's preview with Glide, with a placeholder drawable shown until it
 * arrives. Nothing here calls a notify method, so whoever changes `items` must notify the adapter.
 */
package sticker

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ItemStickerDetailResBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.ResStickerElement
import android.view.ViewGroup

class StickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class StickerViewHolder(val binding: ItemStickerDetailResBinding) : RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<ResStickerElement>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_detail_res, parent, false)
        /**
         * Looks up the preview child by id and throws a NullPointerException naming the resource
         * if the layout lacks it.
         */
        val ivPreview = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivPreview)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivPreview))
        /**
         * The cast needs the layout's root view to be a FrameLayout, otherwise it throws
         * ClassCastException.
         */
        val binding = ItemStickerDetailResBinding(view as FrameLayout, ivPreview)
        return StickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The index is read before the holder type check, so `i` must be within `items` even for
        // other holder types.
        val resItem = items[i]
        if (holder is StickerViewHolder) {
            Glide.with(holder.binding.ivPreview)
                .load(resItem.url)
                .placeholder(R.drawable.bg_shape_sticker_placeholder)
                .into(holder.binding.ivPreview)
        }
    }

    override fun getItemCount(): Int = items.size
}
