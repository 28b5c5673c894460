package fenlato

import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout

/** Passes the preview's blur slider to the theme being made. */
class BlurChangeListener(private val fragment: FenlaToFragment) : DiyBgBlurLayout.BlurChangeListener {
    override fun onBlurChanged(blur: Float) = fragment.viewModel.applyBlur(blur)
}
