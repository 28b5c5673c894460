/*
 * Bottom-sheet dialog that walks the user through a two-step setup while showing an ad. The host
 * passes a starting step through newInstance; initData reads it, and showStep restyles the two
 * step rows so that at most the selected row is clickable. Clicking step 2 while it is selected
 * sets resultCode to "right" and dismisses the sheet, and onDestroyView then publishes resultCode
 * as a fragment result. initData and onDismiss notify the host listener and AdCoverManager.
 */
package app.setup.ui

import addisplay.AdDisplayFactory
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding
import base.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.ikeyboard.theme.black.pink.simple.databinding.FragmentBottomSetupBinding
import com.bralerix.plugin.ad.AdCoverManager

class SetupBottomSheetFragment: BaseDialogFragment<FragmentBottomSetupBinding>() {

    companion object Factory {

        /**
         * The value is read back in initData as the starting step, with 1 used when it is absent.
         */
        fun newInstance(value: Int, themeName: String): SetupBottomSheetFragment {
            val args = Bundle()
            args.putInt("key_setup_value", value)
            args.putString("key_theme_name", themeName)
            val fragment = SetupBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentBottomSetupBinding {
        return FragmentBottomSetupBinding.bind(inflater.inflate(R.layout.fragment_bottom_setup,container,false),)
    }

    /**
     * Set only when the host activity implements SetupListener; while it is null, onSetupReady is
     * not delivered.
     */
    private var listener: SetupListener? = null

    private var setupValue = 1
    /**
     * Stays empty unless step 2 is clicked, so closing through the blocking area or back reports
     * an empty string.
     */
    var resultCode = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SetupListener) {
            listener = activity as? SetupListener?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomDialog)
    }

    override fun setupViews() {
        // The ad is requested into adContainer each time the views are set up.
        AdDisplayFactory.defaultDisplayer.show((binding as FragmentBottomSetupBinding).adContainer,requireActivity())
        (binding as FragmentBottomSetupBinding).llStep1.setOnClickListener {
            showStep(1)
        }
        (binding as FragmentBottomSetupBinding).llStep2.setOnClickListener {
            // This can only fire while step 2 is selected, because the other states make the row
            // unclickable.
            resultCode = "right"
            dismiss()
        }
    }

    override fun initData() {
        arguments?.let { args ->
            setupValue = args.getInt("key_setup_value", 1)
            val themeName = args.getString("key_theme_name", "")
        }
        val appName = requireContext().getString(R.string.ime_name)
        val title = requireContext().getString(R.string.kb_setup_title_theme_name,appName)
        (binding as FragmentBottomSetupBinding).tvThemeName.text = title
        (binding as FragmentBottomSetupBinding).blocking.setOnClickListener {
            dismiss()
        }
        // Runs before onSetupReady, so the listener is notified after the step layout has been
        // applied.
        showStep(setupValue)
        listener?.onSetupReady()
        AdCoverManager.onSetupShown()
    }

    private fun showStep(step: Int) {
        setupValue = step
        // For example, step 2 marks step 1 finished and selects step 2, while step 3 marks both
        // rows finished and leaves neither clickable.
        when (step) {
            // any value other than 2 or 3 shows the first step
            !in 2..3 -> {
                (binding as FragmentBottomSetupBinding).llStep1.let {
                    markStepSelected(it, (binding as FragmentBottomSetupBinding).step1, 1)
                }
                g_2.setGone((binding as FragmentBottomSetupBinding).ivStep1Finish)
                (binding as FragmentBottomSetupBinding).llStep2.let {
                    (binding as FragmentBottomSetupBinding).step2.text = requireContext().getString(R.string.kb_setup_start_text_enable, 2)
                    // In this state step 2 shows its enable text and cannot be clicked, so it
                    // never sets resultCode here.
                    it.setBackgroundResource(R.drawable.bg_keyboard_step_enable)
                    it.isClickable = false
                    it.isFocusable = false
                }
                g_2.setGone((binding as FragmentBottomSetupBinding).ivStep2Finish)
            }
            2 -> {
                (binding as FragmentBottomSetupBinding).llStep1.let {
                    markStepFinished(it, (binding as FragmentBottomSetupBinding).step1, (binding as FragmentBottomSetupBinding).ivStep1Finish, 1)
                }
                (binding as FragmentBottomSetupBinding).llStep2.let {
                    markStepSelected(it, (binding as FragmentBottomSetupBinding).step2, 2)
                }
                g_2.setGone((binding as FragmentBottomSetupBinding).ivStep2Finish)
            }
            3 -> {
                (binding as FragmentBottomSetupBinding).llStep1.let {
                    markStepFinished(it, (binding as FragmentBottomSetupBinding).step1, (binding as FragmentBottomSetupBinding).ivStep1Finish, 1)
                }
                (binding as FragmentBottomSetupBinding).llStep2.let {
                    markStepFinished(it, (binding as FragmentBottomSetupBinding).step2, (binding as FragmentBottomSetupBinding).ivStep2Finish, 2)
                }
            }
        }
    }

    /**
     * Makes the row clickable; in the first state this lets a click on step 1 run showStep(1)
     * again.
     */
    private fun markStepSelected(view: ViewGroup, titleView: AppCompatTextView, step: Int) {
        titleView.text = requireContext().getString(R.string.kb_setup_start_text_select,step)
        view.setBackgroundResource(R.drawable.bg_keyboard_step_select)
        view.isClickable = true
        view.isFocusable = true
    }

    /**
     * Disables the row, recolours its title with the finish colour and makes the finish icon
     * visible.
     */
    private fun markStepFinished(view: ViewGroup, titleView: AppCompatTextView, iconView: AppCompatImageView, step: Int) {
        titleView.let {
            it.text = requireContext().getString(R.string.kb_setup_start_text_finish,step)
            it.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_kb_setup_finish_text_color))
        }
        view.let {
            it.setBackgroundResource(R.drawable.bg_keyboard_step_finish)
            it.isClickable = false
            it.isFocusable = false
        }
        iconView.visibility = View.VISIBLE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, including the one after the step 2 click, is reported to
        // AdCoverManager.
        AdCoverManager.onSetupDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Assumes the content view's parent is the bottom sheet container. The peek height is
            // set to the full screen height and the container to match_parent, so the sheet opens
            // at full height, and the container's background is made transparent.
            val parent = view.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            val peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.setPeekHeight(peekHeight)
            val params = parent.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            parent.layoutParams = params
            (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        // The result is set before super.onDestroyView, under request key "request_code_setup"
        // with resultCode stored as "result_code_setup", and it is sent each time the view is
        // destroyed.
        val bundle = Bundle(1)
        bundle.putString("result_code_setup", resultCode)
        setFragmentResult("request_code_setup", bundle)
        super.onDestroyView()
    }

}
