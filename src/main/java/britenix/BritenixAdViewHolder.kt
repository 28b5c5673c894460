/*
 * Holds the ad row binding and uses its frameContainer as the row's root view.
 */
package britenix

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBritenixFeedAdBinding

class BritenixAdViewHolder(val binding: ItemBritenixFeedAdBinding) :
    RecyclerView.ViewHolder(binding.frameContainer) {

    companion object
}
