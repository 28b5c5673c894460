/*
 * Keeps every loaded font in one growing list and shows each as a row. Pages are appended through
 * add, which notifies only the inserted range, so rows already shown are not rebound.
 */
package coolfont

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.black.pink.simple.R
import data.source.remote.CoolFontItem

/** The rows of the cool-font page: each font's name over its sample text. */
class CoolFontAdapter : RecyclerView.Adapter<CoolFontAdapter.Row>() {
    /**
     * Public and mutable: changes made straight to this list send no notify, while add does.
     */
    val fonts = mutableListOf<CoolFontItem>()

    /**
     * The two text views are looked up once per created row and reused on every bind.
     */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvCoolFontName)
        val sample: TextView = view.findViewById(R.id.tvCoolFontSample)
    }

    /**
     * For example, with 20 rows, a page of 10 is inserted at positions 20..29. An empty page
     * notifies a range of zero and changes nothing.
     */
    fun add(page: List<CoolFontItem>) {
        val start = fonts.size
        fonts += page
        notifyItemRangeInserted(start, page.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_cool_font, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.name.text = fonts[position].name
        holder.sample.text = fonts[position].sample
    }

    override fun getItemCount() = fonts.size
}
