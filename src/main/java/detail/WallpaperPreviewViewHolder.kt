/*
 * Holds the preview row's horizontal-list binding and an onRetry callback that the detail
 * adapter's action button calls.
 */
package detail

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HorizontalListBinding

class WallpaperPreviewViewHolder(
    val binding: HorizontalListBinding,
    val onRetry: () -> Unit,
) :
    RecyclerView.ViewHolder(binding.rootLayout) {
    companion object {
    }
}
