/*
 * Wraps a ViewPager2 that fills the frame, with a composite page transformer that callers can add
 * to. setPageMargins opens the inner list's padding so neighbouring pages show.
 * setPageChangeListener maps the pager's callbacks onto a single PageChangeListener.
 */
package com.bralerix.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import pager.PageChangeListener

/** A carousel of pages with the neighbours peeking in at the sides. */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewPager2 = ViewPager2(context)
    val compositePageTransformer = CompositePageTransformer()
    private var callback: ViewPager2.OnPageChangeCallback? = null

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager2.setPageTransformer(compositePageTransformer)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager2.adapter = adapter
    }

    /** Pads the pages by [start] and [end] px so that the neighbouring pages show. */
    fun setPageMargins(start: Int, end: Int) {
        (viewPager2.getChildAt(0) as RecyclerView).apply {
            setPadding(start, 0, end, 0)
            clipToPadding = false
        }
    }

    fun setPageChangeListener(listener: PageChangeListener) {
        // Unregistering the old callback first keeps only one listener active.
        callback?.let { viewPager2.unregisterOnPageChangeCallback(it) }
        callback = object : ViewPager2.OnPageChangeCallback() {
            // Dragging starts a scroll, idle ends it, and settling is ignored, so a scroll started
            // by code reports an end but no start.
            override fun onPageScrollStateChanged(state: Int) = when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> listener.onPageScrollStart()
                ViewPager2.SCROLL_STATE_IDLE -> listener.onPageScrollEnd()
                else -> Unit
            }

            override fun onPageSelected(position: Int) = listener.onPageSelected(position)
        }.also { viewPager2.registerOnPageChangeCallback(it) }
    }
}
