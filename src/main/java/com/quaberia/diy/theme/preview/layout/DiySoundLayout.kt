/*
 * Shows a horizontal seek bar for keyboard sound volume, which settings store as a fraction from 0
 * to 1 and the bar shows as progress 0 to 100. On creation it loads the stored volume from the
 * settings service found through ServiceLocator. User drags write the new fraction straight back.
 * If the settings service is absent, the bar starts at half and drags are not saved.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import app.ui.binding.SeekBarItemBinding
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import setting.KeyboardSettings
import app.locator.ServiceLocator
import app.locator.ServiceType

class DiySoundLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    SeekBar.OnSeekBarChangeListener {

    private val binding: SeekBarItemBinding

    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val controlView =
            LayoutInflater.from(context).inflate(R.layout.item_diy_control_view, this)
        binding = SeekBarItemBinding.bind(controlView)
        binding.actionImage.setImageResource(R.drawable.ic_theme_creator_change_sound)
        binding.seekBar.max = 100
        binding.seekBar.setOnSeekBarChangeListener(this)

        val settings =
            ServiceLocator.getService(ServiceType.SERVICE_SETTING) as KeyboardSettings?
        val volume = settings?.getSoundVolume() ?: -1f
        // -1 means no volume stored yet, fall back to half volume
        val volumeValue = if (g_2.areEqual(volume, -1f)) {
            0.5f
        } else {
            volume
        }
        // For example, a stored 0.37 gives progress 37; toInt truncates, so 0.375 also lands on
        // 37.
        val progress = volumeValue * 100
        binding.seekBar.progress = progress.toInt()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only touch-driven changes are saved, so setting progress in init does not write the
        // loaded value back.
        if (fromUser) {
            // Dividing by max (100) maps progress 37 to 0.37.
            val value = (progress * 1f / binding.seekBar.max)
            (ServiceLocator.getService(ServiceType.SERVICE_SETTING) as KeyboardSettings?)?.setSoundVolume(
                value
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
