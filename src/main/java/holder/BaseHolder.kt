package holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the theme grid rows. */
abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view)
