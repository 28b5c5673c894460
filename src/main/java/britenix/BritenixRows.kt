package britenix

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.BritenixItemBinding
import com.bralerix.ui.britenix.list.BritenixItem
import listener.AdListener

/** The loading row at the end of a list that has more pages. */
class BritenixFixedItem : BritenixItem(2)

class BritenixMultiLineViewHolder(binding: BritenixItemBinding) : BritenixItemViewHolder(binding.root) {
    override val tvName: TextView = binding.tvName
    override val tvPreview: TextView = binding.tvPreview
    override val btnAdd: TextView = binding.btnAdd
    override val btnAdded: TextView = binding.btnAdded
}

/** Feed-ad load of one list position: when loaded, the ad goes into that row; either way the next queued position loads. */
class BritenixFeedAdListener(private val fragment: Fragment, private val position: Int) : AdListener() {
    private val viewModel get() = ViewModelProvider(fragment).get(BritenixListViewModel::class.java)

    override fun onAdLoaded(oid: String) {
        if (fragment.isAdded) viewModel.loadedAdPosition.value = position
    }

    override fun onAdFailed(oid: String, errorMsg: String) {
        if (fragment.isAdded) viewModel.nextAd()
    }
}
