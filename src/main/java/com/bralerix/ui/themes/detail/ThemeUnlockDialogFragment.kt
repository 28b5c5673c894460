/*
 * Shows a dialog that takes the user through unlocking a theme by watching an ad and then
 * downloading it. The two factory methods store a starting mode in the arguments, and initData
 * reads it and passes it to updateState. After that, LiveData in the activity-scoped
 * UnlockViewModel drives the dialog. Each observer and click handler is given this fragment.
 * updateState, showUnlockView and showDownloadSuccess switch which frames and texts are shown.
 */
package com.bralerix.ui.themes.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import base.BaseDialogFragment
import themedetail.ActionClickHandler
import themedetail.AdStateObserver
import themedetail.DownloadStateObserver
import themedetail.ProgressObserver
import themedetail.UnlockButtonHandler
import themedetail.UnlockClickHandler
import themedetail.UnlockStateObserver
import themedetail.UnlockViewModel
import event.ClickEventListener
import event.EventObserver
import app.ui.binding.DialogThemeUnlockBinding

class ThemeUnlockDialogFragment : BaseDialogFragment<DialogThemeUnlockBinding>() {
    /**
     * Holds the mode read from the arguments and stays TYPE_UNLOCK (0) when no arguments were set.
     */
    private var type: Int = 0

    /**
     * Scoped to the host activity, so the dialog shares its unlock, progress and ad state with the
     * activity.
     */
    val viewModel: UnlockViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogThemeUnlockBinding {
        return DialogThemeUnlockBinding.inflate(layoutInflater, container)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        // Observers are bound to viewLifecycleOwner, so they stop getting updates when the
        // dialog's view is destroyed.
        viewModel.unlocked.observe(viewLifecycleOwner, UnlockStateObserver(this))
        viewModel.completed.observe(viewLifecycleOwner, DownloadStateObserver(this))
        viewModel.progress.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.action.observe(viewLifecycleOwner, EventObserver(AdStateObserver(this)))
        viewModel.adUnlock.observe(viewLifecycleOwner, EventObserver(UnlockClickHandler(this)))
        binding.btnUnlock.setOnClickListener(ClickEventListener(UnlockButtonHandler(this)))
        binding.tvAction.setOnClickListener(ClickEventListener(ActionClickHandler(this)))
        // The ad is shown only when the view model holds an ad manager; when adManager is null
        // this step is skipped.
        viewModel.adManager?.run {
            show(binding.adContainer, requireActivity())
        }
    }

    override fun initData() {
        val extra = arguments
        extra?.run {
            // Bundle.getInt returns 0 for a missing key, and 0 equals TYPE_UNLOCK.
            type = getInt(KEY_TYPE)
        }
        updateState(type)
        // Progress starts from zero whatever mode the dialog opens in.
        binding.downloadProgressBar.progress = 0
        binding.downloadPercentText.text = "0%"
    }

    fun showUnlockView() {
        g_2.setVisible(binding.btnUnlock)
        g_2.setGone(binding.loadingBar)
        g_2.setVisible(binding.flUnlock)
    }

    fun showDownloadSuccess() {
        g_2.setGone(binding.flDownload)
        g_2.setGone(binding.flUnlock)
        binding.statusText.text = getString(R.string.download_theme_success_text)
        g_2.setVisible(binding.tvAction)
    }

    fun updateState(type: Int) {
        // Example: newDownloadDialog stores 1, so the TYPE_DOWNLOAD branch runs and shows the
        // download frame and loading bar. Any value other than 1 or 2, including TYPE_UNLOCK,
        // falls through to the unlock branch.
        when (type) {
            TYPE_DOWNLOAD -> {
                g_2.setVisible(binding.flDownload)
                g_2.setVisible(binding.loadingBar)
                g_2.setGone(binding.flUnlock)
                binding.statusText.text = getString(R.string.download_theme_description)
                g_2.setGone(binding.tvAction)
            }
            TYPE_DOWNLOAD_SUCCESS -> {
                showDownloadSuccess()
            }
            else -> {
                // The download frame is hidden here because showUnlockView only handles btnUnlock,
                // loadingBar and flUnlock.
                g_2.setGone(binding.flDownload)
                showUnlockView()
                binding.statusText.text = getString(R.string.unlock_watch_ad_hint_text)
                g_2.setGone(binding.tvAction)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DialogFragment's style must be set before its dialog is created, so this call happens
        // in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    companion object {
        private const val KEY_TYPE = "key_type"
        const val TYPE_UNLOCK = 0
        const val TYPE_DOWNLOAD = 1
        const val TYPE_DOWNLOAD_SUCCESS = 2

        /**
         * Both factories pass the mode through arguments, so the mode is kept when the system
         * recreates the fragment.
         */
        fun newUnlockDialog(): ThemeUnlockDialogFragment {
            val bundle = Bundle().apply {
                putInt(KEY_TYPE, TYPE_UNLOCK)
            }

            return ThemeUnlockDialogFragment()
                .apply {
                    arguments = bundle
                }
        }

        fun newDownloadDialog(): ThemeUnlockDialogFragment {
            val bundle = Bundle().apply {
                putInt(KEY_TYPE, TYPE_DOWNLOAD)
            }

            return ThemeUnlockDialogFragment()
                .apply {
                    arguments = bundle
                }
        }
    }
}
