/*
 * Builds a keyboard theme preview screen and binds its views to a DiyThemeViewModel that it shares
 * with the host activity. setupViews wires click handlers and LiveData observers that redraw the
 * preview keyboard whenever the view model reports a change to a theme field. observeViewModel
 * loads the stored blur and key border opacity into their control layouts and writes opacity edits
 * back into the theme. updateLayoutVisibility uses previewMode to decide which control panel is
 * shown. onResume loads a native ad and shows the preview keyboard once a view exists.
 */
package fenlato

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.diy.DiySetNabState
import app.ui.binding.FenlaToBinding
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.preview.KeyboardViewLayout
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout
import com.quaberia.diy.theme.preview.layout.DiySoundLayout
import base.BaseBindingFragment
import diy.DiyThemeViewModel
import viewmodel.ViewModelFactories
import placement.FenlaNativeAd

class FenlaToFragment : BaseBindingFragment<FenlaToBinding>() {

    companion object {
    }

    /**
     * Scoped to the activity's ViewModelStore, so every fragment in the same activity gets the
     * same instance. It is created on the first read of viewModel, which needs the fragment to be
     * attached because requireActivity throws otherwise.
     */
    private val viewModelLazy: Lazy<DiyThemeViewModel> = createViewModelLazy(
        DiyThemeViewModel::class,
        { requireActivity().viewModelStore }
    ) { ViewModelFactories.create(this) }

    private val clickListener = DiyClickHandler

    val viewModel: DiyThemeViewModel
        get() = viewModelLazy.value


    /**
     * Inflates the layout without attaching it and looks up each required child in a fixed order.
     * It returns only when all seven children exist. Otherwise the first missing one ends the
     * chain, and its id is reported. For example, if diyBlurLayout is absent, missingId still
     * holds R.id.diyBlurLayout when the code reaches the throw.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FenlaToBinding {
        val view = inflater.inflate(R.layout.fragment_diy_preview, parent, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
        if (adContainer != null) {
            missingId = R.id.diyAlphaLayout
            val diyAlphaLayout = ViewBindings.findChildViewById<DiyButtonAlphaLayout>(view, R.id.diyAlphaLayout)
            if (diyAlphaLayout != null) {
                missingId = R.id.diyBlurLayout
                val diyBlurLayout = ViewBindings.findChildViewById<DiyBgBlurLayout>(view, R.id.diyBlurLayout)
                if (diyBlurLayout != null) {
                    missingId = R.id.diySoundLayout
                    val diySoundLayout = ViewBindings.findChildViewById<DiySoundLayout>(view, R.id.diySoundLayout)
                    if (diySoundLayout != null) {
                        missingId = R.id.flKbControl
                        val flKbControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flKbControl)
                        if (flKbControl != null) {
                            missingId = R.id.ivClose
                            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose)
                            if (ivClose != null) {
                                missingId = R.id.kbLayout
                                val kbLayout = ViewBindings.findChildViewById<KeyboardViewLayout>(view, R.id.kbLayout)
                                if (kbLayout != null) {
                                    // The layout root is cast to ConstraintLayout, so a root of
                                    // any other type throws ClassCastException here.
                                    return FenlaToBinding(
                                        view as ConstraintLayout, adContainer, diyAlphaLayout, diyBlurLayout,
                                        diySoundLayout, flKbControl, ivClose, kbLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its "package:type/name" form for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        val theme = viewModel.customTheme
        binding.keyboardView.buttonEffectItem = theme.buttonEffect
        // When the fragment is detached, activity is null, so the click does nothing.
        binding.ivClose.setOnClickListener {
            activity?.run {
                finish()
            }
        }
        binding.flKbControl.setOnClickListener(clickListener)
        // Bound to viewLifecycleOwner, so these observers stop when the fragment's view is
        // destroyed, even if the fragment itself lives on.
        viewModel.keyboardBackground.observe(viewLifecycleOwner) { backgroundBitmap ->
            binding.keyboardView.setKbBackground(backgroundBitmap)
        }
        // Reads the theme object captured at the start of setupViews, while the observers below
        // read viewModel.customTheme again on each event.
        viewModel.keyBorderOpacityChanged.observe(viewLifecycleOwner) {
            binding.keyboardView.setKeyBorderStyle(theme)
            binding.diyAlphaLayout.setAlphaValue(theme.keyBorderOpacity)
        }

        viewModel.textColorChanged.observe(viewLifecycleOwner) {
            binding.keyboardView.setKbTextColor(viewModel.customTheme)
        }

        viewModel.keyBorderStyleChanged.observe(viewLifecycleOwner) {
            binding.keyboardView.setKeyBorderStyle(viewModel.customTheme)
        }

        viewModel.buttonEffectChanged.observe(viewLifecycleOwner) {
            val theme = viewModel.customTheme
            val keyboardView = binding.keyboardView
            val buttonEffect = theme.buttonEffect
            keyboardView.buttonEffectItem = buttonEffect
            // Restart the effect preview unless an effect of type 0 is selected
            if (buttonEffect == null || buttonEffect.type != 0) {
                keyboardView.run {
                    if (binding.root.visibility != View.VISIBLE)
                        binding.root.visibility = View.VISIBLE
                    // Resets the cycle counter and clears pending messages so that only one
                    // preview loop runs, then queues message 0 to arrive after 200 ms.
                    effectCycle = 0
                    effectHandler.run {
                        removeCallbacksAndMessages(null)
                        sendEmptyMessageDelayed(0, 200L)
                    }
                }
            }
        }
        // Sets the initial panel state once the listeners are in place.
        updateLayoutVisibility()
    }

    override fun observeViewModel() {
        val theme = viewModel.customTheme
        val bgBlur = binding.diyBlurLayout
        bgBlur.listener= BlurChangeListener(this)
        bgBlur.setBlur(theme.blur)
        bgBlur.dispatchBlurChange(false)
        // On each alpha change, marks the theme unsaved, stores the new opacity, and reapplies the
        // border style with the current style and button info. It then sets themeModified to true
        // so that observers learn of the edit.
        binding.diyAlphaLayout.applyAlpha( theme.keyBorderOpacity) { alpha ->
            viewModel.run {
                customTheme.apply {
                    isSaved = false
                    keyBorderOpacity=alpha
                    setKeyBorderStyle(keyBorderStyle, buttonInfo)
                }
                themeModified.value=true
            }
        }

    }

    fun updateLayoutVisibility() {
        DiySetNabState.show(binding.frameContainer, requireActivity())
        // previewMode 1 shows the alpha panel, 2 hides all three panels, 3 shows the sound panel,
        // and any other value shows the blur panel.
        if (viewModel.previewMode == 1) {
            g_2.setVisible(binding.diyAlphaLayout)
            g_2.setGone(binding.diyBlurLayout)
            g_2.setGone(binding.diySoundLayout)
        } else if (viewModel.previewMode == 2) {
            g_2.setGone(binding.diyBlurLayout)
            g_2.setGone(binding.diyAlphaLayout)
            g_2.setGone(binding.diySoundLayout)
        } else if (viewModel.previewMode == 3) {
            g_2.setVisible(binding.diySoundLayout)
            g_2.setGone(binding.diyBlurLayout)
            g_2.setGone(binding.diyAlphaLayout)
        } else {
            g_2.setVisible(binding.diyBlurLayout)
            g_2.setGone(binding.diyAlphaLayout)
            g_2.setGone(binding.diySoundLayout)
        }
        // After the panels are switched, the controls and the keyboard are synced to the current
        // theme values.
        val theme= viewModel.customTheme
        binding.diyBlurLayout.setBlur(theme.blur)
        binding.diyAlphaLayout.setAlphaValue(theme.keyBorderOpacity)
        binding.keyboardView.setKeyBorderStyle(viewModel.customTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Starts an ad load with the activity each time the fragment resumes.
        FenlaNativeAd.load(requireActivity())
        // _binding is null when no view has been created; run then skips the keyboard.
        _binding?.run {
            (this as FenlaToBinding).keyboardView.also{keyboardView->
                keyboardView.post {
                    keyboardView.showMyKeyboard()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
