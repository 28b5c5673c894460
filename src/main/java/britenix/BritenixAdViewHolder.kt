package britenix

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DoubleFrameBinding2

/**
 * The row root is binding.frameContainer, and the adapter attaches ads into binding.flAdContainer.
 */
class BritenixAdViewHolder(val binding: DoubleFrameBinding2) :
    RecyclerView.ViewHolder(binding.frameContainer) {

    companion object
}
