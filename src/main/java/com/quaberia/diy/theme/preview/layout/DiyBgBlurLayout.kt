/*
 * Provides a horizontal seek-bar control that turns progress 0 to 100 into a blur of 1 to 26 in
 * quarter steps and reports it to a BlurChangeListener. During a drag it reports only when the
 * blur has moved more than 2 from the last reported value, and releasing the bar always reports.
 * So the listener gets coarse updates while dragging plus a final exact one. setBlur moves the bar
 * from code, and that still passes through onProgressChanged and its threshold.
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

class DiyBgBlurLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    SeekBar.OnSeekBarChangeListener {

    private val binding: SeekBarItemBinding
    var listener: BlurChangeListener? = null
    /**
     * Blur last sent to the listener or sampled at touch start; it starts at 0 even though
     * progress 0 means a blur of 1.
     */
    private var lastBlur: Float = 0f

    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val controlView =
            LayoutInflater.from(context).inflate(R.layout.item_diy_control_view, this)
        binding = SeekBarItemBinding.bind(controlView)
        binding.actionImage.setImageResource(R.drawable.ic_diy_preview_vague)
        // With getBlur, progress 0..100 covers blur 1..26.
        binding.seekBar.max = 100
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    fun dispatchBlurChange(needCallBack: Boolean) {
        // Storing the value before notifying makes later threshold checks measure from what the
        // listener last received.
        lastBlur = getBlur()
        listener?.onBlurChanged(lastBlur)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // For example, last sent 5.0 and progress 25 gives 25/4+1 = 7.25, a gap of 2.25, so it
        // dispatches; a gap of 2 or less stays silent.
        if (Math.abs(lastBlur - getBlur()) > 2f) {
            dispatchBlurChange(false)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Resets the baseline so thresholds during this drag are measured from where the touch
        // began.
        lastBlur = getBlur()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        dispatchBlurChange(true)
    }

    fun setBlur(blurValue: Float) {
        val oldBlur = getBlur()
        if (oldBlur == blurValue) return
        // Progress steps are quarter blur units starting at a blur of 1
        binding.seekBar.progress = ((blurValue - 1) * 4).toInt()
    }

    private fun getBlur(): Float {
        // Progress 10 gives 10/4 + 1 = 3.5.
        return binding.seekBar.progress / 4f + 1
    }

    interface BlurChangeListener {
        fun onBlurChanged(blur: Float)
    }
}
