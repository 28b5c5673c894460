/*
 * Creates the loading row holder: it inflates the loading layout unattached under the parent and
 * wraps the inflated root in a single-frame binding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.black.pink.simple.R
import app.ui.binding.SingleFrameBinding
import java.util.Objects

class LoadingViewHolder(binding: SingleFrameBinding) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        fun create(parent: ViewGroup): LoadingViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.loading_item,
                parent,
                false
            )
            Objects.requireNonNull(view, "rootView")
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return LoadingViewHolder(SingleFrameBinding(view as FrameLayout))
        }
    }
}
