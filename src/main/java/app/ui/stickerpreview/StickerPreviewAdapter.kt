/*
 * Shows each sticker URL in a full-size image via Glide and reports taps by adapter position;
 * changes to items reach the screen only through the adapter's notify calls.
 */
package app.ui.stickerpreview

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.ResStickerElement
import com.bumptech.glide.Glide
import com.ikeyboard.theme.black.pink.simple.R

/** One sticker of the pack per page; a tap goes to [onItemClickListener] with the position. */
class StickerPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ResStickerElement>()
    var onItemClickListener: ((Int) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(AppCompatImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as AppCompatImageView
        // Glide replaces the view's earlier request, so a recycled holder shows the placeholder
        // instead of the old sticker.
        Glide.with(image).load(items[position].url).placeholder(R.drawable.bg_shape_sticker_placeholder).into(image)
        // Read at tap time, so it tracks moves; it is -1 (NO_POSITION) once the holder has been
        // removed.
        image.setOnClickListener { onItemClickListener?.invoke(holder.bindingAdapterPosition) }
    }
}
