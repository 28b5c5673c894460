/*
 * Ties a view binding to the fragment's view lifetime and turns resume, pause and hide/show
 * changes into one deduplicated visibility callback. Subclasses supply createBinding and override
 * the hooks; the main-thread handler is shared for delayed work.
 */
package base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the binding fragments: createBinding in onCreateView, then setupViews and
 * observeViewModel in onViewCreated. `_binding` is null outside the view's lifetime.
 * onVisibilityChanged follows resume/pause and hide/show.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    @JvmField
    var _binding: VB? = null

    /**
     * Throws before onCreateView and after onDestroyView; callbacks that may outlive the view can
     * use realBinding and check for null.
     */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is used outside the view's lifetime")

    val realBinding: VB?
        get() = _binding

    val handler = Handler(Looper.getMainLooper())

    private var visible = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun setupViews() {}
    open fun observeViewModel() {}
    open fun onVisibilityChanged(isVisible: Boolean) {}
    open fun getPageName(): String = javaClass.simpleName

    /** Pages with deletable items show or hide their delete marks. */
    open fun setDeleteMode(isDelete: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vb = createBinding(inflater, container)
        _binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs before observeViewModel, so observers see configured views.
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Resuming while hidden reports not visible, so a hidden fragment never gets a true
        // callback.
        setVisible(!isHidden)
    }

    override fun onPause() {
        super.onPause()
        setVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isResumed keeps a show on a paused fragment from reporting visible; onResume reports it
        // later.
        setVisible(!hidden && isResumed)
    }

    private fun setVisible(v: Boolean) {
        // Repeats are dropped: onPause after a hide finds visible already false and calls nothing.
        if (v == visible) return
        visible = v
        onVisibilityChanged(v)
    }

    fun postDelayed(r: Runnable, delay: Long) {
        handler.postDelayed(r, delay)
    }

    fun postDelayed(r: () -> Unit, delay: Long) {
        handler.postDelayed(r, delay)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
