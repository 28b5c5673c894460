/*
 * A dialog that unlocks an item through a reward ad, shows download progress, and then offers an
 * apply button. createBinding looks up the views by hand, setupViews registers downloadListener on
 * the presenter's reward ad and wires the two buttons, and initData picks the starting layout from
 * the arguments and makes this fragment the presenter's callback. The AdActionListener callbacks
 * (onProgress, onRetry, onDismiss) and downloadListener then switch which views are visible, and
 * onDestroyView detaches both hooks. The downloading flag is shared between the unlock button's
 * click handler and onStart. When presenter is null, every presenter call is skipped, so no ad or
 * unlock happens.
 */
package unlock.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings

import app.ui.binding.DownloadProgressBinding
import app.ui.binding.UnlockDialogBinding

import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.weiget.CenterTextLayout

import base.BaseDialogFragment

import ads.DownloadListenerAdapter

import adapter.AdActionListener
import adapter.UnlockHost

import analytics.AnalyticsParams

class UnlockDialogFragment : BaseDialogFragment<UnlockDialogBinding>(), AdActionListener {

    /**
     * Assigned from outside; it must be set before setupViews and initData run, or the listener
     * and callback are never registered.
     */
    var presenter: UnlockHost? = null

    // Set when the unlock button is pressed; the ad is shown on the next start callback.
    var downloading = false

    /**
     * The oid argument is ignored by every override, so events for any download reach this dialog.
     */
    val downloadListener = object : DownloadListenerAdapter() {
        override fun onFailed(oid: String, errorMsg: String) {
            // Clearing the flag stops a later onStart from showing the ad when the user has not
            // asked again.
            downloading = false
        }

        override fun onSuccess(oid: String) {
            super.onSuccess(oid)
            binding.apply {
                g_2.setGone(btnDownload)
                g_2.setGone(llUnlockContent)
                g_2.setGone(progressBarDownload.root)
                g_2.setGone(btnApply)
                // With a null presenter the title is set to null, which leaves it empty.
                tvUnlockTitle.text = presenter?.unlockTitle
            }
            presenter?.requestUnlock()
        }

        override fun onStart(oid: String) {
            // The flag is reset before show, so a repeated onStart shows the ad at most once per
            // click.
            if (downloading) {
                downloading = false
                presenter?.rewardAd?.show(requireActivity())
            }
        }
    }

    /**
     * Each required view is looked up in turn, and id always holds the last ID tried. On a failed
     * lookup the exception therefore names the first missing view: if btnApply is found but
     * btnDownload is not, id is R.id.btnDownload when the throw runs.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): UnlockDialogBinding {
        val view = inflater.inflate(R.layout.fragment_unlock_sheet, parent, false)
        var id = R.id.btnApply
        val btnApply = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (btnApply != null) {
            id = R.id.btnDownload
            val btnDownload = ViewBindings.findChildViewById<AppCompatButton>(view, id)
            if (btnDownload != null) {
                id = R.id.btnUnlockAd
                val btnUnlockAd = ViewBindings.findChildViewById<CenterTextLayout>(view, id)
                if (btnUnlockAd != null) {
                    id = R.id.cardUnlockAd
                    val cardUnlockAd = ViewBindings.findChildViewById<CardView>(view, id)
                    if (cardUnlockAd != null) {
                        id = R.id.llUnlockContent
                        val llUnlockContent = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (llUnlockContent != null) {
                            id = R.id.progressBarDownload
                            val progressBarDownloadView = ViewBindings.findChildViewById<View>(view, id)
                            if (progressBarDownloadView != null) {
                                // Both progress views are bound with the same
                                // DownloadProgressBinding, so they share one child layout.
                                val progressBarDownload = DownloadProgressBinding.bind(progressBarDownloadView)
                                id = R.id.progressLoading
                                val progressLoadingView = ViewBindings.findChildViewById<View>(view, id)
                                if (progressLoadingView != null) {
                                    val progressLoading = DownloadProgressBinding.bind(progressLoadingView)
                                    id = R.id.tvUnlockTitle
                                    val tvUnlockTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (tvUnlockTitle != null) {
                                        // The root is cast to LinearLayoutCompat, which throws if
                                        // the layout's root is another type.
                                        return UnlockDialogBinding(
                                            view as LinearLayoutCompat, btnApply, btnDownload, btnUnlockAd,
                                            cardUnlockAd, llUnlockContent, progressBarDownload, progressLoading,
                                            tvUnlockTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // This is paired with the unregister call in onDestroyView.
        presenter?.rewardAd?.registerListener(downloadListener)
        presenter?.nativeAd?.show(binding.cardUnlockAd, requireActivity())
        binding.apply {
            btnUnlockAd.setOnClickListener {
                downloading = true
                // If show reports true, the ad is already up and the flag is cleared. On false or
                // null the flag stays set, and downloadListener.onStart shows the ad later.
                if (presenter?.rewardAd?.show(requireActivity()) == true) downloading = false
            }

            btnApply.setOnClickListener {
                presenter?.applyItem()
                // dismissAllowingStateLoss does not throw if the state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData() = with(binding) {
        // Missing arguments or a missing key give 0. Only 1 selects the downloading layout; any
        // other value shows the unlock content.
        val mode = arguments?.getInt(KEY_MODE_PARAMS, 0) ?: 0
        if (mode == 1) {
            tvUnlockTitle.text = getString(R.string.keyboards_downloading)
            g_2.setGone(llUnlockContent)
            progressBarDownload.root.visibility = View.VISIBLE
        } else {
            llUnlockContent.visibility = View.VISIBLE
            g_2.setGone(progressBarDownload.root)
        }
        // The apply button starts hidden in both modes. It appears only in onDismiss, and a custom
        // label replaces its text only when the label is non-empty.
        g_2.setGone(btnApply)
        arguments?.getString(EXTRA_APPLY_BTN_TITLE)?.takeIf { it.isNotEmpty() }?.let {
            btnApply.text = it
        }

        // This lets the presenter call onProgress, onRetry and onDismiss on this fragment.
        presenter?.setCallback(this@UnlockDialogFragment)

        arguments?.apply {
            val parcelableSpec: TrackSpec? = getParcelable("track_spec")
            val trackSpec = TrackSpec()
            AnalyticsParams.fill(trackSpec, parcelableSpec)
            trackSpec.type
        }
        kotlin.Unit
    }

    override fun onRetry() {
        binding.apply {
            g_2.setGone(btnDownload)
            g_2.setGone(btnApply)
            g_2.setGone(llUnlockContent)
            // A retry goes straight back to the progress view, with both action buttons hidden.
            g_2.setVisible(progressBarDownload.root)
        }
    }

    override fun onProgress(progress: Int) {
        // In mode 0 initData hides the bar, so the first progress update reveals it. The value is
        // passed through as given.
        if (binding.progressBarDownload.root.visibility != View.VISIBLE) {
            g_2.setVisible(binding.progressBarDownload.root)
        }
        binding.progressBarDownload.downloadProgress.progress = progress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    override fun onDestroyView() {
        // Both hooks are removed before the view is torn down, so no later callback touches a
        // binding that no longer exists.
        presenter?.setCallback(null)
        presenter?.rewardAd?.unregisterListener(downloadListener)
        super.onDestroyView()
    }

    /**
     * Switches to the finished state: it shows the download_success_tip title, or
     * EXTRA_APPLY_TITLE if that is non-empty, and leaves only the apply button visible.
     */
    override fun onDismiss() = with(binding) {
        g_2.setGone(btnDownload)
        tvUnlockTitle.text = getString(R.string.download_success_tip)
        arguments?.getString(EXTRA_APPLY_TITLE)?.takeIf { it.isNotEmpty() }?.let {
            tvUnlockTitle.text = it
        }
        g_2.setGone(progressBarDownload.root)
        g_2.setGone(llUnlockContent)
        g_2.setVisible(btnApply)
        Unit
    }

    companion object {
        /**
         * Argument keys read by initData and onDismiss.
         */
        const val KEY_MODE_PARAMS = "key_mode_params"
        const val EXTRA_APPLY_BTN_TITLE = "extra_apply_btn_title"
        const val EXTRA_APPLY_TITLE = "extra_apply_title"

        val emptyBundle = bundleOf()
    }
}
