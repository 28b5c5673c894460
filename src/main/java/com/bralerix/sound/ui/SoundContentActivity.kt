/*
 * Screen for one sound pack passed in the intent. It binds each LiveData of SoundContentViewModel
 * to an observer, and the error and offline views retry loading. On done it marks the pack in use
 * and opens the try screen.
 */
package com.bralerix.sound.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import sound.DataErrorToast
import sound.DrawableSetter
import sound.EnabledVisibilityHandler
import sound.GlideImageLoader
import sound.ProgressUpdater
import sound.StateViewSwitcher

/** A sound pack: its preview, the download with its progress, then "try it" (which also puts it in use). */
class SoundContentActivity : AppCompatActivity() {
    lateinit var binding: SoundContentBinding
    private val viewModel: SoundContentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SoundContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sound = intent.getSerializableExtra(EXTRA_SOUND) as Sound
        binding.titleText.text = sound.name
        // Observers are tied to this activity's lifecycle, so they stop with it and get the latest
        // value again when it becomes active.
        viewModel.state.observe(this, Observer(StateViewSwitcher(this)))
        viewModel.imageUrl.observe(this, Observer(GlideImageLoader(this)))
        viewModel.preview.observe(this, Observer(DrawableSetter(this)))
        viewModel.progress.observe(this, Observer(ProgressUpdater(this)))
        viewModel.enabled.observe(this, Observer(EnabledVisibilityHandler(this)))
        viewModel.dataError.observe(this, Observer(DataErrorToast))
        binding.errorView.setOnClickListener { viewModel.load(sound) }
        binding.offlineView.setOnClickListener { viewModel.load(sound) }
        binding.doneView.setOnClickListener {
            // enable runs before the try screen opens, so the pack is already marked in use there.
            viewModel.enable(sound)
            startActivity(KeyboardSoundTryActivity.createIntent(this, sound))
        }
        // The view model survives rotation, so a recreated activity reloads only when no state was
        // ever set, as when the process was killed and the model made anew.
        if (savedInstanceState == null || viewModel.state.value == null) viewModel.load(sound)
    }

    companion object {
        const val EXTRA_SOUND = "extra_sound"

        fun createIntent(context: Context, sound: Sound) =
            Intent(context, SoundContentActivity::class.java).putExtra(EXTRA_SOUND, sound)
    }
}
