/*
 * Lists ResultItem entries through a ListAdapter, putting each item's content into the row's text
 * view. Every row calls the same onUnlockClick, whichever item it shows.
 */
package britenix.unlock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BritenixDetailItemBinding
import preview.ResultItem

/** Entries of a pack, one per row (or grid cell in mode 1); a tap asks to unlock or apply. */
class PreviewAdapter(val mode: Int, private val onUnlockClick: () -> Unit) :
    ListAdapter<ResultItem, PreviewAdapter.Holder>(Diff) {
    class Holder(val binding: BritenixDetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(BritenixDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvDetail.text = getItem(position).content
        holder.binding.root.setOnClickListener { onUnlockClick() }
    }

    private object Diff : DiffUtil.ItemCallback<ResultItem>() {
        /**
         * Identity decides sameness, so a new list made of equal-content copies is diffed as
         * removals plus insertions rather than unchanged rows.
         */
        override fun areItemsTheSame(oldItem: ResultItem, newItem: ResultItem) = oldItem === newItem
        override fun areContentsTheSame(oldItem: ResultItem, newItem: ResultItem) = oldItem.content == newItem.content
    }
}
