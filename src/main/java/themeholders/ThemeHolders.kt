/*
 * Two RecyclerView holders for theme lists. One only carries a preview item binding; the other
 * fills a theme row from a ThemePageItem and reports taps through the callback given to create.
 */
package themeholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PreviewItemBinding
import com.bumptech.glide.Glide
import com.bralerix.data.model.ThemePageItem
import com.ikeyboard.theme.black.pink.simple.R

class PreviewViewHolder(val binding: PreviewItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A theme row: its preview picture and name. */
class ThemePageViewHolder(private val root: ViewGroup, private val onClick: (ThemePageItem) -> Unit) : RecyclerView.ViewHolder(root) {
    /**
     * The views are looked up once, when the holder is built, so bind does no lookups as rows are
     * recycled.
     */
    private val preview: ImageView = root.findViewById(R.id.ivThemePreview)
    private val name: TextView = root.findViewById(R.id.tvThemeName)

    fun bind(item: ThemePageItem) {
        name.text = item.theme.name
        // The compressed preview is used when present, else the full one. Glide shows the
        // placeholder until the picture arrives.
        Glide.with(preview).load(item.theme.previewCompress ?: item.theme.preview)
            .placeholder(R.drawable.promotion_theme_placeholder).into(preview)
        // The listener is set again on each bind, so a recycled row reports the item it shows now,
        // not an earlier one.
        root.setOnClickListener { onClick(item) }
    }

    companion object {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches it itself. The
         * cast needs the layout's root to be a ViewGroup.
         */
        fun create(parent: ViewGroup, onClick: (ThemePageItem) -> Unit) = ThemePageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.more_apps_item_no_title, parent, false) as ViewGroup, onClick)
    }
}
