package base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Base of the binding dialogs: createBinding in onCreateView, then setupViews, observeViewModel
 * and initData in onViewCreated; onDismiss() runs when the dialog is dismissed.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    @JvmField
    var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is used outside the view's lifetime")

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun setupViews() {}
    open fun observeViewModel() {}
    open fun initData() {}
    open fun onDismiss() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vb = createBinding(inflater, container)
        _binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        initData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (_binding != null) onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Shows the dialog unless it is already added or the manager has saved its state. */
    fun showDialog(fm: FragmentManager, tag: String?) {
        if (isAdded || fm.isStateSaved || fm.isDestroyed) return
        show(fm, tag)
    }

    fun isShowing(): Boolean = dialog?.isShowing == true
}
