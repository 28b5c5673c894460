/*
 * Base holder for item rows, whose subclasses supply the name, preview and two button views that
 * the adapter fills and wires to clicks.
 */
package britenix

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

abstract class BritenixItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    abstract val tvName: TextView

    abstract val tvPreview: TextView

    abstract val btnAdd: TextView

    abstract val btnAdded: TextView
}
