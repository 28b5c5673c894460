/*
 * Inflates the apply-succeed row and checks that its three required children exist before wrapping
 * the root in a binding; if any child is absent, creation fails at once with an exception naming
 * that child's resource.
 */
package adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ikeyboard.theme.black.pink.simple.R
import app.ui.binding.TextRowBinding

class ApplySucceedViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        fun create(parent: ViewGroup): ApplySucceedViewHolder {
            val view = RowInflater.inflate(parent, "parent", R.layout.apply_succeed_item, parent, false)
            // Tracks the id of the first required child that is missing
            var missingId = R.id.okTV
            // Children are checked in the order okTV, resultIV, resultTV, and missingId moves
            // ahead before each check; for example, if okTV is found but resultIV is absent,
            // missingId stays at resultIV.
            val okTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.okTV)
            if (okTV != null) {
                missingId = R.id.resultIV
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.resultIV) != null) {
                    missingId = R.id.resultTV
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.resultTV) != null) {
                        // Only okTV goes into the binding, and the cast assumes the layout's root
                        // is a LinearLayout.
                        return ApplySucceedViewHolder(TextRowBinding(view as LinearLayout, okTV))
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
