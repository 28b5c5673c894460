package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Item offsets: [first] for the first row, [last] for the last one, [middle] for the others. */
class SpacingItemDecoration(private val first: Rect, private val middle: Rect, private val last: Rect) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(when (position) { 0 -> first; state.itemCount - 1 -> last; else -> middle })
    }
}
