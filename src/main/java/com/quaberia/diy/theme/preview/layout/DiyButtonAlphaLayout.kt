/*
 * Offers a horizontal seek-bar control whose progress is used directly as an alpha from 0 to 255
 * and reported to an AlphaChangeListener. applyAlpha installs the listener, moves the bar, then
 * notifies again, so the listener hears the applied value even when the bar did not move. Every
 * progress change, whether from the user or from code, is forwarded.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import app.ui.binding.SeekBarItemBinding
import com.ikeyboard.theme.black.pink.simple.R

class DiyButtonAlphaLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    SeekBar.OnSeekBarChangeListener {
    private val binding: SeekBarItemBinding
    private var listener: AlphaChangeListener? = null

    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val controlView =
            LayoutInflater.from(context).inflate(R.layout.item_diy_control_view, this)
        binding = SeekBarItemBinding.bind(controlView)
        binding.actionImage.setImageResource(R.drawable.ic_theme_creator_change_opacity)
        binding.seekBar.max = 255
        binding.seekBar.setOnSeekBarChangeListener(this)
        // This default is set before any listener exists, so it is never reported.
        binding.seekBar.progress = 48
    }

    fun applyAlpha(
        alpha: Int,
        listener: AlphaChangeListener?
    ) {
        this.listener = listener
        setAlphaValue(alpha)
        // If setAlphaValue moved the bar, onProgressChanged has already notified, so the listener
        // can receive the same value twice here.
        this.listener?.onAlphaChanged(alphaValue)
    }

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        listener?.onAlphaChanged(alphaValue)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Read live from the bar; no separate alpha is stored.
     */
    private val alphaValue: Int
        get() = binding.seekBar.progress

    fun setAlphaValue(value: Int) {
        // Equal values return early, so no progress change and no callback come from this call.
        if (alphaValue == value) return
        binding.seekBar.progress = value
    }

    fun interface AlphaChangeListener {
        fun onAlphaChanged(alpha: Int)
    }
}
