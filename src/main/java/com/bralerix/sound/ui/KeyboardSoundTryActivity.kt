/*
 * Screen for trying a sound pack passed in the intent. It shows the pack's saved preview as the
 * background, starts a PackThemeBackgroundJob in the lifecycle scope, loads the pack's sound file
 * into a SoundPool, and plays it on every text change in the edit box until the activity is
 * destroyed.
 */
package com.bralerix.sound.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.ikeyboard.theme.black.pink.simple.R
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import kotlinx.coroutines.launch
import sound.PackThemeBackgroundJob

/** Tries a downloaded key sound: typing in the box plays it, over the pack's picture, bars coloured from it. */
class KeyboardSoundTryActivity : AppCompatActivity() {
    lateinit var binding: KeyboardSoundTryBinding
    private var soundPool: SoundPool? = null
    private var soundId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KeyboardSoundTryBinding(LayoutInflater.from(this).inflate(R.layout.activity_keyboard_sound_try, null))
        setContentView(binding.root)
        // The intent must carry a Sound under EXTRA_SOUND, as createIntent puts it; otherwise this
        // cast throws.
        val sound = intent.getSerializableExtra(SoundContentActivity.EXTRA_SOUND) as Sound
        // createFromPath gives null when the preview file is missing or unreadable, which leaves
        // the image empty.
        binding.bgIV.setImageDrawable(Drawable.createFromPath(SoundContentViewModel.previewFile(this, sound).path))
        lifecycleScope.launch { with(PackThemeBackgroundJob(this@KeyboardSoundTryActivity)) { invoke() } }
        binding.backView.setOnClickListener { finish() }
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()
        soundPool = SoundPool.Builder().setAudioAttributes(attributes).build().also {
            // SoundPool loads asynchronously, so a keystroke before the sample is ready may play
            // nothing.
            soundId = it.load(SoundContentViewModel.soundFile(this, sound).path, 1)
        }
        // Full volume on both channels, priority 1, no loop, normal rate; each edit, deletes
        // included, plays the sound once.
        binding.editText.doAfterTextChanged { soundPool?.play(soundId, 1f, 1f, 1, 0, 1f) }
    }

    override fun onDestroy() {
        // Nulling the pool after release makes any later text callback do nothing.
        soundPool?.release()
        soundPool = null
        super.onDestroy()
    }

    class KeyboardSoundTryBinding(val root: View) {
        val bgIV: ImageView = root.findViewById(R.id.bgIV)
        val actionBarLayout: View = root.findViewById(R.id.actionBarLayout)
        val backView: View = root.findViewById(R.id.backView)
        val editText: EditText = root.findViewById(R.id.editText)
    }

    companion object {
        fun createIntent(context: Context, sound: Sound) =
            Intent(context, KeyboardSoundTryActivity::class.java).putExtra(SoundContentActivity.EXTRA_SOUND, sound)
    }
}
