/*
 * Provides two interchangeable view layers for a theme detail screen: one inflates
 * theme_detail_activity, the other theme_detail_full_activity, and both sit behind the
 * ThemeDetailBinding sealed type. Each constructor inflates its layout and looks up every required
 * child, throwing at once if one is absent. It then wraps the children in a binding data object.
 * The caller fills the screen with bindIdleState or bindTheme, then moves it through states such
 * as showDownloadAction, showDownloading, setProgress, showDownloadComplete and showApplyState,
 * with showDownloadFailed going back to the download action. Each state method changes only some
 * views, so what shows depends on the order of calls.
 */
package themedetail

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.weiget.StatusPageView
import com.bralerix.widget.RatioCardView

import adplacement.ThemeDetailNativeAd
import adplacement.ThemeDetailFullNativeAd
import event.ClickEventListener

import app.ui.binding.DownloadStatusBinding
import app.ui.binding.ThemeDetailActivityBindingData

/**
 * Sealed, so the two nested classes are its only implementations; callers hold a
 * ThemeDetailBinding and drive states without knowing which layout was inflated.
 */
internal sealed class ThemeDetailBinding : ViewBinding {
    abstract fun getCloseButton(): ImageView

    abstract fun bindIdleState()

    abstract fun bindTheme(theme: Theme)

    abstract fun setLoadingVisible(show: Boolean)

    abstract fun showConnectionError(retryListener: () -> Unit)

    abstract fun showAd()

    abstract fun showApplyState()

    abstract fun showDownloadAction()

    abstract fun showDownloading()

    abstract fun setProgress(progress: Int)

    abstract fun resetProgress()

    abstract fun showDownloadComplete()

    abstract fun showUnlockState()

    abstract fun showDownloadFailed()

    abstract fun setActionClickListener(listener: () -> Unit)

    /**
     * The default is a no-op; only ThemeDetailActivityBinding overrides this and pauseAd,
     * forwarding them to AdCoverManager.
     */
    open fun resumeAd() {}

    open fun pauseAd() {}

    /**
     * Uses separate tvDownload and tvAction views that share one click listener, and shows
     * download progress as both a bar and a percent label.
     */
    class ThemeDetailActivityBinding(private val activity: Activity) : ThemeDetailBinding() {
        private val binding: ThemeDetailActivityBindingData
        private val closeButton: AppCompatImageView

        override fun getCloseButton(): ImageView {
            return closeButton
        }

        init {
            // Inflated with no parent and attachToRoot false, so the view is not attached here;
            // the caller attaches getRoot().
            val view = activity.layoutInflater.inflate(R.layout.theme_detail_activity, null, false)

            // Every child below is required; a missing one means the layout is broken
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // missingView returns Nothing, so each Elvis result is typed non-null; an absent id
            // throws a NullPointerException naming the resource, so construction fails at once
            // rather than on first use.
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
                ?: missingView(R.id.adContainer)
            val closeIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeIV)
                ?: missingView(R.id.closeIV)
            // The result is not kept; this lookup only makes construction throw when contentLayout
            // is absent.
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.contentLayout)
                ?: missingView(R.id.contentLayout)
            val descTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.descTV)
                ?: missingView(R.id.descTV)
            val iconIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconIV)
                ?: missingView(R.id.iconIV)
            val ivDownloadComplete = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivDownloadComplete)
                ?: missingView(R.id.ivDownloadComplete)
            val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingBar)
                ?: missingView(R.id.loadingBar)
            val nameTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.nameTV)
                ?: missingView(R.id.nameTV)
            val pbDownloadPercent = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbDownloadPercent)
                ?: missingView(R.id.pbDownloadPercent)
            val promotionIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.promotionIV)
                ?: missingView(R.id.promotionIV)
            val tvAction = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAction)
                ?: missingView(R.id.tvAction)
            val tvDownload = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.tvDownload)
                ?: missingView(R.id.tvDownload)
            val tvDownloadPercent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDownloadPercent)
                ?: missingView(R.id.tvDownloadPercent)

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and
            // the positional arguments must follow the ThemeDetailActivityBindingData constructor
            // order.
            binding = ThemeDetailActivityBindingData(
                view as ConstraintLayout,
                adContainer,
                closeIV,
                descTV,
                iconIV,
                ivDownloadComplete,
                loadingBar,
                nameTV,
                pbDownloadPercent,
                promotionIV,
                tvAction,
                tvDownload,
                tvDownloadPercent
            )
            closeButton = closeIV
        }

        override fun getRoot(): ConstraintLayout = binding.root

        override fun bindIdleState() {
            // Returns without touching any view if the root has no context.
            val context = binding.root.context ?: return
            binding.iconIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notif))
            binding.promotionIV.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.keyboard_preview
                )
            )
            binding.nameTV.text = context.getString(com.kika.modulesystem.R.string.app_name)
            // Formats kb_setup_title_theme_name with the ime_name string as its argument.
            binding.descTV.text =
                context.getString(R.string.kb_setup_title_theme_name, context.getString(R.string.ime_name))
            g_2.setVisible(binding.descTV)
            binding.tvDownload.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_theme_download_active
                )
            )
            g_2.setVisible(binding.tvDownload)
            g_2.setGone(binding.tvAction)
            // Ends with hideProgress, like the apply and download-action states, so any progress
            // views left from an earlier download are reset by the same path.
            hideProgress()
        }

        override fun bindTheme(theme: Theme) {
            // Icon source, traced: pushIcon "a.png" gives "a.png"; pushIcon "" gives theme.icon;
            // pushIcon null gives previewCompress. If pushIcon is "" and theme.icon is null, let
            // yields null and the Elvis also falls back to previewCompress.
            val icon = theme.pushIcon?.let {
                if (it.isEmpty()) theme.icon else it
            } ?: theme.previewCompress
            Glide.with(binding.iconIV)
                .load(icon)
                .into(binding.iconIV)
            // The preview shows promotion_theme_placeholder while Glide loads theme.preview.
            Glide.with(binding.promotionIV)
                .load(theme.preview)
                .placeholder(R.drawable.promotion_theme_placeholder)
                .into(binding.promotionIV)
            // This layout shows the theme name here; the full layout puts the author name in
            // nameTV instead.
            binding.nameTV.text = theme.name
            g_2.setVisible(binding.descTV)
        }

        override fun setLoadingVisible(show: Boolean) {
            // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
            binding.loadingBar.setVisibility(if (show) View.VISIBLE else View.GONE)
        }

        override fun showConnectionError(retryListener: () -> Unit) {
            Toast.makeText(
                binding.root.context,
                R.string.connection_error_network,
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun showAd() {
            ThemeDetailNativeAd.adDisplayer.show(binding.adContainer, activity)
        }

        /**
         * pauseAd and resumeAd call AdCoverManager directly and keep no state in this binding.
         */
        override fun pauseAd() {
            AdCoverManager.onPause()
        }

        override fun resumeAd() {
            AdCoverManager.onResume()
        }

        override fun showApplyState() {
            g_2.setGone(binding.descTV)
            g_2.setVisible(binding.tvAction)
            g_2.setVisible(binding.ivDownloadComplete)
            hideProgress()
        }

        /**
         * descTV and ivDownloadComplete are left as they were, so after showApplyState the
         * completion icon stays in whatever state showApplyState gave it.
         */
        override fun showDownloadAction() {
            g_2.setGone(binding.tvAction)
            g_2.setVisible(binding.tvDownload)
            hideProgress()
        }

        /**
         * This is the only method here that calls setVisible on pbDownloadPercent and
         * tvDownloadPercent, so call it before setProgress and again after resetProgress.
         */
        override fun showDownloading() {
            g_2.setGone(binding.descTV)
            g_2.setGone(binding.ivDownloadComplete)
            g_2.setGone(binding.tvAction)
            g_2.setGone(binding.tvDownload)
            g_2.setVisible(binding.loadingBar)
            g_2.setVisible(binding.pbDownloadPercent)
            g_2.setVisible(binding.tvDownloadPercent)
        }

        override fun showUnlockState() {
            // This layout has no separate unlock view, so the unlock state is the same as the
            // download action.
            showDownloadAction()
        }

        override fun setProgress(progress: Int) {
            // No clamping in this method: setProgress(42) sets the bar to 42 and the label to
            // "42%". ProgressBar clamps the bar to its max, but the label shows the raw number, so
            // 150 gives "150%".
            binding.pbDownloadPercent.progress = progress
            binding.tvDownloadPercent.text = progress.toString() + "%"
        }

        override fun showDownloadComplete() {
            // Only changes the completion icon and the spinner; the percent views are reset by a
            // later showApplyState through hideProgress.
            g_2.setVisible(binding.ivDownloadComplete)
            g_2.setGone(binding.loadingBar)
        }

        override fun setActionClickListener(listener: () -> Unit) {
            // tvAction and tvDownload both call the same listener, so the caller must use its own
            // state to decide whether a click means download or apply.
            binding.tvAction.setOnClickListener(ClickEventListener {
                listener.invoke()
            })
            binding.tvDownload.setOnClickListener(ClickEventListener {
                listener.invoke()
            })
        }

        /**
         * Besides zeroing the bar and label, this also applies g_2.setGone to the label, so a later
         * showDownloading is needed to bring it back.
         */
        override fun resetProgress() {
            binding.pbDownloadPercent.progress = 0
            binding.tvDownloadPercent.text = "0%"
            g_2.setGone(binding.tvDownloadPercent)
        }

        override fun showDownloadFailed() {
            // Anchored on the root view.
            Snackbar.make(binding.root, R.string.download_failed, Snackbar.LENGTH_SHORT).show()
            // The Download button comes back, and the spinner goes, so the user can start again.
            g_2.setGone(binding.loadingBar)
            showDownloadAction()
        }

        /**
         * Touches only the two percent views; loadingBar is handled separately by
         * showDownloadComplete and showDownloadFailed.
         */
        fun hideProgress() {
            g_2.setGone(binding.pbDownloadPercent)
            g_2.setGone(binding.tvDownloadPercent)
        }
    }

    /**
     * Uses one AppCompatButton whose text switches between apply, download and unlock, a
     * StatusPageView for loading and errors, and a progress bar with no percent label.
     */
    class ThemeDetailFullActivityBinding(private val activity: Activity) : ThemeDetailBinding() {
        private val binding: DownloadStatusBinding
        private val closeButton: AppCompatImageView

        override fun getCloseButton(): ImageView {
            return closeButton
        }

        init {
            val view = activity.layoutInflater.inflate(R.layout.theme_detail_full_activity, null, false)

            // Every child below is required; a missing one means the layout is broken
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val adContainer = ViewBindings.findChildViewById<CardView>(view, R.id.adContainer)
                ?: missingView(R.id.adContainer)
            // The result is not kept; this lookup only makes construction throw when
            // cardThemePreview is absent.
            ViewBindings.findChildViewById<RatioCardView>(view, R.id.cardThemePreview)
                ?: missingView(R.id.cardThemePreview)
            val closeIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeIV)
                ?: missingView(R.id.closeIV)
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.contentLayout)
                ?: missingView(R.id.contentLayout)
            val flToolbar = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flToolbar)
                ?: missingView(R.id.flToolbar)
            val iconIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconIV)
                ?: missingView(R.id.iconIV)
            val nameTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.nameTV)
                ?: missingView(R.id.nameTV)
            val pbDownloadPercent = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbDownloadPercent)
                ?: missingView(R.id.pbDownloadPercent)
            val promotionIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.promotionIV)
                ?: missingView(R.id.promotionIV)
            val tvAction = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.tvAction)
                ?: missingView(R.id.tvAction)
            val viewDetailStatus = ViewBindings.findChildViewById<StatusPageView>(view, R.id.viewDetailStatus)
                ?: missingView(R.id.viewDetailStatus)

            // As in the other variant, the cast requires a ConstraintLayout root, and the
            // arguments follow the DownloadStatusBinding constructor order.
            binding = DownloadStatusBinding(
                view as ConstraintLayout,
                adContainer,
                closeIV,
                flToolbar,
                iconIV,
                nameTV,
                pbDownloadPercent,
                promotionIV,
                tvAction,
                viewDetailStatus
            )
            closeButton = closeIV
        }

        override fun getRoot(): ConstraintLayout = binding.rootView

        override fun bindIdleState() {
            val context = binding.rootView.context ?: return
            binding.iconIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notif))
            binding.promotionIV.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.keyboard_preview
                )
            )
            binding.nameTV.text = context.getString(com.kika.modulesystem.R.string.app_name)
            // In this layout, the idle state ends in the apply state: the button is enabled,
            // visible and labelled with the apply string.
            showApplyState()
        }

        override fun bindTheme(theme: Theme) {
            val icon = theme.pushIcon?.let {
                if (it.isEmpty()) theme.icon else it
            } ?: theme.previewCompress
            Glide.with(binding.iconIV)
                .load(icon)
                .centerCrop()
                .into(binding.iconIV)
            Glide.with(binding.promotionIV)
                .load(theme.preview)
                .placeholder(R.drawable.promotion_theme_placeholder)
                .into(binding.promotionIV)
            // Shows the author name, or an empty string when author or its name is null.
            binding.nameTV.text = theme.author?.name ?: ""
        }

        override fun setLoadingVisible(show: Boolean) {
            binding.statusPageView.setLoadingVisible(show)
        }

        override fun showConnectionError(retryListener: () -> Unit) {
            binding.statusPageView.setErrorVisible(true)
            // The retry handler hides the error before calling retryListener, so a new failure can
            // call showConnectionError to show it again.
            binding.statusPageView.setRetryListener {
                binding.statusPageView.setErrorVisible(false)
                retryListener()
            }
        }

        override fun showAd() {
            // The card is made visible before ThemeDetailFullNativeAd.adDisplayer is given it.
            binding.cardView.visibility = View.VISIBLE
            ThemeDetailFullNativeAd.adDisplayer.show(binding.cardView, activity)
        }

        override fun showApplyState() {
            // Each button state sets isEnabled to true, visibility to VISIBLE and the label
            // together. This undoes the disable from setActionClickListener and leaves no stale
            // text.
            binding.actionButton.isEnabled = true
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = getRoot().context.getString(R.string.apply)
            hideProgress()
        }

        override fun showDownloadAction() {
            binding.actionButton.isEnabled = true
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = getRoot().context.getString(R.string.download)
            hideProgress()
        }

        override fun showDownloading() {
            // The button stays GONE after showDownloadComplete until showApplyState,
            // showDownloadAction or showUnlockState shows it again.
            binding.actionButton.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun showUnlockState() {
            binding.actionButton.isEnabled = true
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = getRoot().context.getString(R.string.unlock)
            hideProgress()
        }

        override fun setProgress(progress: Int) {
            binding.progressBar.progress = progress
        }

        fun hideProgress() {
            binding.progressBar.visibility = View.GONE
        }

        override fun showDownloadComplete() {
            binding.progressBar.visibility = View.GONE
        }

        override fun setActionClickListener(listener: () -> Unit) {
            // Registering the listener disables the button. It stays disabled until
            // showApplyState, showDownloadAction or showUnlockState sets isEnabled to true, so
            // those must follow this call for the button to respond.
            binding.actionButton.setEnabled(false)
            binding.actionButton.setOnClickListener(ClickEventListener {
                listener.invoke()
            })
        }

        override fun resetProgress() {
            // Zeroes the bar and also sets it to GONE, so the next download needs showDownloading
            // to show it again.
            binding.progressBar.setProgress(0)
            binding.progressBar.visibility = View.GONE
        }

        override fun showDownloadFailed() {
            // Shows a Toast here, while the other variant uses a Snackbar; showDownloadAction then
            // brings back the enabled Download button and hides the bar.
            Toast.makeText(
                getRoot().context, R.string.download_failed, Toast.LENGTH_SHORT
            )
                .show()
            showDownloadAction()
        }
    }
}
