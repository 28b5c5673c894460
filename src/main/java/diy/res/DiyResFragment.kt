/*
 * Base fragment for a grid of resources with a status page, leaving state saving and data loading
 * to subclasses. The binding is built by hand, the subclass installs its adapter through
 * setupRecycler, and scroll events go to the host activity when it implements
 * OnDiyResChangedListener. onViewCreated reads the hover slop before calling initData, so a
 * setupRecycler call made from initData already uses the device value.
 */
package diy.res

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ui.binding.FragmentDiyResourceBinding

import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.ui.weiget.StatusPageView

import base.BaseBindingFragment

import kotlin.math.abs

abstract class DiyResFragment : BaseBindingFragment<FragmentDiyResourceBinding>() {

    abstract fun saveState(outState: Bundle)
    abstract fun initData(savedInstanceState: Bundle?)

    val columnCount: Int = 5
    /**
     * Minimum scroll step in pixels; 20 until onViewCreated replaces it with the device's scaled
     * hover slop.
     */
    var hoverSlop = 20
    var resChangedListener: OnDiyResChangedListener? = null


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiyResourceBinding {
        val view = inflater.inflate(R.layout.fragment_diy_resource, container, false)
        // missingId always names the first view not yet found, so the exception reports the one
        // actually missing.
        var missingId = R.id.recyclerList
        val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerList)
        if (recyclerList != null) {
            missingId = R.id.statusPage
            val statusPage = ViewBindings.findChildViewById<StatusPageView>(view, R.id.statusPage)
            if (statusPage != null) {
                return FragmentDiyResourceBinding(view as FrameLayout, recyclerList, statusPage)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setupRecycler(initAdapter: (RecyclerView)->Unit) {
        // Span count comes from getSpanCount, 5 by default, and subclasses may adjust the manager
        // before it is attached.
        val manager = GridLayoutManager(requireActivity(), getSpanCount())
        configureLayoutManager(manager)
        binding.recyclerList.itemAnimator = null
        binding.recyclerList.layoutManager = manager
        binding.recyclerList.apply {
            initAdapter(this)
        }
        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    resChangedListener?.onScrollStopped()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only steps toward later items larger than hoverSlop count: with a slop of 20, dy
                // 25 calls onScrollUp, while dy 15 or -30 does not.
                if (abs(dy) > hoverSlop && dy > 0) {
                    resChangedListener?.onScrollUp()
                }
            }

        })
    }

    open fun getSpanCount() = columnCount

    open fun configureLayoutManager(manager: GridLayoutManager) {}

    fun setOnRetry(block: () -> Unit) {
        binding.statusPage.setRetryListener {
            block()
        }
    }

    override fun onDestroy() {
        resChangedListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The listener is looked up again on every resume and cleared in onDestroy, so no
        // callbacks reach the activity after destruction.
        if (activity is OnDiyResChangedListener)
            resChangedListener = activity as OnDiyResChangedListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hoverSlop = ViewConfigurationCompat.getScaledHoverSlop(ViewConfiguration.get(requireContext()))
        initData(savedInstanceState)
    }
}
