/*
 * Builds a list row holder by inflating the placeholder layout with the parent's context, leaving
 * it unattached so RecyclerView can attach it, and wrapping the inflated root view in a binding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.black.pink.simple.R
import app.ui.binding.RootViewBinding
import java.util.Objects

class AdPlaceholderViewHolder(binding: RootViewBinding) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        fun create(parent: ViewGroup): AdPlaceholderViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.ad_placeholder_item,
                parent,
                false
            )
            // requireNonNull throws a NullPointerException with the message rootView if inflation
            // yields null.
            Objects.requireNonNull(view, "rootView")
            return AdPlaceholderViewHolder(RootViewBinding(view))
        }
    }
}
