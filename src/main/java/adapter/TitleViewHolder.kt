/*
 * Shows a title row whose root TextView is both the itemView and the text target. create inflates
 * it unattached, and bind sets the item's title and picks the text color from its dark flag.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.TitleItem
import app.ui.binding.TitleItemBinding
import java.util.Objects

class TitleViewHolder(val binding: TitleItemBinding) : RecyclerView.ViewHolder(binding.titleText) {

    fun bind(titleItem: TitleItem) {
        // bind sets both the text and the color on every call, so a recycled holder never keeps an
        // earlier item's color.
        binding.subtitleText.text = titleItem.title
        // Dark items take the primary text color, light items the layout's screen text color.
        binding.subtitleText.setTextColor(
            ContextCompat.getColor(itemView.context, if (titleItem.dark) R.color.primary_text_color else R.color.screen_text_color)
        )
    }

    companion object {
        fun create(parent: ViewGroup): TitleViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.title_item,
                parent,
                false
            )
            Objects.requireNonNull(view, "rootView")
            // The root TextView is also the title view
            val textView = view as TextView
            // Both binding fields get the same TextView, so titleText and subtitleText refer to
            // one view.
            return TitleViewHolder(TitleItemBinding(textView, textView))
        }
    }
}
