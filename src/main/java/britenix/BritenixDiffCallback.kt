package britenix

import androidx.recyclerview.widget.DiffUtil
import com.bralerix.ui.britenix.list.BritenixItem
import com.bralerix.ui.britenix.list.BritenixViewItem

class BritenixDiffCallback : DiffUtil.ItemCallback<BritenixItem>() {

    override fun areItemsTheSame(oldItem: BritenixItem, newItem: BritenixItem): Boolean {
        // All BritenixFixedItem instances count as one item, view items match by key, and anything
        // else falls back to equals.
        return if(oldItem is BritenixFixedItem) {
            newItem is BritenixFixedItem
        } else if(oldItem is BritenixViewItem){
            return newItem is BritenixViewItem && newItem.key == oldItem.key
        } else {
            return oldItem == newItem
        }
    }

    /**
     * Contents are compared with equals, so for ad items only the ad matters.
     */
    override fun areContentsTheSame(oldItem: BritenixItem, newItem: BritenixItem): Boolean {
        return oldItem == newItem
    }
}
