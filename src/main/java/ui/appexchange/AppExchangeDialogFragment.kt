/*
 * A dialog offering one partner app, read from the arguments that newInstance sets. Its title
 * falls back to the package name. Tapping "get" opens the given URL, or a store URI built from the
 * package, then dismisses. Show and tap events carry pkg, scene and from.
 */
package ui.appexchange

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import analytics.Analytics
import analytics.AnalyticsParams
import base.BaseDialogFragment
import com.applovin.impl.a.a.b.a.d_2
import com.bralerix.ui.PartnerWebPageActivity
import com.ikeyboard.theme.black.pink.simple.R

/** Offers a partner app: "get" opens its store page, "exit" closes the dialog (d_2 case 11). */
class AppExchangeDialogFragment : BaseDialogFragment<ViewBinding>() {

    /**
     * No generated binding class is used: the inflated view is wrapped in a ViewBinding whose root
     * is that view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_app_exchange, container, false)
        return ViewBinding { view }
    }

    override fun setupViews() {
        val args = requireArguments()
        binding.root.findViewById<TextView>(R.id.tv_title).text = args.getString("title") ?: args.getString("pkg")
        binding.root.findViewById<View>(R.id.btn_get).setOnClickListener {
            Analytics.report("app_exchange", "get_click", buildTrackExtra())
            val url = args.getString("url") ?: "market://details?id=" + args.getString("pkg")
            PartnerWebPageActivity.gotoPlayStore(requireContext(), url)
            // This dismiss does not throw when the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
        binding.root.findViewById<View>(R.id.btn_exit).setOnClickListener(d_2(this, 11))
        // The show event is sent each time the views are set up.
        Analytics.report("app_exchange", "show", buildTrackExtra())
    }

    /**
     * The arguments are read at call time, and requireArguments throws if the fragment has none.
     */
    fun buildTrackExtra(): AnalyticsParams {
        val args = requireArguments()
        return AnalyticsParams.builder(context).add("pkg", args.getString("pkg"))
            .add("scene", args.getString("scene")).add("from", args.getString("from"))
    }

    companion object {
        fun newInstance(pkg: String, title: String?, url: String?, scene: String, from: String) =
            AppExchangeDialogFragment().apply {
                // The values are kept in the arguments bundle so they survive when the fragment is
                // recreated.
                arguments = bundleOf("pkg" to pkg, "title" to title, "url" to url, "scene" to scene, "from" to from)
            }
    }
}
