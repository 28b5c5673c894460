/*
 * A FrameLayout that holds a centred spinner and a centred error block with a message and a retry
 * button, all built in code. Each part is toggled on its own, and the frame is visible only while
 * at least one part is, so hiding both hides the whole overlay.
 */
package com.bralerix.ui.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ikeyboard.theme.black.pink.simple.R

/** Overlay over a list: a spinner while loading, or an error message with a retry button. */
class StatusPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val loading = ProgressBar(context)
    private val retry = Button(context).apply { setText(R.string.status_page_retry) }
    private val error = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.status_page_error); gravity = Gravity.CENTER })
        addView(retry)
    }

    init {
        // A factory and not a single object, because each child needs its own LayoutParams
        // instance.
        val center = { LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER) }
        addView(loading, center())
        addView(error, center())
        loading.visibility = GONE
        error.visibility = GONE
        // Starts fully hidden; nothing shows until setLoadingVisible or setErrorVisible is called
        // with true.
        visibility = GONE
    }

    fun setLoadingVisible(visible: Boolean) = show(loading, visible)

    fun setErrorVisible(visible: Boolean) = show(error, visible)

    fun setRetryListener(listener: () -> Unit) = retry.setOnClickListener { listener() }

    private fun show(part: android.view.View, visible: Boolean) {
        part.visibility = if (visible) VISIBLE else GONE
        // Recomputed after every toggle, so the frame's visibility always follows its two parts.
        visibility = if (loading.visibility == VISIBLE || error.visibility == VISIBLE) VISIBLE else GONE
    }
}
