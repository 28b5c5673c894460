/*
 * Shows the dialog_exit layout with an exit button and a continue button, and reports the user's
 * choice to listener.
 */
package dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BaseDialogFragment
import com.ikeyboard.theme.black.pink.simple.R
import listener.ExitListener

/** Asks whether to leave the partner page before its reward time is over. */
class ExitDialog : BaseDialogFragment<ViewBinding>() {
    var listener: ExitListener? = null
    private var exiting = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_exit, container, false)
        // ViewBinding has a single method, so the lambda serves as a binding whose root is the
        // inflated view.
        return ViewBinding { view }
    }

    override fun setupViews() {
        binding.root.findViewById<View>(R.id.btn_exit).setOnClickListener {
            // Set before dismissing, so onDismiss does not also report onContinue for this
            // dismissal.
            exiting = true
            dismissAllowingStateLoss()
            listener?.onExit()
        }
        binding.root.findViewById<View>(R.id.btn_continue).setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Every dismissal that the exit button did not mark reports onContinue.
     */
    override fun onDismiss() {
        if (!exiting) listener?.onContinue()
    }
}
