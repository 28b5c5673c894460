/*
 * Turns the items list into rows. A TryoutKeyboardAd gets view type 1 and a FrameLayout that the
 * native ad fills. Any other item gets type 0 and a TextView.
 */
package tryout

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle
import placement.TryoutNativeAd

/** The try-out list: the time heading and the native ad row. */
class TryoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is filled from outside and the adapter never notifies itself, so whoever changes it
     * must call a notify method.
     */
    val items: MutableList<Multiple> = mutableListOf()

    /**
     * Every item that is not an ad, of any class, gets type 0.
     */
    override fun getItemViewType(position: Int) = if (items[position] is TryoutKeyboardAd) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row views are built in code, with no layout file.
        val view = if (viewType == 1) FrameLayout(parent.context) else TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item that is neither a title nor an ad binds nothing. The ad row casts the view's
        // context to Activity, so the list must sit in an Activity context.
        when (val item = items[position]) {
            is TryoutKeyboardTitle -> (holder.itemView as TextView).text = item.time
            is TryoutKeyboardAd -> TryoutNativeAd.show(holder.itemView as FrameLayout, holder.itemView.context as Activity)
        }
    }

    override fun getItemCount() = items.size
}
