/*
 * Shows a message with two buttons, each given a click handler that wraps the callback.
 */
package prompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.clicks.ViewClickHandler
import com.applovin.impl.a.a.b.a.d_2
import com.ikeyboard.theme.black.pink.simple.R
import wp.l_2

/** A yes / no prompt: its buttons hand true (d_2 case 16) or false (ViewClickHandler case 12) to [callback]. */
class PromptDialog : DialogFragment() {
    /**
     * Both fields are read once in onCreateView and are not kept in arguments. Set them before
     * showing; a recreated dialog comes back with an empty message and no callback.
     */
    var message: CharSequence = ""
    var callback: l_2<Boolean, Unit>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_prompt, container, false)
        view.findViewById<TextView>(R.id.tv_content).text = message
        view.findViewById<View>(R.id.btn_agree).setOnClickListener(d_2(callback, 16))
        view.findViewById<View>(R.id.btn_no).setOnClickListener(ViewClickHandler(callback, 12))
        return view
    }

    companion object
}
