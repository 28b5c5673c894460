/*
 * Inflates a fixed layout, wraps its root in a ViewBinding, wires two buttons and logs a show
 * event each time setupViews runs.
 */
package redeem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import analytics.Analytics
import base.BaseDialogFragment
import com.applovin.impl.a.a.b.a.d_2
import com.ikeyboard.theme.black.pink.simple.R

/** Shown on leaving the main screen: "continue" goes to more themes (d_2 case 12), "exit" leaves. */
class RedeemDialog : BaseDialogFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_redeem, container, false)
        // The lambda serves as the binding's getRoot, so binding.root is this inflated view.
        return ViewBinding { view }
    }

    override fun setupViews() {
        binding.root.findViewById<View>(R.id.btn_continue).setOnClickListener(d_2(this, 12))
        // dismissAllowingStateLoss avoids an exception if the activity has already saved its
        // state; finishing the activity then leaves the screen.
        binding.root.findViewById<View>(R.id.btn_exit).setOnClickListener {
            Analytics.logEvent(context, "redeem_pop", "exit_click")
            dismissAllowingStateLoss()
            requireActivity().finish()
        }
        Analytics.logEvent(context, "redeem_pop", "show")
    }
}
