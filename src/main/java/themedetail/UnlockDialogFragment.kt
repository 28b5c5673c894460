/*
 * Shows a frameless dialog whose views switch between a locked, a downloading and a downloaded
 * state, chosen by an integer code. The dialog shares an UnlockViewModel with its parent fragment.
 * It observes that model's LiveData streams and sends its two clicks to handler objects that each
 * receive this fragment. The starting state comes from the "key_type" argument, and updateState
 * can be called again to move between states.
 */
package themedetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.DialogThemeUnlockBinding
import base.BaseDialogFragment
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import event.ClickEventListener
import event.EventObserver

class UnlockDialogFragment : BaseDialogFragment<DialogThemeUnlockBinding>() {

    /**
     * Scoped to the parent fragment, so the parent and this dialog share one instance;
     * requireParentFragment throws IllegalStateException if the dialog is not hosted as a child
     * fragment.
     */
    val viewModel: UnlockViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Current state code; the default 0 falls into the locked branch of updateState.
     */
    var type = DEFAULT_TYPE

    /**
     * The !! throws NullPointerException whenever binding is null at the time of the call.
     */
    private val requireBinding
        get() = binding!! as DialogThemeUnlockBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogThemeUnlockBinding {
        return DialogThemeUnlockBinding.inflate(layoutInflater, container)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        // Observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed rather than the fragment.
        viewModel.unlocked.observe(viewLifecycleOwner, UnlockStateObserver(this))
        viewModel.completed.observe(viewLifecycleOwner, DownloadStateObserver(this))
        viewModel.progress.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.action.observe(viewLifecycleOwner, EventObserver(AdStateObserver(this)))
        viewModel.adUnlock.observe(viewLifecycleOwner, EventObserver(UnlockClickHandler(this)))
        requireBinding.btnUnlock.setOnClickListener(ClickEventListener(UnlockButtonHandler(this)))
        requireBinding.tvAction.setOnClickListener(ClickEventListener(ActionClickHandler(this)))
        // Skipped when no adManager has been set on the shared model.
        viewModel.adManager?.show(requireBinding.adContainer, requireActivity())
    }

    override fun initData() {
        // A missing key reads as 0, so the locked state is shown; with no arguments bundle at all,
        // type keeps its current value.
        arguments?.let { bundle ->
            type = bundle.getInt("key_type")
        }
        updateState(type)
        // Progress is reset to zero each time initData runs, whatever the starting state.
        requireBinding.downloadProgressBar.setProgress(0)
        requireBinding.downloadPercentText.text = "0%"
    }

    fun showLockedState() {
        g_2.setVisible(requireBinding.btnUnlock)
        g_2.setGone(requireBinding.loadingBar)
        g_2.setVisible(requireBinding.flUnlock)
    }

    fun showDownloadedState() {
        g_2.setGone(requireBinding.flDownload)
        g_2.setGone(requireBinding.flUnlock)
        requireBinding.statusText.text = getString(R.string.download_theme_success_text)
        g_2.setVisible(requireBinding.tvAction)
    }

    // 1 = downloading, 2 = downloaded, any other value = still locked
    fun updateState(state: Int) {
        // For example, updateState(2) hides flDownload and flUnlock and shows the success text,
        // while updateState(5) behaves the same as 0.
        when (state) {
            1 -> {
                g_2.setVisible(requireBinding.flDownload)
                g_2.setVisible(requireBinding.loadingBar)
                g_2.setGone(requireBinding.flUnlock)
                requireBinding.statusText.text = getString(R.string.download_theme_description)
                g_2.setGone(requireBinding.tvAction)
            }

            2 -> {
                showDownloadedState()
            }

            else -> {
                g_2.setGone(requireBinding.flDownload)
                showLockedState()
                requireBinding.statusText.text = getString(R.string.unlock_watch_ad_hint_text)
                g_2.setGone(requireBinding.tvAction)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resId = R.style.KeyboardUnlockDialog
        // Set in onCreate because DialogFragment reads the style when it builds its dialog, which
        // happens later.
        setStyle(DialogFragment.STYLE_NO_FRAME, resId)
    }

    companion object {

        const val DEFAULT_TYPE = 0
    }
}
