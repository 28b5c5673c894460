/*
 * The adapter of the DIY unlock rows. submit replaces the whole list. Each bind works out the
 * row's name from item.type, its state text, spinner, enabled flag and picture. Taps go to
 * onItemClick, which makes the unlock decisions.
 */
package unlock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.complete.model.DiyUnlockItem

/** Rows of the DIY unlock dialog: a part of the theme, its picture, and its unlock state. */
class DiyUnlockAdapter(context: Context, private val onItemClick: (DiyUnlockItem) -> Unit) :
    RecyclerView.Adapter<DiyUnlockAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * The part names are indexed by item.type.
     */
    private val names = context.resources.getStringArray(R.array.diy_unlock_part_names)
    private var items: List<DiyUnlockItem> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivUnlockImage)
        val name: TextView = view.findViewById(R.id.tvUnlockName)
        val state: TextView = view.findViewById(R.id.tvUnlockState)
        val loading: ProgressBar = view.findViewById(R.id.pbUnlockLoading)
    }

    /**
     * notifyDataSetChanged rebinds every row; there is no diffing, so even an unchanged list
     * redraws.
     */
    fun submit(list: List<DiyUnlockItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(R.layout.item_diy_unlock, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A type outside the array gets an empty name, e.g. type 7 when there are five names.
        holder.name.text = names.getOrElse(item.type) { "" }
        holder.state.setText(if (item.hasUnlocked) R.string.diy_unlock_done else R.string.unlock)
        holder.loading.visibility = if (item.hasLoading) View.VISIBLE else View.GONE
        // A row is disabled once it is unlocked, or while unlocking is not enabled for it.
        // ItemClickHandler checks the same flags again.
        holder.itemView.isEnabled = item.enabledUnlock && !item.hasUnlocked
        // A local image URI wins over the remote URL, and an empty URL counts as missing. With
        // neither, the start icon is shown.
        val model: Any? = item.localImageUri ?: item.imgUrl.takeIf { it.isNotEmpty() }
        if (model == null) holder.image.setImageResource(R.drawable.ic_diy_unlock_start)
        else Glide.with(holder.image).load(model).into(holder.image)
        // The listener is set on each bind, so a recycled row passes on the item it shows now.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
