package sticker.list

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StickerItemBinding
import com.bralerix.ui.list.StickerResViewItem
import com.ikeyboard.theme.black.pink.simple.R
import si.StickerListNativeAd

/** Rows of the pack list: a pack (tap opens its preview) or a page's native ad row. */
internal class StickerAdapter(private val onClick: (StickerResViewItem?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onItemShown(position: Int)
    }

    val items = ArrayList<Any>()
    var listener: Listener? = null
    /** While paused (an ad cover is up) loaded ad rows are left empty. */
    var paused = false

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is StickerAdItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) return object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}
        return StickerViewHolder(StickerItemBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_pack, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is StickerViewHolder && item is StickerResViewItem) {
            (holder.binding.root as TextView).text = item.res?.title
            holder.binding.root.setOnClickListener { onClick(item) }
        } else if (item is StickerAdItem) {
            val container = holder.itemView as FrameLayout
            container.removeAllViews()
            val activity = container.context as? Activity
            // A loaded row asks for no other ad: under a cover it stays empty until it is bound again.
            if (item.loaded) { if (!paused && activity != null) StickerListNativeAd.show(container, activity) }
            else container.post { listener?.onItemShown(position) }
        }
    }
}
