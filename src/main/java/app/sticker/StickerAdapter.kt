/*
 * Lists stickers in a RecyclerView. Each row loads the sticker's preview image with Glide. When a
 * preview exists, the row also gets a long-click listener that carries the sticker's full image
 * url and its position. Callers fill the public stickers list and notify the adapter themselves,
 * because nothing here notifies.
 */
package app.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.model.Sticker2
import com.bralerix.widget.RoundedRatioImageView
import stickerui.StickerListener

class StickerAdapter(@JvmField val listener: StickerListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is read by position in onBindViewHolder and by size in getItemCount, so edit it
     * only together with a matching notify call.
     */
    @JvmField
    val stickers = ArrayList<Sticker2>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_sticker2_content_item, parent, false)
        return StickerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as StickerViewHolder
        val item = stickers[position]
        // A null or blank preview shows the default background and no long-click action, so a
        // recycled holder keeps nothing of the sticker it showed before.
        val url = item.image?.getValidPreview()
        if (url.isNullOrBlank()) {
            Glide.with(itemHolder.image.context).clear(itemHolder.image)
            itemHolder.image.setImageResource(R.color.item_default_background)
            itemHolder.itemView.setOnLongClickListener(null)
            return
        }

        // The placeholder and the error image are the same default colour. A failed load therefore
        // looks like an empty row. DATA caches the downloaded source bytes.
        Glide.with(itemHolder.image.context)
            .load(url)
            .apply(RequestOptions().placeholder(R.color.item_default_background).error(R.color.item_default_background).diskCacheStrategy(DiskCacheStrategy.DATA))
            .into(itemHolder.image)

        // The listener gets the full image url, not the preview url. The position it holds is the
        // one from this bind.
        itemHolder.itemView.setOnLongClickListener(
            StickerLongClickListener(this, item.image?.url, position)
        )
    }

    override fun getItemCount(): Int {
        return stickers.size
    }

    inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: RoundedRatioImageView = itemView.findViewById(com.applovin.sdk.R.id.image)
    }
}
