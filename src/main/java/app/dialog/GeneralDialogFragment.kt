/*
 * Shows a centered confirmation dialog whose text, colors and button labels come from a Bundle
 * that the nested Builder fills through the companion. The Builder's setters write into one shared
 * bundle and store the click lambdas in companion fields, and build copies that bundle into the
 * new fragment's arguments. When the view is created, the arguments are applied to the title,
 * content and two buttons, and the shared bundle is then emptied, so the next dialog must set its
 * values again. A button click runs the matching companion lambda and dismisses only if it returns
 * true or no lambda is set.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.binding.DialogGeneralBinding
import base.BaseDialogFragment
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import util.DisplayUtils

class GeneralDialogFragment : BaseDialogFragment<DialogGeneralBinding>() {

    companion object {
        /**
         * These live in the companion, not the instance, so they outlive any one dialog; the click
         * listeners read these fields when a click happens, not when the dialog was built.
         */
        var onPositiveClick: (() -> Boolean)? = null
        var onNegativeClick: (() -> Boolean)? = null

        /**
         * A single shared Builder; calls through it or through a new Builder write the same bundle
         * and the same callback fields.
         */
        val builder = Builder()
        private val builderArgs = Bundle()
    }

    /**
     * Builds the dialog arguments; every builder writes to the same shared bundle,
     * which is cleared once a dialog has applied it.
     */
    class Builder {
        fun setContent(text: CharSequence?) = apply {
            builderArgs.putCharSequence("content", text)
        }

        fun setPositiveText(text: CharSequence?) = apply {
            builderArgs.putCharSequence("positive", text)
        }

        fun setPositiveColor(@ColorRes color: Int) = apply {
            builderArgs.putInt("positiveColor", color)
        }

        fun setNegativeText(text: CharSequence?) = apply {
            builderArgs.putCharSequence("negative", text)
        }

        fun setPositiveClick(click: () -> Boolean) = apply {
            onPositiveClick = click
        }

        fun setNegativeClick(click: () -> Boolean) = apply {
            onNegativeClick = click
        }

        fun build(): GeneralDialogFragment {
            val fragment = GeneralDialogFragment()
            // The fragment's arguments are a copy of the shared bundle, so the clear in
            // onViewCreated leaves them for a dialog restored after its activity is recreated.
            fragment.arguments = Bundle(builderArgs)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for no title bar and the CenterDialog style; setStyle has to run here, before the
        // dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    /** The callbacks set for this dialog; a dialog built later sets its own in the companion. */
    private val positiveClick = onPositiveClick
    private val negativeClick = onNegativeClick

    override fun onDestroy() {
        super.onDestroy()
        // Drops the lambdas so the companion stops holding them, and whatever they capture, once
        // this dialog is gone, unless a later dialog has set its own.
        if (onPositiveClick === positiveClick) onPositiveClick = null
        if (onNegativeClick === negativeClick) onNegativeClick = null
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside does not close the dialog, but back still cancels it, and cancelling
        // closes it without running either click lambda.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
        val window = dialog?.window

        window?.let {
            val params = it.attributes
            params.dimAmount = 0.5f
            // Width is the screen width less one margin on each side, e.g. a 1080 px screen with a
            // 48 px margin gives 984 px; height wraps the content.
            val marginHorizontal = resources.getDimensionPixelSize(R.dimen.general_dialog_margin_space_size)
            params.width = DisplayUtils.screenWidth - marginHorizontal * 2
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            // Assigning the attributes back is what makes the window apply the changed values.
            it.attributes = params
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Each optional value uses -1, or empty text, to mean not set, in which case the view
        // keeps what the layout gives it.
        arguments?.let {
            var generalSrcId = it.getInt("generalSrcId", -1)
            if (generalSrcId != -1) {
                binding.rootLayout.setBackgroundResource(generalSrcId)
            }

            val title = it.getCharSequence("title_text", "")
            val titleSize = it.getInt("title_size", -1)
            val titleColor = it.getInt("title_color", -1)

            // A missing or empty title hides the title view and blanks its text; otherwise the
            // view is shown with any given color and size.
            if (title.isEmpty()) {
                binding.tvTitle.text = ""
                g_2.setGone(binding.tvTitle)
            } else {
                g_2.setVisible(binding.tvTitle)
                binding.tvTitle.run {
                    text = title
                    if (titleColor != -1) {
                        // The stored color is a color resource id and is resolved against the
                        // current context here.
                        setTextColor(ContextCompat.getColor(context, titleColor))
                    }
                    if (titleSize != -1) {
                        textSize = titleSize.toFloat()
                    }
                }
            }

            val contentColor = it.getInt("contentColor", -1)
            val text = it.getCharSequence("content", "")
            val size = it.getInt("contentSize", -1)
            // Content text replaces the layout's text only when it is non-empty; color and size
            // are applied whether or not text was given.
            binding!!.tvText.run {
                if (text.isNotEmpty()) {
                    this.text = text
                }
                if (contentColor != -1) {
                    setTextColor(ContextCompat.getColor(context, contentColor))
                }
                if (size != -1) {
                    textSize = size.toFloat()
                }
            }

            val negativeText = it.getCharSequence("negative", "")
            val negativeBgResId = it.getInt("negativeBgResId", -1)
            val negativeColor = it.getInt("negativeColor", -1)
            val negativeSize = it.getInt("negativeSize", -1)
            binding!!.tvNegative.run {
                // With no negative text the button is made INVISIBLE rather than GONE, so it still
                // takes up its space in the layout.
                if (negativeText.isNullOrEmpty()) {
                    this.visibility = View.INVISIBLE
                } else {
                    this.text = negativeText
                    if (negativeColor != -1) {
                        setTextColor(ContextCompat.getColor(context, negativeColor))
                    }
                    if (negativeSize != -1) {
                        textSize = negativeSize.toFloat()
                    }
                    if (negativeBgResId != -1) {
                        setBackgroundResource(negativeBgResId)
                    }
                }
            }

            val positiveText = it.getCharSequence("positive", "")
            val positiveBgResId = it.getInt("positiveBgResId", -1)
            val positiveColor = it.getInt("positiveColor", -1)
            val positiveSize = it.getInt("positiveSize", -1)
            binding!!.tvPositive.run {
                // Unlike the negative button, the positive one is never hidden; without text it
                // keeps the label from the layout.
                if (positiveText.isNotEmpty()) {
                    this.text = positiveText
                }
                if (positiveColor != -1) {
                    setTextColor(ContextCompat.getColor(context, positiveColor))
                }
                if (positiveSize != -1) {
                    textSize = positiveSize.toFloat()
                }
                if (positiveBgResId != -1) {
                    setBackgroundResource(positiveBgResId)
                }
            }

            // The clear sits inside the arguments block, so it is skipped for a dialog that has no
            // arguments.
            builderArgs.clear()
        }

        binding.tvNegative.setOnClickListener {
            // A null lambda dismisses at once; a lambda that returns false leaves the dialog on
            // screen.
            if (onNegativeClick == null || onNegativeClick!!.invoke()) {
                dismiss()
            }
        }

        binding.tvPositive.setOnClickListener {
            if (onPositiveClick == null || onPositiveClick!!.invoke()) {
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGeneralBinding {
        // The safe calls skip the request when there is no dialog or window yet; onCreate also
        // asks for no title through the style.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return DialogGeneralBinding.inflate(inflater, container, false)
    }

}
